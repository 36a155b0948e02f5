// Stand-in for the app's backend (see Backend): the purchase ledger, stock-in records, shop order
// search and the deliveries of the ZSL (浙食链) chain with its account.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Purchase {

    static void register(Backend b) {
        // The ledger of one organisation: type 1 filtered by isPurchase, other types by confirmed.
        b.route("/pro-api/zsaledger/warehous/selectWarehousCgByRegionList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("purchase", "purchases"), "organizationId", call.get("organizationId"))) {
                String filter = "1".equals(call.get("type")) ? "isPurchase" : "confirmed";
                if (String.valueOf(call.get("type")).equals(Backend.text(row.get("type"))) && String.valueOf(call.get(filter)).equals(Backend.text(row.get(filter)))) {
                    rows.add(row);
                }
            }
            // newest first by purchase time, the last added first within a day
            rows.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("purchaseTime")))
                    .thenComparingDouble(x -> Double.parseDouble(Backend.text(x.get("id")))).reversed());
            return list(Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)), rows.size());
        });
        // Deleting a ledger row needs the delete permission of the user named.
        b.route("/zsacom/app/purchaseCount/delete", call -> {
            Map<String, Object> user = Backend.find(b.table("core", "users"), "id", call.get("permissionUserId"));
            if (user == null || !String.valueOf(user.get("permissions")).contains(String.valueOf(call.get("permissionCode")))) {
                return Backend.fail(Backend.FAILED, "没有删除权限");
            }
            return remove(b.table("purchase", "purchases"), call.get("id"));
        });

        // Stock-in records of a canteen, newest first; each holds its foods in detailList.
        b.route("/pro-api/zsaledger/ledger/warehousOutCg/selectRecordList", call -> {
            List<Map<String, Object>> rows = Backend.where(b.table("purchase", "stockIns"), "organizationId", call.get("canteenId"));
            return list(Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)), rows.size());
        });
        b.route("/pro-api/zsaledger/ledger/warehousOutCg/selectDetailById", call -> {
            Map<String, Object> row = Backend.find(b.table("purchase", "stockIns"), "id", call.get("id"));
            return row == null ? Backend.fail(Backend.FAILED, "记录不存在") : Backend.ok(row);
        });
        b.route("/pro-api/zsaledger/ledger/warehousOutCg/deleteById", call -> remove(b.table("purchase", "stockIns"), call.get("id")));

        // Shop orders of an organisation (the table 预定接单 reads): by order number (part of it) and by day range.
        b.route("/zsacom/app/kbOrder/selectOrderList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("home", "orders"), "orgId", call.get("orgId"))) {
                String day = String.valueOf(row.get("createTime")).substring(0, 10);
                if (String.valueOf(row.get("orderNumber")).contains(value(call.get("orderNumber")))
                        && (value(call.get("startDate")).isEmpty() || day.compareTo(call.get("startDate")) >= 0)
                        && (value(call.get("endDate")).isEmpty() || day.compareTo(call.get("endDate")) <= 0)) {
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });

        // The organisation's food suppliers (its cooperations of type 1) for a purchase line.
        b.route("/zsacom/app/warehousDetail/selectSupplier", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> cooperation : Backend.where(b.table("partner", "cooperations"), "canteenId", call.get("organizationId"))) {
                Map<String, Object> firm = Backend.find(b.table("partner", "firms"), "id", Backend.text(cooperation.get("partnerId")));
                if ("1".equals(Backend.text(cooperation.get("cooperateType"))) && firm != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("providerId", firm.get("id"));
                    row.put("providerName", firm.get("partnerName"));
                    rows.add(row);
                }
            }
            return Backend.ok(rows);
        });
        // A purchase of one or more lines (detailList), each kept as a purchased row of the ledger.
        b.route("/zsacom/app/purchaseCount/insert", call -> {
            JsonElement sent = JsonParser.parseString(value(call.get("detailList")));
            JsonArray lines = sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
            if (lines.size() == 0) {
                return Backend.fail(Backend.FAILED, "请添加采购明细");
            }
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JsonElement element : lines) {
                JsonObject line = element.getAsJsonObject();
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("organizationId", call.get("organizationId"));
                row.put("type", "1");
                row.put("isPurchase", "1");
                row.put("confirmed", "0");
                row.put("userId", call.get("userId"));
                for (String key : line.keySet()) {
                    row.put(key, line.get(key).isJsonNull() ? null : line.get(key).getAsString());
                }
                row.put("foodName", row.get("goodsName"));
                row.put("partnerName", row.get("providerName"));
                row.put("amount", row.get("num"));
                row.put("purchaseTime", today);
                Backend.insert(b.table("purchase", "purchases"), row);
            }
            return Backend.ok(null);
        });

        registerZsl(b);
    }

    private static void registerZsl(Backend b) {
        String zsl = "/pro-api/zsaledger/third/zsl/";
        // The organisation's ZSL account: isActive 0 until it is activated.
        b.route(zsl + "getZslByOrganizationId", call -> {
            Map<String, Object> account = Backend.find(b.table("purchase", "zslAccounts"), "organizationId", call.get("organizationId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isActive", account == null ? 0 : account.get("isActive"));
            data.put("loginName", account == null ? "" : account.get("loginName"));
            data.put("password", account == null ? "" : account.get("password"));
            return Backend.ok(data);
        });
        b.route(zsl + "refuseZsl", call -> {
            account(b, call.get("organizationId")).put("refused", 1);
            return Backend.ok(null);
        });
        b.route(zsl + "activeZsl", call -> {
            if (value(call.get("phone")).isEmpty() || value(call.get("password")).isEmpty() || value(call.get("permitnumberno")).isEmpty()) {
                return Backend.fail(Backend.FAILED, "激活信息不完整");
            }
            Map<String, Object> account = account(b, call.get("organizationId"));
            account.put("isActive", 1);
            account.put("loginName", call.get("phone"));
            account.put("password", call.get("password"));
            account.put("userName", call.get("userName"));
            account.put("permitnumberno", call.get("permitnumberno"));
            return Backend.ok(null);
        });
        // Sets up the organisation's suppliers of one type (1 farm produce, 2 pre-packaged).
        b.route(zsl + "initGys", call -> {
            Map<String, Object> account = Backend.find(b.table("purchase", "zslAccounts"), "organizationId", call.get("organizationId"));
            if (account == null || !"1".equals(Backend.text(account.get("isActive")))) {
                return Backend.fail(Backend.FAILED, "浙食链未激活");
            }
            account.put("suppliers" + call.get("type"), 1);
            return Backend.ok(null);
        });
        b.route(zsl + "updateAdminPassword", call -> {
            Map<String, Object> account = Backend.find(b.table("purchase", "zslAccounts"), "organizationId", call.get("organizationId"));
            if (account == null || !"1".equals(Backend.text(account.get("isActive")))) {
                return Backend.fail(Backend.FAILED, "浙食链未激活");
            }
            account.put("loginName", call.get("loginName"));
            account.put("password", call.get("password"));
            return Backend.ok(null);
        });

        // Farm-produce deliveries: confirmStatus 1 received, 2 to store, 3 returned (0 asks for all).
        b.route(zsl + "getOutOrderList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(farmOrders(b), "organizationId", call.get("organizationId"))) {
                String time = String.valueOf(row.get("orderTime"));
                if (time.compareTo(value(call.get("startTime"))) >= 0 && time.compareTo(value(call.get("endTime"))) <= 0
                        && ("0".equals(call.get("confirmStatus")) || value(call.get("confirmStatus")).equals(Backend.text(row.get("confirmStatus"))))) {
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        b.route(zsl + "getOutOrderDetail", call -> {
            Map<String, Object> row = farmOrder(b, call);
            return row == null ? Backend.fail(Backend.FAILED, "订单不存在") : Backend.ok(row);
        });
        // Y receives a delivery waiting to be stored, N returns it.
        b.route(zsl + "confirmStatus", call -> {
            Map<String, Object> row = farmOrder(b, call);
            if (row == null) {
                return Backend.fail(Backend.FAILED, "订单不存在");
            }
            if (!"2".equals(Backend.text(row.get("confirmStatus")))) {
                return Backend.fail(Backend.FAILED, "该订单已处理");
            }
            if (!"Y".equals(call.get("status")) && !"N".equals(call.get("status"))) {
                return Backend.fail(Backend.FAILED, "状态错误");
            }
            row.put("confirmStatus", "Y".equals(call.get("status")) ? 1 : 3);
            return Backend.ok(null);
        });

        // Pre-packaged deliveries waiting to be stored (status 1; 0 once stored) and their products.
        b.route(zsl + "pendingOrderList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("purchase", "pendingOrders"), "organizationId", call.get("organizationId"))) {
                Map<String, Object> item = new LinkedHashMap<>(row);
                item.remove("products");
                rows.add(item);
            }
            return list(Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)), rows.size());
        });
        b.route(zsl + "getOutRegisterDetail", call -> {
            Map<String, Object> row = Backend.find(b.table("purchase", "pendingOrders"), "id", call.get("outOrderId"));
            if (row == null || !String.valueOf(call.get("organizationId")).equals(row.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "订单不存在");
            }
            Map<String, Object> company = new LinkedHashMap<>();
            company.put("companyName", row.get("outName"));
            company.put("uniformCode", row.get("outUniformCode"));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", row.get("products"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", row.get("id"));
            data.put("outOrderNo", row.get("outOrderNo"));
            data.put("stockOutTime", row.get("stockOutTime"));
            data.put("confirmed", Backend.text(row.get("status")));
            data.put("outCompany", company);
            data.put("page", page);
            return Backend.ok(data);
        });
        // Storing a pending delivery marks it stored and adds each of its products to the stored list.
        b.route(zsl + "confirmStorage", call -> {
            Map<String, Object> row = null;
            for (Map<String, Object> pending : Backend.where(b.table("purchase", "pendingOrders"), "pendingOrderId", call.get("pendingOrderId"))) {
                if (pending.get("outOrderNo").equals(call.get("outOrderNo")) && pending.get("organizationId").equals(call.get("organizationId"))) {
                    row = pending;
                }
            }
            if (row == null) {
                return Backend.fail(Backend.FAILED, "待入库单不存在");
            }
            if ("0".equals(Backend.text(row.get("status")))) {
                return Backend.fail(Backend.FAILED, "该单已入库");
            }
            row.put("status", 0);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            List<Map<String, Object>> stored = b.table("purchase", "storedOrders");
            for (Object product : (List<?>) row.get("products")) {
                Map<String, Object> line = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) product).entrySet()) {
                    line.put(String.valueOf(e.getKey()), e.getValue() instanceof Double ? Backend.text(e.getValue()) : e.getValue());
                }
                line.put("organizationId", row.get("organizationId"));
                line.put("inOrderNo", "RK" + row.get("outOrderNo"));
                line.put("saleName", row.get("outName"));
                line.put("saleUniformCode", row.get("outUniformCode"));
                line.put("stockInTime", now);
                line.put("status", 0);
                Backend.insert(stored, line);
                line.put("inOrderDetailId", line.get("id"));
                line.put("productDetailId", "P" + line.get("id"));
            }
            return Backend.ok(null);
        });
        b.route(zsl + "getOrderList", call -> {
            List<Map<String, Object>> rows = Backend.where(b.table("purchase", "storedOrders"), "organizationId", call.get("organizationId"));
            return list(Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)), rows.size());
        });
        b.route(zsl + "getCirculationInDetail", call -> {
            Map<String, Object> row = Backend.find(b.table("purchase", "storedOrders"), "inOrderDetailId", call.get("inOrderDetailId"));
            if (row == null || !String.valueOf(row.get("productDetailId")).equals(call.get("productDetailId"))) {
                return Backend.fail(Backend.FAILED, "入库记录不存在");
            }
            return Backend.ok(row);
        });
    }

    /** A page of rows as {list, total}. */
    private static Map<String, Object> list(List<Map<String, Object>> rows, int total) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rows);
        data.put("total", total);
        return Backend.ok(data);
    }

    private static Map<String, Object> remove(List<Map<String, Object>> rows, String id) {
        Map<String, Object> row = Backend.find(rows, "id", id);
        if (row == null) {
            return Backend.fail(Backend.FAILED, "记录不存在");
        }
        rows.remove(row);
        return Backend.ok(null);
    }

    /** The organisation's ZSL account, made on first use. */
    private static Map<String, Object> account(Backend b, String organizationId) {
        List<Map<String, Object>> accounts = b.table("purchase", "zslAccounts");
        synchronized (accounts) {
            Map<String, Object> account = Backend.find(accounts, "organizationId", organizationId);
            if (account == null) {
                account = new LinkedHashMap<>();
                account.put("organizationId", organizationId);
                account.put("isActive", 0);
                Backend.insert(accounts, account);
            }
            return account;
        }
    }

    private static Map<String, Object> farmOrder(Backend b, Backend.Call call) {
        Map<String, Object> row = Backend.find(farmOrders(b), "outOrderNo", call.get("outOrderNo"));
        return row != null && row.get("organizationId").equals(call.get("organizationId")) ? row : null;
    }

    /** The farm-produce deliveries; a seeded one dated daysAgo gets its orderTime from today. */
    private static List<Map<String, Object>> farmOrders(Backend b) {
        List<Map<String, Object>> rows = b.table("purchase", "farmOrders");
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (row.containsKey("daysAgo")) {
                    long day = System.currentTimeMillis() - (long) Double.parseDouble(String.valueOf(row.remove("daysAgo"))) * 86400000L;
                    row.put("orderTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(day)) + " " + row.remove("time"));
                }
            }
        }
        return rows;
    }

    private static String value(String text) {
        return text == null ? "" : text;
    }
}
