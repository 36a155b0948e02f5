// Stand-in for the app's backend (see Backend): devices (the linked-device list, adding one), their authorisation codes,
// switches, CQ and NB timers, gold-card gas readings and core-temperature readings.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Device {

    static void register(Backend b) {
        registerStocks(b);
        registerSwitches(b);
        registerNbSwitches(b);
        registerMeters(b);
        registerTimers(b);
        registerCoreTemperature(b);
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
        Backend.Route list = call -> {
            if (empty(call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "组织不能为空");
            }
            List<Map<String, Object>> rows = Backend.where(b.table("device", "stocks"), "organizationId", call.get("organizationId"));
            rows = Backend.where(rows, "stockNatureType", call.get("stockNatureType"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        };
        b.route("/service/app/stock/getListByUser", list);
        b.route("/zsacom/app/stock/getListByUser", list);
        // Adds a device of the organisation under the id it was given, of the kind it was given.
        Backend.Route add = call -> {
            List<Map<String, Object>> stocks = b.table("device", "stocks");
            if (empty(call.get("deviceNo")) || empty(call.get("stockNature")) || empty(call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "设备信息不完整");
            }
            if (Backend.find(stocks, "id", call.get("deviceNo")) != null) {
                return Backend.fail(Backend.FAILED, "设备已被添加");
            }
            Map<String, Object> stock = new LinkedHashMap<>();
            stock.put("id", call.get("deviceNo"));
            stock.put("organizationId", call.get("organizationId"));
            stock.put("stockName", call.get("stockNatureName"));
            stock.put("stockType", "2");
            stock.put("stockTypeName", "智能设备");
            stock.put("stockNature", call.get("stockNature"));
            stock.put("stockNatureName", call.get("stockNatureName"));
            stock.put("stockNatureType", call.get("stockNatureType"));
            stock.put("swichState", "2");
            stock.put("stockId", call.get("deviceNo"));
            stocks.add(stock);
            return Backend.ok(stock);
        };
        for (String path : new String[]{"addNBWkNode", "addNBStock", "addWifiWkNode", "addSimWkNode", "insertStock"}) {
            b.route("/zsacom/app/stock/" + path, add);
        }
        // A gold-card gas alarm's latest carbon-monoxide and methane readings and work status.
        b.route("/pro-api/zsaiot/stock/getFuelGasStock", call -> {
            Map<String, Object> reading = Backend.find(b.table("device", "fuelGasReadings"), "stockId", call.get("stockId"));
            return reading == null ? Backend.fail(Backend.FAILED, "设备不存在") : Backend.ok(reading);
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
        b.route("/zsacom/app/stock/selectDetails7", call -> records(b, "baffleRecords", call));
        b.route("/zsacom/app/stock/selectDetails20", call -> records(b, "gratingRecords", call));
        // A temperature sensor's readings, newest first.
    }

    /** One device's temperature readings, newest first (School routes the endpoint). */
    static Object temperatureRecords(Backend b, Backend.Call call) {
        if (Backend.find(b.table("device", "stocks"), "id", call.get("deviceId")) == null) {
            return Backend.fail(Backend.FAILED, "设备不存在");
        }
        List<Map<String, Object>> rows = Backend.where(b.table("device", "temperatureRecords"), "deviceId", call.get("deviceId"));
        rows.sort((x, y) -> String.valueOf(y.get("realtime")).compareTo(String.valueOf(x.get("realtime"))));
        return Backend.ok(rows);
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

    static void registerTimers(Backend b) {
        // The live timers of one channel of a CQ switch, or of an NB switch.
        b.route("/pro-dm-api/device-data-server/open/third/api/cqTimerInfo", call -> timers(b, "cqTimers", call));
        b.route("/zsacom/app/stock/queryLhDeviceTimeConfigure", call -> timers(b, "nbTimers", call));
        Backend.Route save = call -> saveTimer(b, "cqTimers", call);
        b.route("/app/stock/saveCqLoop", save);
        b.route("/api/app/stock/saveCqLoop", save);
        b.route("/zsacom/app/stock/saveCqLoop", save);
        b.route("/zsacom/app/stock/updateTimeConfigure", call -> saveTimer(b, "nbTimers", call));
    }

    private static Object timers(Backend b, String table, Backend.Call call) {
        if (Backend.find(b.table("device", "stocks"), "id", call.get("stockId")) == null) {
            return Backend.fail(Backend.FAILED, "设备不存在");
        }
        List<Map<String, Object>> rows = Backend.where(b.table("device", table), "stockId", call.get("stockId"));
        return Backend.ok(Backend.where(Backend.where(rows, "groupNo", call.get("groupNo")), "status", "1"));
    }

    /** Adds a timer, or with an id changes it; status "2" deletes it. */
    private static Object saveTimer(Backend b, String table, Backend.Call call) {
        List<Map<String, Object>> timers = b.table("device", table);
        Map<String, Object> timer = call.get("id") == null ? new LinkedHashMap<>() : Backend.find(timers, "id", call.get("id"));
        if (timer == null || Backend.find(b.table("device", "stocks"), "id", call.get("stockId")) == null) {
            return Backend.fail(Backend.FAILED, "定时不存在");
        }
        if ("2".equals(call.get("status"))) {
            timers.remove(timer);
            return Backend.ok(null);
        }
        String loopInfo = String.valueOf(call.get("loopInfo"));
        String loopTime = String.valueOf(call.get("loopTime"));
        if (!loopInfo.matches("[01]{7}") || loopInfo.equals("0000000") || !loopTime.matches("([01]\\d|2[0-3]):[0-5]\\d")
                || !("1".equals(call.get("loopType")) || "2".equals(call.get("loopType")))) {
            return Backend.fail(Backend.FAILED, "定时设置有误");
        }
        if (call.get("id") == null && Backend.where(Backend.where(timers, "stockId", call.get("stockId")), "groupNo", call.get("groupNo")).size() >= 20) {
            return Backend.fail(Backend.FAILED, "该设备添加的定时已达上限");
        }
        for (String field : new String[]{"stockId", "groupNo", "status", "loopInfo", "loopType", "loopTime"}) {
            timer.put(field, call.get(field));
        }
        if (call.get("id") == null) {
            Backend.insert(timers, timer);
        }
        return Backend.ok(null);
    }

    static void registerMeters(Backend b) {
        String base = "/pro-api/zsa-iot-bind-server/app/stock/";
        // The meter's daily use over the last week, with the range of the values (whole kW·h).
        b.route(base + "battery/selectStatLine", call -> {
            List<Map<String, Object>> days = meterDays(b, call, LocalDate.now().minusDays(7), LocalDate.now().minusDays(1));
            if (days == null) {
                return Backend.fail(Backend.FAILED, "设备不存在");
            }
            double min = Double.MAX_VALUE, max = 0;
            List<Map<String, Object>> detail = new ArrayList<>();
            for (Map<String, Object> day : days) {
                double power = ((Number) day.get("lossPower")).doubleValue();
                min = Math.min(min, power);
                max = Math.max(max, power);
                detail.add(0, Map.of("dateTime", day.get("dateTime"), "lossPower", power));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("minPower", String.valueOf(days.isEmpty() ? 0 : (long) Math.floor(min)));
            data.put("maxPower", String.valueOf((long) Math.ceil(max)));
            data.put("detailVos", detail);
            return Backend.ok(data);
        });
        b.route(base + "battery/todayLossBatteryDetail", call -> {
            List<Map<String, Object>> today = meterDays(b, call, LocalDate.now(), LocalDate.now());
            if (today == null) {
                return Backend.fail(Backend.FAILED, "设备不存在");
            }
            return Backend.ok(Map.of("lossPower", today.isEmpty() ? "0" : String.valueOf(today.get(0).get("lossPower"))));
        });
        // The days from beginTime to endTime (yyyy-MM-dd, both included), newest first, page by page.
        b.route(base + "battery/lossBatteryDetail", call -> {
            List<Map<String, Object>> days;
            try {
                days = meterDays(b, call, LocalDate.parse(call.get("beginTime")), LocalDate.parse(call.get("endTime")));
            } catch (RuntimeException e) {
                return Backend.fail(Backend.FAILED, "请选择查询时间");
            }
            if (days == null) {
                return Backend.fail(Backend.FAILED, "设备不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", Backend.page(days, call.number("pageNo", 1), call.number("pageSize", 10)));
            data.put("total", days.size());
            return Backend.ok(data);
        });
        b.route(base + "editName", call -> {
            Map<String, Object> stock = orgStock(b, call);
            if (stock == null || empty(call.get("stockName"))) {
                return Backend.fail(Backend.FAILED, stock == null ? "设备不存在" : "设备名称不能为空");
            }
            stock.put("stockName", call.get("stockName"));
            return Backend.ok(null);
        });
        b.route(base + "delete", call -> {
            Map<String, Object> stock = orgStock(b, call);
            if (stock == null) {
                return Backend.fail(Backend.FAILED, "设备不存在");
            }
            b.table("device", "stocks").remove(stock);
            return Backend.ok(null);
        });
    }

    static void registerCoreTemperature(Backend b) {
        // The organisation's dish core-temperature readings from startDate to endDate (yyyy-MM-dd,
        // both included), newest first, page by page.
        b.route("/pro-school-api/school-canteen-base/foodRecipeTemperatureResult/getResultListByDayInterval", call -> {
            LocalDate from;
            LocalDate to;
            try {
                from = LocalDate.parse(call.get("startDate"));
                to = LocalDate.parse(call.get("endDate"));
            } catch (RuntimeException e) {
                return Backend.fail(Backend.FAILED, "请选择查询时间");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("device", "coreTemperatures"), "organizationId", call.get("organizationId"))) {
                LocalDate date = LocalDate.now().minusDays(((Number) row.get("daysAgo")).longValue());
                if (!date.isBefore(from) && !date.isAfter(to)) {
                    Map<String, Object> reading = new LinkedHashMap<>(row);
                    reading.put("testTime", date + " " + row.get("time"));
                    rows.add(reading);
                }
            }
            rows.sort((x, y) -> String.valueOf(y.get("testTime")).compareTo(String.valueOf(x.get("testTime"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        // Renames a temperature node ("id" is its node id).
        b.route("/zsacom/app/wkNode/updateName", call -> {
            Map<String, Object> stock = Backend.find(b.table("device", "stocks"), "stockId", call.get("id"));
            if (stock == null || empty(call.get("wkname"))) {
                return Backend.fail(Backend.FAILED, stock == null ? "设备不存在" : "设备名称不能为空");
            }
            stock.put("stockName", call.get("wkname"));
            return Backend.ok(null);
        });
        // Removes a temperature node of the user's organisation.
        b.route("/zsacom/app/stock/delWkNode", call -> {
            Map<String, Object> stock = Backend.find(b.table("device", "stocks"), "stockId", call.get("id"));
            Map<String, Object> user = Backend.find(b.table("core", "users"), "id", call.get("userId"));
            if (stock == null || user == null || !String.valueOf(user.get("organizationId")).equals(stock.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "设备不存在");
            }
            b.table("device", "stocks").remove(stock);
            return Backend.ok(null);
        });
    }

    /** The organisation's device "id" (or "deviceId"), or null. */
    private static Map<String, Object> orgStock(Backend b, Backend.Call call) {
        String id = call.get("id") != null ? call.get("id") : call.get("deviceId");
        Map<String, Object> stock = Backend.find(b.table("device", "stocks"), "id", id);
        return stock != null && String.valueOf(stock.get("organizationId")).equals(call.get("organizationId")) ? stock : null;
    }

    /**
     * A meter's days within the range, newest first, each dated from its daysAgo; null when the
     * organisation has no such meter.
     */
    private static List<Map<String, Object>> meterDays(Backend b, Backend.Call call, LocalDate from, LocalDate to) {
        if (orgStock(b, call) == null) {
            return null;
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> row : Backend.where(b.table("device", "meterDays"), "deviceId", call.get("deviceId"))) {
            LocalDate date = LocalDate.now().minusDays(((Number) row.get("daysAgo")).longValue());
            if (!date.isBefore(from) && !date.isAfter(to)) {
                Map<String, Object> day = new LinkedHashMap<>(row);
                day.put("dateTime", date.toString());
                days.add(day);
            }
        }
        days.sort((x, y) -> String.valueOf(y.get("dateTime")).compareTo(String.valueOf(x.get("dateTime"))));
        return days;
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
