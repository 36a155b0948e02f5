// Stand-in for the app's backend (see Backend): an enterprise's details with its labels and the
// dictionaries its pickers list, the version whitelist, and the reunion-dinner / bright-kitchen
// ledger.
package backend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Enterprise {

    static void register(Backend b) {
        // The seeded records' menu pictures go where the stand-in keeps uploaded files.
        File[] pictures = new File("stubs/backend/data/enterprise-files").listFiles();
        for (int i = 0; pictures != null && i < pictures.length; i++) {
            try {
                new File("target/backend-files").mkdirs();
                Files.copy(pictures[i].toPath(), new File("target/backend-files", pictures[i].getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        // ---- enterprise information ----
        b.route("/app/dictionary/getDictionaryByType", call -> {
            List<Map<String, Object>> items = Backend.where(b.table("enterprise", "dictionaries"), "type", call.get("type"));
            if (call.get("type") == null || call.get("type").isEmpty() || items.isEmpty()) {
                return Backend.fail(Backend.FAILED, "字典不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("items", items);
            return Backend.ok(data);
        });
        // The sub-entries of one dictionary entry (the kinds of "closed, transferred, merged, stopped").
        b.route("/app/dictionary/getItemByParentId", call -> required(call, "parentId").isEmpty()
                ? Backend.fail(Backend.FAILED, "缺少上级")
                : Backend.ok(Backend.where(b.table("enterprise", "dictionaries"), "parentId", call.get("parentId"))));
        b.route("/app/labelItem/selectList", call -> Backend.ok(b.table("enterprise", "labels")));
        b.route("/app/labelItem/getByOrganizationId", call -> {
            if (organization(b, call.get("organizationId")) == null) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            List<Map<String, Object>> labels = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("enterprise", "orgLabels"), "organizationId", call.get("organizationId"))) {
                labels.add(Backend.find(b.table("enterprise", "labels"), "id", Backend.text(row.get("labelId"))));
            }
            return Backend.ok(labels);
        });
        // Replaces the enterprise's labels with the comma-separated labelIds (none when empty).
        b.route("/app/labelItem/updateOrganizationLabel", call -> {
            String org = call.get("organizationId");
            if (organization(b, org) == null) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            List<Map<String, Object>> added = new ArrayList<>();
            for (String id : String.valueOf(call.get("labelIds")).split(",")) {
                if (id.isEmpty() || "null".equals(id)) {
                    continue;
                }
                if (Backend.find(b.table("enterprise", "labels"), "id", id) == null) {
                    return Backend.fail(Backend.FAILED, "标签不存在");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("organizationId", org);
                row.put("labelId", id);
                added.add(row);
            }
            List<Map<String, Object>> rows = b.table("enterprise", "orgLabels");
            rows.removeAll(Backend.where(rows, "organizationId", org));
            rows.addAll(added);
            return Backend.ok(null);
        });
        b.route("/app/organization/selectOrganizationMessage", call -> {
            Map<String, Object> org = organization(b, call.get("organizationId"));
            return org == null ? Backend.fail(Backend.FAILED, "机构不存在") : Backend.ok(org);
        });
        // Saves every field sent; the shop name is required, and the state's name follows its id.
        b.route("/app/organization/updateOrganizationDetail", call -> {
            Map<String, Object> org = organization(b, call.get("organizationId"));
            if (org == null) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            if (call.get("fullName") == null || call.get("fullName").trim().isEmpty()) {
                return Backend.fail(Backend.FAILED, "经营店名不能为空");
            }
            Map<String, Object> state = Backend.find(b.table("enterprise", "dictionaries"), "id", call.get("operatState"));
            if (state == null) {
                return Backend.fail(Backend.FAILED, "经营状态错误");
            }
            for (Map.Entry<String, String> e : call.params.entrySet()) {
                if (org.containsKey(e.getKey())) {
                    org.put(e.getKey(), e.getValue());
                }
            }
            org.put("telAll", call.get("tel"));
            org.put("repersonAll", call.get("reperson"));
            org.put("operatStateName", state.get("keyValue"));
            return Backend.ok(null);
        });

        // ---- version choice ----
        // An organisation without a whitelist entry sees neither games entry.
        b.route("/pro-api/zsastatistics/appWhite/selectAppWhiteInfo", call -> {
            Map<String, Object> white = Backend.find(b.table("enterprise", "appWhites"), "organizationId", call.get("organizationId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("showAsianEntry", white == null ? 0 : white.get("showAsianEntry"));
            data.put("showProviceEntry", white == null ? 0 : white.get("showProviceEntry"));
            return Backend.ok(data);
        });

        // ---- reunion-dinner ledger (type 1 reunion dinner, type 2 bright kitchen) ----
        b.route("/zsacom/app/yearDinner/getList", call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            if (organization(b, call.get("organizationId")) == null) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            List<Map<String, Object>> rows = Backend.where(b.table("enterprise", "yearDinners"), "organizationId", call.get("organizationId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            return Backend.ok(data);
        });
        b.route("/zsacom/app/yearDinner/findById", call -> {
            Map<String, Object> row = Backend.find(b.table("enterprise", "yearDinners"), "id", call.get("id"));
            return row == null ? Backend.fail(Backend.FAILED, "记录不存在") : Backend.ok(row);
        });
        Backend.Route kitchen = call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            Map<String, Object> row = Backend.find(b.table("enterprise", "yearDinners"), "id", call.get("id"));
            return row == null || !"2".equals(Backend.text(row.get("type"))) ? Backend.fail(Backend.FAILED, "记录不存在") : Backend.ok(row);
        };
        b.route("/zsacom/app/yearDinner/selectKitchenDetail", kitchen);
        b.route("/api/app/yearDinner/selectKitchenDetail", kitchen);
        // Edits a bright-kitchen record's contact, phone, remark and pictures.
        Backend.Route update = call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            Map<String, Object> row = Backend.find(b.table("enterprise", "yearDinners"), "id", call.get("id"));
            if (row == null) {
                return Backend.fail(Backend.FAILED, "记录不存在");
            }
            if (required(call, "contact").isEmpty() || required(call, "mobile").isEmpty()) {
                return Backend.fail(Backend.FAILED, "联系人和联系电话不能为空");
            }
            for (String field : new String[]{"contact", "mobile", "remark", "menuImg"}) {
                if (call.params.containsKey(field)) {
                    row.put(field, call.get(field));
                }
            }
            return Backend.ok(null);
        };
        b.route("/zsacom/app/yearDinner/updateByPrimaryKeySelective", update);
        b.route("/api/app/yearDinner/updateByPrimaryKeySelective", update);
        b.route("/zsacom/app/yearDinner/deleteByPrimaryKey", call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            Map<String, Object> row = Backend.find(b.table("enterprise", "yearDinners"), "id", call.get("id"));
            if (row == null) {
                return Backend.fail(Backend.FAILED, "记录不存在");
            }
            b.table("enterprise", "yearDinners").remove(row);
            return Backend.ok(null);
        });
    }

    private static Map<String, Object> organization(Backend b, String id) {
        return Backend.find(b.table("enterprise", "organizations"), "organizationId", id);
    }

    private static String required(Backend.Call call, String key) {
        return call.get(key) == null ? "" : call.get(key).trim();
    }
}
