// Stand-in for the app's backend (see Backend): self checks and their results, self-inspection
// tasks, staff morning checks, third-party test results and patrol records.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Selfcheck {

    static void register(Backend b) {
        // Third-party test results of one organisation, by type and publication state.
        b.route("/svc/app/checkDsf/getResultList", call -> {
            List<Map<String, Object>> rows = Backend.where(table(b, "dsfResults"), "organizationId", call.get("organizationId"));
            rows = Backend.where(Backend.where(rows, "type", call.get("type")), "isOpen", call.get("isOpen"));
            return page(rows, call);
        });
        // Patrol records of one organisation, for users holding the patrol select code.
        b.route("/canteen/app/patrolSpot/selectAction", call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            return page(Backend.where(table(b, "patrols"), "organizationId", call.get("organizationId")), call);
        });
    }

    private static List<Map<String, Object>> table(Backend b, String name) {
        return b.table("selfcheck", name);
    }

    /** One page of rows as {rows, total}; page -1 is every row. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Backend.Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        int page = call.number("page", 1);
        data.put("rows", page == -1 ? rows : Backend.page(rows, page, call.number("pageSize", 10)));
        data.put("total", rows.size());
        return Backend.ok(data);
    }
}
