// Stand-in for the app's backend (see Backend): the warning centre, video-analysis and
// infrared-grating warnings, and the warning-push settings of safety groups.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Warning {
    /** Video-analysis kinds (linkDataModel) and the count field each is reported under. */
    private static final String[][] KINDS = {{"1", "faceCount"}, {"5", "hatCount"}, {"6", "maskCount"},
            {"7", "trashCount"}, {"8", "smokeCount"}, {"9", "phoneCount"}, {"11", "blockCount"}, {"16", "workingClothes"}};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(Backend b) {
        // Video warnings: postStatus "2" pending, "1" handled.
        b.route("/svc/app/messageData/selectWarnItemsCount", call -> {
            Map<String, Object> counts = new LinkedHashMap<>();
            for (String[] kind : KINDS) {
                counts.put(kind[1], String.valueOf(pendingVideo(b, call.get("receiveOrgId"), kind[0]).size()));
            }
            return Backend.ok(counts);
        });
        b.route("/svc/app/messageData/selectNewWarningList", call -> {
            List<Map<String, Object>> rows = Backend.where(Backend.where(Backend.where(b.table("warning", "videoWarnings"),
                    "receiveOrgId", call.get("receiveOrgId")), "linkDataModel", call.get("linkDataModel")), "postStatus", call.get("postStatus"));
            rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("warningTime"))).reversed());
            return Backend.ok(rowsOf(rows, call));
        });
        b.route("/svc/app/messageData/updateWarning", call -> {
            Map<String, Object> row = Backend.find(b.table("warning", "videoWarnings"), "id", call.get("id"));
            if (row == null) {
                return Backend.fail(Backend.FAILED, "预警不存在");
            }
            row.put("postStatus", "1");
            return Backend.ok(null);
        });
        // Handles an organisation's pending warnings of one kind older than the given days, or all.
        b.route("/zsacom/app/messageData/updateWarningBatch", call -> {
            String days = call.get("days");
            if (days != null && !days.matches("\\d+")) {
                return Backend.fail(Backend.FAILED, "天数有误");
            }
            String before = days == null ? null : LocalDateTime.now().minusDays(Long.parseLong(days)).format(TIME);
            for (Map<String, Object> row : pendingVideo(b, call.get("receiveOrgId"), call.get("linkDataModel"))) {
                if (before == null || String.valueOf(row.get("warningTime")).compareTo(before) < 0) {
                    row.put("postStatus", "1");
                }
            }
            return Backend.ok(null);
        });

        // Infrared-grating warnings: warnHandle "1" pending, "2" processed.
        b.route("/api/app/stock/getRasterWarnList", call -> {
            List<Map<String, Object>> rows = Backend.where(Backend.where(b.table("warning", "rasterWarnings"),
                    "organizationId", call.get("organizationId")), "warnHandle", call.get("warnHandle"));
            rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("startTime"))).reversed());
            return Backend.ok(rowsOf(rows, call));
        });
        b.route("/api/app/stock/updateWarnHandle", call -> {
            Map<String, Object> row = Backend.find(b.table("warning", "rasterWarnings"), "id", call.get("id"));
            if (row == null) {
                return Backend.fail(Backend.FAILED, "预警不存在");
            }
            row.put("warnHandle", "2");
            return Backend.ok(null);
        });

        // The warning centre's tiles and the video-offline tile, each counting the records of its kind.
        b.route("/zsacom/app/warningCenter/selectWarningCenterData", call -> Backend.ok(tiles(b, "centre", call.get("organizationId"))));
        b.route("/pro-api/zsaai/monitorOfflineWarning/count2", call -> Backend.ok(tiles(b, "offline", call.get("organizationId"))));
        b.route("/pro-api//zsatzcode/jipei/jpCarWarn/statistics", call ->
                Backend.ok(Backend.where(b.table("warning", "cars"), "organizationId", call.get("organizationId"))));

        // A safety group's warning-push settings.
        b.route("/svc/app/safetyGroup/selectConfigList", call -> Backend.ok(Backend.where(Backend.where(b.table("warning", "configs"),
                "organizationId", call.get("organizationId")), "groupId", call.get("groupId"))));
        b.route("/svc/app/safetyGroup/updateConfig", call -> {
            List<Map<String, Object>> configs = b.table("warning", "configs");
            List<Map<String, Object>> sent = new Gson().fromJson(call.get("configJson"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (sent == null) {
                return Backend.fail(Backend.FAILED, "没有推送设置");
            }
            for (Map<String, Object> item : sent) {
                if (Backend.find(configs, "id", Backend.text(item.get("id"))) == null) {
                    return Backend.fail(Backend.FAILED, "推送设置不存在");
                }
                if (!String.valueOf(Backend.text(item.get("days"))).matches("[1-9]\\d*") || !String.valueOf(Backend.text(item.get("num"))).matches("[1-9]\\d*")) {
                    return Backend.fail(Backend.FAILED, "天数和次数须为正整数");
                }
            }
            for (Map<String, Object> item : sent) {
                Map<String, Object> row = Backend.find(configs, "id", Backend.text(item.get("id")));
                row.put("days", Backend.text(item.get("days")));
                row.put("num", Backend.text(item.get("num")));
            }
            return Backend.ok(null);
        });
    }

    /** The tiles of an organisation, each with its count (see tileCount) and level "1" where that is 0. */
    private static List<Map<String, Object>> tiles(Backend b, String table, String org) {
        List<Map<String, Object>> tiles = new ArrayList<>();
        for (Map<String, Object> tile : Backend.where(b.table("warning", table), "organizationId", org)) {
            Map<String, Object> copy = new LinkedHashMap<>(tile);
            int pending = tileCount(b, org, Backend.text(tile.get("warningIndex")));
            copy.put("warningCount", pending);
            copy.put("warningLevel", pending == 0 ? "1" : tile.get("warningLevel"));
            tiles.add(copy);
        }
        return tiles;
    }

    /**
     * A tile's count: expired licences (2), temperature readings out of their range (5), pending video
     * warnings (7), baffle openings the enterprise was warned of (13), pending infrared warnings (25);
     * 0 for a kind the stand-in keeps no records of.
     */
    private static int tileCount(Backend b, String org, String index) {
        int count = 0;
        switch (index) {
            case "2":
                for (Map<String, Object> licence : Backend.where(b.table("certificate", "licences"), "organizationId", org)) {
                    String period = String.valueOf(Backend.text(licence.get("licensePeriod")));
                    count += period.matches("\\d{4}-\\d{2}-\\d{2}") && period.compareTo(LocalDate.now().toString()) < 0 ? 1 : 0;
                }
                return count;
            case "5":
                for (Map<String, Object> stock : Backend.where(b.table("device", "stocks"), "organizationId", org)) {
                    for (Map<String, Object> reading : Backend.where(b.table("device", "temperatureRecords"), "deviceId", Backend.text(stock.get("id")))) {
                        double temperature = Double.parseDouble(Backend.text(reading.get("temperature")));
                        count += temperature < Double.parseDouble(Backend.text(reading.get("wkstartvalue")))
                                || temperature > Double.parseDouble(Backend.text(reading.get("wkendvalue"))) ? 1 : 0;
                    }
                }
                return count;
            case "7":
                return pendingVideo(b, org, "").size();
            case "13":
                for (Map<String, Object> stock : Backend.where(b.table("device", "stocks"), "organizationId", org)) {
                    count += Backend.where(Backend.where(b.table("device", "baffleRecords"), "stockId", Backend.text(stock.get("id"))),
                            "enterpriseWarn", "1").size();
                }
                return count;
            case "25":
                return Backend.where(Backend.where(b.table("warning", "rasterWarnings"), "organizationId", org), "warnHandle", "1").size();
            default:
                return 0;
        }
    }

    private static List<Map<String, Object>> pendingVideo(Backend b, String org, String kind) {
        return Backend.where(Backend.where(Backend.where(b.table("warning", "videoWarnings"), "receiveOrgId", org),
                "linkDataModel", kind), "postStatus", "2");
    }

    /** One page of rows as the lists read it: {rows, total}. */
    private static Map<String, Object> rowsOf(List<Map<String, Object>> rows, Backend.Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
        data.put("total", rows.size());
        return data;
    }
}
