// Stand-in for the app's backend (see Backend): devices, their authorisation codes, switches and timers.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Device {

    static void register(Backend b) {
        registerStocks(b);
        registerSwitches(b);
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
