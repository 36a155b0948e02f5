// Stand-in for the app's backend (see Backend): daily cleaning records, by day and in detail.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Daily {

    static void register(Backend b) {
        // The records of one organisation on one day (cleanTime yyyy-MM-dd), page by page.
        b.route("/zsacom/app/daily/getDailyDetail", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("daily", "cleanings"), "organizationId", call.get("organizationId"))) {
                if (String.valueOf(row.get("cleanTime")).startsWith(String.valueOf(call.get("cleanTime")))) {
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });

        // The days of one organisation's ledger, newest first, with their number of cleanings.
        b.route("/zsacom/app/daily/getDailyList", call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            Map<String, Integer> days = new TreeMap<>(Comparator.reverseOrder());
            for (Map<String, Object> row : Backend.where(b.table("daily", "cleanings"), "organizationId", call.get("organizationId"))) {
                days.merge(String.valueOf(row.get("cleanTime")).substring(0, 10), 1, Integer::sum);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Integer> day : days.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("cleanTime", day.getKey());
                row.put("num", day.getValue());
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("pageNo", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });

        // The cleaning areas of one organisation, and a new one.
        b.route("/zsacom/app/daily/getDailySpaceList", call -> Backend.ok(Backend.where(b.table("daily", "spaces"), "organizationId", call.get("organizationId"))));
        b.route("/zsacom/app/daily/insertSpace", call -> {
            if (call.get("spaceName") == null || call.get("spaceName").trim().isEmpty()) {
                return Backend.fail(Backend.FAILED, "请输入区域名称");
            }
            Map<String, Object> space = new LinkedHashMap<>();
            space.put("organizationId", call.get("organizationId"));
            space.put("spaceName", call.get("spaceName").trim());
            return Backend.ok(Backend.insert(b.table("daily", "spaces"), space));
        });
        // A cleaning of one of the organisation's areas, kept under the area's name.
        b.route("/zsacom/app/daily/addDaily", call -> {
            Map<String, Object> space = Backend.find(b.table("daily", "spaces"), "id", call.get("spaceId"));
            if (space == null || !String.valueOf(space.get("organizationId")).equals(call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "清洁区域不存在");
            }
            Map<String, Object> cleaning = new LinkedHashMap<>(call.params);
            cleaning.put("spaceName", space.get("spaceName"));
            return Backend.ok(Backend.insert(b.table("daily", "cleanings"), cleaning));
        });
    }
}
