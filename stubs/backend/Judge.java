// Stand-in for the app's backend (see Backend): the public's evaluations of an organisation.
package backend;

import java.util.List;
import java.util.Map;

class Judge {

    static void register(Backend b) {
        b.route("/zsacom/app/publicJudge/getJudgeList", call -> {
            List<Map<String, Object>> rows = Backend.where(b.table("judge", "judges"), "organizationId", call.get("organizationId"));
            return Backend.okPage(Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)), rows.size());
        });
    }
}
