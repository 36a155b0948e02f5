// Stand-in for the app's backend (see Backend): food samples kept by a canteen, listed, added,
// disposed of (销样) and deleted. The three sample systems the app talks to share one table.
package backend;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Sample {

    static void register(Backend b) {
        // The seeded samples' pictures go where the stand-in keeps uploaded files.
        File[] pictures = new File("stubs/backend/data/sample-files").listFiles();
        if (pictures != null) {
            new File("target/backend-files").mkdirs();
            for (File picture : pictures) {
                try {
                    Files.copy(picture.toPath(), new File("target/backend-files", picture.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        for (String path : new String[]{"/appapi/app/enSample/select", "/appcom/app/enSample/select",
                "/zsacom/app/enSample/select", "/appsvc/app/enSample/select"}) {
            // An organisation's samples (yydId), or one sample (id), newest first, page by page.
            b.route(path, call -> {
                if (!b.permitted(call)) {
                    return Backend.fail(Backend.FAILED, "暂无权限");
                }
                List<Map<String, Object>> rows = Backend.where(Backend.where(samples(b), "organizationId", call.get("yydId")), "id", call.get("id"));
                rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("sampleTime"))).reversed());
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
                Map<String, Object> answer = Backend.ok(data);
                answer.put("total", rows.size());
                return answer;
            });
        }
        for (String path : new String[]{"/appapi/app/enSample/delete", "/appcanteen/app/enSample/delete",
                "/zsacanteen/app/enSample/delete"}) {
            b.route(path, call -> {
                if (!b.permitted(call)) {
                    return Backend.fail(Backend.FAILED, "暂无权限");
                }
                Map<String, Object> sample = Backend.find(samples(b), "id", call.get("ids"));
                if (sample == null || !String.valueOf(sample.get("organizationId")).equals(call.get("permissionOrgId"))) {
                    return Backend.fail(Backend.FAILED, "记录不存在");
                }
                samples(b).remove(sample);
                return Backend.ok(null);
            });
        }
        for (String path : new String[]{"/appapi/app/enSample/update", "/appcanteen/app/enSample/update",
                "/zsacanteen/app/enSample/update"}) {
            // Disposes of every sample in ids ("3,7,"), stamping the disposal time (matureTime; the
            // detail screen shows eliminationsTime as the due time and matureTime as the actual one).
            b.route(path, call -> {
                if (!b.permitted(call)) {
                    return Backend.fail(Backend.FAILED, "暂无权限");
                }
                List<Map<String, Object>> chosen = new ArrayList<>();
                for (String id : String.valueOf(call.get("ids")).split(",")) {
                    Map<String, Object> sample = Backend.find(samples(b), "id", id);
                    if (sample == null) {
                        return Backend.fail(Backend.FAILED, "留样记录不存在");
                    }
                    chosen.add(sample);
                }
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
                for (Map<String, Object> sample : chosen) {
                    sample.put("eliminate", 1);
                    sample.put("matureTime", now);
                }
                return Backend.ok(null);
            });
        }
        for (String path : new String[]{"/zsacom/app/enSample/insert", "/zsacanteen/app/enSample/insert"}) {
            b.route(path, call -> {
                if (empty(call.get("mealname"))) {
                    return Backend.fail(Backend.FAILED, "请输入餐品");
                }
                if (empty(call.get("mealTimeName"))) {
                    return Backend.fail(Backend.FAILED, "请选择餐次");
                }
                if (!String.valueOf(call.get("weight")).matches("\\d+(\\.\\d+)?")) {
                    return Backend.fail(Backend.FAILED, "请输入重量");
                }
                if (!String.valueOf(call.get("time")).matches("\\d+")) {
                    return Backend.fail(Backend.FAILED, "请输入冷藏时长");
                }
                Date now = new Date();
                SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Map<String, Object> user = Backend.find(b.table("core", "users"), "id", call.get("userId"));
                Map<String, Object> sample = new LinkedHashMap<>();
                sample.put("organizationId", call.get("yydId"));
                sample.put("mealname", call.get("mealname").trim());
                sample.put("mealTimeName", call.get("mealTimeName"));
                sample.put("weight", call.get("weight"));
                sample.put("time", call.get("time"));
                sample.put("sampleTime", minutes.format(now));
                sample.put("creatTime", minutes.format(now));
                sample.put("eliminationsTime", minutes.format(new Date(now.getTime() + Long.parseLong(call.get("time")) * 3600000L)));
                sample.put("matureTime", "");
                sample.put("eliminate", 0);
                sample.put("sampleUserName", user == null ? "" : user.get("name"));
                return Backend.ok(Backend.insert(samples(b), sample));
            });
        }
        // The usage record of one sample (its record pictures).
        b.route("/zsacanteen/app/enSample/recordById", call -> {
            Map<String, Object> sample = Backend.find(samples(b), "id", call.get("id"));
            return sample == null ? Backend.fail(Backend.FAILED, "记录不存在") : Backend.ok(sample);
        });
    }

    private static List<Map<String, Object>> samples(Backend b) {
        return b.table("sample", "samples");
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
