// Stand-in for the app's backend (see Backend): school canteens' temperature and ultraviolet
// records, and the meal orders of their classes.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class School {

    static void register(Backend b) {
        // A device's readings when the call names a device, else the organisation's records.
        b.route("/zsacanteen/app/wkRecord/getTemperatureRecord", call -> call.get("deviceId") != null
                ? Device.temperatureRecords(b, call) : records(b, call, "temperatureRecords"));
        b.route("/zsacanteen/app/stock/getUltravioletRecord", call -> records(b, call, "ultravioletRecords"));

        // The meals ordered in a canteen between two dates, one entry per day and meal.
        b.route("/pro-school-api/schoolCanteenBase/meal/order/classStatisticsHead", call -> {
            String start = call.get("startDate");
            String end = call.get("endDate");
            if (!canteenExists(b, call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "食堂不存在");
            }
            Map<String, Map<String, Object>> meals = new LinkedHashMap<>();
            for (Map<String, Object> row : Backend.where(orders(b), "canteenId", call.get("organizationId"))) {
                String day = String.valueOf(row.get("dayDate"));
                if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                    Map<String, Object> meal = new LinkedHashMap<>();
                    meal.put("date", day);
                    meal.put("mealTime", row.get("mealTime"));
                    meals.putIfAbsent(day + row.get("mealTime"), meal);
                }
            }
            return Backend.ok(new ArrayList<>(meals.values()));
        });

        // One day's orders of one meal: per grade, per class, the number of each set meal.
        b.route("/pro-school-api/schoolCanteenBase/meal/order/classOrderStatistics", call -> {
            if (!canteenExists(b, call.get("canteenId"))) {
                return Backend.fail(Backend.FAILED, "食堂不存在");
            }
            Map<String, Map<String, Map<String, Integer>>> grades = new LinkedHashMap<>();
            for (Map<String, Object> row : dayOrders(b, call)) {
                if (String.valueOf(row.get("mealTime")).equals(call.get("mealTimes"))) {
                    grades.computeIfAbsent(String.valueOf(row.get("gradeName")), g -> new LinkedHashMap<>())
                            .computeIfAbsent(String.valueOf(row.get("className")), c -> new LinkedHashMap<>())
                            .merge(String.valueOf(row.get("packageName")), ((Number) row.get("num")).intValue(), Integer::sum);
                }
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, Map<String, Map<String, Integer>>> grade : grades.entrySet()) {
                List<Map<String, Object>> classes = new ArrayList<>();
                for (Map.Entry<String, Map<String, Integer>> cls : grade.getValue().entrySet()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("className", cls.getKey());
                    item.put("packageList", counts(cls.getValue()));
                    classes.add(item);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("gradeName", grade.getKey());
                item.put("classOrderStatistics", classes);
                data.add(item);
            }
            return Backend.ok(data);
        });

        // One day's orders of all meals: the number of each set meal.
        b.route("/pro-school-api/schoolCanteenBase/meal/order/classOrderStatisticsTotal", call -> {
            if (!canteenExists(b, call.get("canteenId"))) {
                return Backend.fail(Backend.FAILED, "食堂不存在");
            }
            Map<String, Integer> totals = new LinkedHashMap<>();
            for (Map<String, Object> row : dayOrders(b, call)) {
                totals.merge(String.valueOf(row.get("packageName")), ((Number) row.get("num")).intValue(), Integer::sum);
            }
            return Backend.ok(counts(totals));
        });
    }

    /** A page of an organisation's records, for a user who holds the screen's permission code. */
    private static Object records(Backend b, Backend.Call call, String table) {
        Map<String, Object> user = Backend.find(b.table("core", "users"), "id", call.get("permissionUserId"));
        if (user == null || !((List<?>) user.get("permissions")).contains(call.get("permissionCode"))) {
            return Backend.fail(Backend.FAILED, "暂无权限");
        }
        List<Map<String, Object>> rows = Backend.where(b.table("school", table), "organizationId", call.get("organizationId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
        data.put("total", rows.size());
        return Backend.ok(data);
    }

    private static boolean canteenExists(Backend b, String id) {
        return Backend.find(b.table("school", "canteens"), "id", id) != null;
    }

    /**
     * Meal orders. The seed dates each by "day", days from the day the stand-in starts (-1 is the
     * day before), since the screen opens on today's orders.
     */
    private static List<Map<String, Object>> orders(Backend b) {
        List<Map<String, Object>> rows = b.table("school", "mealOrders");
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                row.putIfAbsent("dayDate", LocalDate.now().plusDays(((Number) row.get("day")).longValue()).toString());
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> dayOrders(Backend b, Backend.Call call) {
        return Backend.where(Backend.where(orders(b), "canteenId", call.get("canteenId")), "dayDate", call.get("dayDate"));
    }

    private static List<Map<String, Object>> counts(Map<String, Integer> numbers) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : numbers.entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", e.getKey());
            item.put("num", e.getValue());
            out.add(item);
        }
        return out;
    }
}
