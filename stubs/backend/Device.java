// Stand-in for the app's backend (see Backend): devices, their authorisation codes, switches and timers.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Device {

    static void register(Backend b) {
        registerStocks(b);
        registerSwitches(b);
        registerNbSwitches(b);
        // "true" when the device id has an authorisation code that must be entered before adding it.
        b.route("/svc/app/stock/whetherAuthCode", call -> {
            if (empty(call.get("deviceNo"))) {
                return Backend.fail(Backend.FAILED, "设备编号不能为空");
            }
            return Backend.ok(Backend.find(b.table("device", "authCodes"), "deviceNo", call.get("deviceNo")) != null);
        });
        // Accepts the code only when it is the one issued for the device.
        b.route("/svc/app/stock/validDeviceAuthCodeV2", call -> {
            Map<String, Object> auth = Backend.find(b.table("device", "authCodes"), "deviceNo", call.get("deviceNo"));
            if (auth == null || !String.valueOf(auth.get("authCode")).equals(call.get("authorizeCode"))) {
                return Backend.fail(Backend.FAILED, "授权码错误");
            }
            return Backend.ok(null);
        });
    }

    static void registerStocks(Backend b) {
        // Device kinds, narrowed by type and by whether they are gateways when those are sent.
        b.route("/service/app/stockType/selectList", call -> {
            List<Map<String, Object>> rows = Backend.where(b.table("device", "stockTypes"), "type", call.get("type"));
            return Backend.ok(Backend.where(rows, "isWg", call.get("isWg")));
        });
        // The organisation's devices, of one nature type when it is sent, page by page.
        b.route("/service/app/stock/getListByUser", call -> {
            if (empty(call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "组织不能为空");
            }
            List<Map<String, Object>> rows = Backend.where(b.table("device", "stocks"), "organizationId", call.get("organizationId"));
            rows = Backend.where(rows, "stockNatureType", call.get("stockNatureType"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
    }

    static void registerSwitches(Backend b) {
        // The named channels of one switch.
        b.route("/zsacom/app/stockItem/selectList", call -> {
            if (empty(call.get("stockId"))) {
                return Backend.fail(Backend.FAILED, "设备id不能为空");
            }
            return Backend.ok(Backend.where(b.table("device", "stockItems"), "stockId", call.get("stockId")));
        });
        // What a channel's appliance recorded: lamp sessions, cabinet uses.
        b.route("/zsacom/app/stock/selectDetails4", call -> records(b, "lampRecords", call));
        b.route("/zsacom/app/stock/selectDetails8", call -> records(b, "sterilizerRecords", call));
    }

    static void registerNbSwitches(Backend b) {
        // The channels of an NB switch (nature type 5) or a CQ switch (nature type 7).
        b.route("/svc/app/stock/queryLhDevice", call -> channels(b, call.get("iotId"), "5"));
        b.route("/svc/app/stock/queryCqDevice", call -> channels(b, call.get("iotId"), "7"));
        // An NB switch takes the state of every channel at once.
        b.route("/svc/app/stock/operationSwitch", call -> {
            for (int pass = 0; pass < 2; pass++) {
                for (int i = 0; call.get("powerOperationDTOList[" + i + "].itemId") != null; i++) {
                    String prefix = "powerOperationDTOList[" + i + "].";
                    Map<String, Object> item = item(b, call.get(prefix + "stockId"), call.get(prefix + "itemId"));
                    String state = call.get(prefix + "powerSwitch");
                    if (item == null || !("0".equals(state) || "1".equals(state))) {
                        return Backend.fail(Backend.FAILED, "开关设置失败");
                    }
                    // The first pass only checks, so a bad entry changes nothing.
                    if (pass == 1) {
                        item.put("powerSwitch", state);
                    }
                }
            }
            return Backend.ok(null);
        });
        // A CQ switch takes one channel (groupNo) at a time.
        b.route("/svc/app/stock/operationCqSwitch", call -> {
            Map<String, Object> item = item(b, call.get("stockId"), call.get("groupNo"));
            if (item == null || !("0".equals(call.get("swichState")) || "1".equals(call.get("swichState")))) {
                return Backend.fail(Backend.FAILED, "开关设置失败");
            }
            item.put("powerSwitch", call.get("swichState"));
            return Backend.ok(null);
        });
        // Renames a device or sets its disinfection owner, whichever is sent.
        Backend.Route sync = call -> {
            Map<String, Object> stock = Backend.find(b.table("device", "stocks"), "id", call.get("id"));
            if (stock == null) {
                return Backend.fail(Backend.FAILED, "设备不存在");
            }
            for (String field : new String[]{"stockName", "disinfectUser"}) {
                if (call.get(field) != null) {
                    stock.put(field, call.get(field));
                }
            }
            return Backend.ok(null);
        };
        b.route("/svc/app/stock/syncStock", sync);
        b.route("/api/app/stock/syncStock", sync);
        // Removes a device of the organisation (sent as userId).
        Backend.Route delete = call -> {
            Map<String, Object> stock = Backend.find(b.table("device", "stocks"), "id", call.get("id"));
            if (stock == null || !String.valueOf(stock.get("organizationId")).equals(call.get("userId"))) {
                return Backend.fail(Backend.FAILED, "设备不存在");
            }
            b.table("device", "stocks").remove(stock);
            return Backend.ok(null);
        };
        b.route("/svc/app/stock/delete", delete);
        b.route("/api/app/stock/delete", delete);
    }

    private static Object channels(Backend b, String stockId, String natureType) {
        Map<String, Object> stock = Backend.find(b.table("device", "stocks"), "id", stockId);
        if (stock == null || !natureType.equals(stock.get("stockNatureType"))) {
            return Backend.fail(Backend.FAILED, "设备不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("iotData", Backend.where(b.table("device", "nbItems"), "stockId", stockId));
        return Backend.ok(data);
    }

    private static Map<String, Object> item(Backend b, String stockId, String itemId) {
        for (Map<String, Object> item : Backend.where(b.table("device", "nbItems"), "stockId", stockId)) {
            if (String.valueOf(item.get("itemId")).equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    /** The records of one device ("id"), of one channel when "groupNo" is sent, newest first. */
    private static Object records(Backend b, String table, Backend.Call call) {
        if (empty(call.get("id"))) {
            return Backend.fail(Backend.FAILED, "设备id不能为空");
        }
        List<Map<String, Object>> rows = Backend.where(b.table("device", table), "stockId", call.get("id"));
        rows = Backend.where(rows, "groupNo", call.get("groupNo"));
        rows.sort((x, y) -> String.valueOf(y.get("startTime")).compareTo(String.valueOf(x.get("startTime"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", rows);
        return Backend.ok(data);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
