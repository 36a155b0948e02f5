// Stand-in for the app's backend (see Backend): daily cleaning records.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    }
}
