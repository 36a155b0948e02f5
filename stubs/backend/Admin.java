// Stand-in for the app's backend (see Backend): the food-safety administrators of an organisation.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Admin {
    private static final String[] FIELDS = {"name", "sex", "certificateNo", "idCard", "phone", "address",
            "licenseAddress", "openDate", "classify", "photo"};

    static void register(Backend b) {
        b.route("/zsacom/app/securityPersonne/selectSecurityPersonneList", call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            List<Map<String, Object>> rows = Backend.where(admins(b), "organizationId", call.get("organizationId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        b.route("/zsacom/app/securityPersonne/selectSecurityPersonneById", call -> {
            Map<String, Object> admin = Backend.find(admins(b), "id", call.get("id"));
            return admin == null ? Backend.fail(Backend.FAILED, "记录不存在") : Backend.ok(admin);
        });
        b.route("/zsacom/app/securityPersonne/deleteSecurityPersonne", call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            Map<String, Object> admin = Backend.find(admins(b), "id", call.get("securityId"));
            if (admin == null || !String.valueOf(admin.get("organizationId")).equals(call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "记录不存在");
            }
            admins(b).remove(admin);
            return Backend.ok(null);
        });
        b.route("/zsacom/app/securityPersonne/insertSecurityPersonne", call -> {
            if (empty(call.get("name"))) {
                return Backend.fail(Backend.FAILED, "姓名不能为空");
            }
            Map<String, Object> admin = new LinkedHashMap<>();
            admin.put("organizationId", call.get("organizationId"));
            copy(call, admin);
            return Backend.ok(Backend.insert(admins(b), admin));
        });
        b.route("/zsacom/app/securityPersonne/updateSecurityPersonne", call -> {
            Map<String, Object> admin = Backend.find(admins(b), "id", call.get("id"));
            if (admin == null) {
                return Backend.fail(Backend.FAILED, "记录不存在");
            }
            if (empty(call.get("name"))) {
                return Backend.fail(Backend.FAILED, "姓名不能为空");
            }
            copy(call, admin);
            return Backend.ok(admin);
        });
    }

    private static List<Map<String, Object>> admins(Backend b) {
        return b.table("admin", "admins");
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static void copy(Backend.Call call, Map<String, Object> admin) {
        for (String field : FIELDS) {
            if (call.get(field) != null) {
                admin.put(field, call.get(field));
            }
        }
    }
}
