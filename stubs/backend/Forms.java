// Stand-in for the app's backend (see Backend): the region tree of the address chooser, and the
// operating-status calendar that the calendar dialog writes.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Forms {

    static void register(Backend b) {
        // The child regions of one region: provinces under the root "1", then cities, districts
        // and streets.
        b.route("/zsacom/app/region/selectRegionById", call -> {
            String id = call.get("id");
            if (id == null || id.isEmpty()) {
                return Backend.fail(Backend.FAILED, "缺少地区");
            }
            return Backend.ok(Backend.where(b.table("forms", "regions"), "parentId", id));
        });
        // Marks days (comma-separated y-m-d) of an organisation open ("1") or closed ("0").
        b.route("/pro-api/zsadatamanage/orgOperatingStatusCalendar/setCalendar", call -> {
            String org = call.get("organizationId");
            String status = call.get("operateStatus");
            String time = call.get("time");
            if (org == null || org.isEmpty() || time == null || !("1".equals(status) || "0".equals(status))) {
                return Backend.fail(Backend.FAILED, "参数错误");
            }
            List<String> days = new ArrayList<>();
            for (String day : time.split(",")) {
                if (!day.trim().isEmpty()) {
                    int[] ymd = ymd(day.trim());
                    if (ymd == null) {
                        return Backend.fail(Backend.FAILED, "日期格式错误");
                    }
                    days.add(ymd[0] + "-" + ymd[1] + "-" + ymd[2]);
                }
            }
            if (days.isEmpty()) {
                return Backend.fail(Backend.FAILED, "请选择日期");
            }
            List<Map<String, Object>> calendar = b.table("forms", "calendar");
            synchronized (calendar) {
                for (String day : days) {
                    calendar.removeIf(row -> org.equals(row.get("organizationId")) && day.equals(row.get("time")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("organizationId", org);
                    row.put("time", day);
                    row.put("operateStatus", status);
                    calendar.add(row);
                }
            }
            return Backend.ok(null);
        });
        // The marked days of one month of an organisation.
        b.route("/pro-api/zsadatamanage/orgOperatingStatusCalendar/getCalendars", call -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("forms", "calendar"), "organizationId", call.get("organizationId"))) {
                int[] ymd = ymd(String.valueOf(row.get("time")));
                if (ymd != null && String.valueOf(ymd[0]).equals(call.get("year")) && String.valueOf(ymd[1]).equals(call.get("month"))) {
                    out.add(row);
                }
            }
            return Backend.ok(out);
        });
    }

    /** Year, month and day of "y-m-d", or null when it is not such a date. */
    private static int[] ymd(String day) {
        String[] parts = day.split("-");
        try {
            int[] ymd = {Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
            return parts.length == 3 && ymd[1] >= 1 && ymd[1] <= 12 && ymd[2] >= 1 && ymd[2] <= 31 ? ymd : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
