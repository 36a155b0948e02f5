// Stand-in for the app's backend (see Backend): training videos and their tests, exam tasks and
// their records, check points, and the supervision to-do tasks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Training {

    static void register(Backend b) {
        // ---- exam tasks: mock exams (examTest) and the supervision check tasks of type 1 and 2 (exam) ----
        b.route("/svc/app/examTest/getCheckTasks", call -> taskPage(b, call, Backend.where(b.table("training", "mockTasks"), "orgId", call.get("orgId"))));
        b.route("/svc/app/exam/getCheckTasks", call -> taskPage(b, call, Backend.where(checkTasks(b, call), "type", call.get("type"))));
        b.route("/svc/app/examTest/getCheckExams", call -> questions(b, Backend.where(b.table("training", "mockTasks"), "orgId", call.get("orgId")), call));
        b.route("/svc/app/exam/getCheckExams", call -> questions(b, Backend.where(checkTasks(b, call), "type", call.get("type")), call));
        // How many safety groups of the organisation the user belongs to.
        b.route("/svc/app/userOrganization/existsSafetyUser", call -> {
            int count = 0;
            for (Map<String, Object> row : Backend.where(b.table("training", "safetyMembers"), "organizationId", call.get("organizationId"))) {
                if (String.valueOf(call.get("sysUserId")).equals(Backend.text(row.get("sysUserId")))) {
                    count++;
                }
            }
            return Backend.ok(count);
        });
        // The user's exams of one task (code 25000 when the task is unknown).
        b.route("/zsacom/app/exam/getExamImRecord", call -> {
            if (Backend.find(checkTasks(b, call), "taskId", call.get("taskId")) == null
                    && Backend.find(Backend.where(b.table("training", "mockTasks"), "orgId", call.get("orgId")), "taskId", call.get("taskId")) == null) {
                return Backend.fail(25000, "考试任务不存在");
            }
            List<Map<String, Object>> rows = Backend.where(Backend.where(b.table("training", "examRecords"), "taskId", call.get("taskId")),
                    "sysUserId", call.get("sysUserId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            return Backend.ok(data);
        });
        // The exam screens' own calls (HttpUrl): a task's questions, and its answers graded into a record.
        for (String exam : new String[]{"exam", "examTest"}) {
            b.route("/zsacom/app/" + exam + "/getCheckExams", call -> questions(b, examTasks(b, exam, call), call));
            b.route("/zsacom/app/" + exam + "/getExamResult", call -> grade(b, examTasks(b, exam, call), call));
        }

        // ---- points of the organisation's checks, with this year's and last year's totals ----
        b.route("/api/app/checkDsf/getJfjlResultList", call -> {
            List<Map<String, Object>> rows = Backend.where(Backend.where(b.table("training", "points"), "organizationId", call.get("organizationId")),
                    "checkType", call.get("checkType"));
            int year = LocalDate.now().getYear();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("bndjf", yearTotal(rows, year));
            data.put("sndjf", yearTotal(rows, year - 1));
            return Backend.ok(data);
        });

        // ---- training videos ----
        b.route("/zsacom/app/cartoon/list", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> cartoon : b.table("training", "cartoons")) {
                Map<String, Object> row = new LinkedHashMap<>(cartoon);
                row.put("checkStatus", listState(b, Backend.text(cartoon.get("id")), call.get("sysUserId")));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route("/svc/app/cartoon/selectCartoonDetail", call -> {
            Map<String, Object> cartoon = Backend.find(b.table("training", "cartoons"), "id", call.get("id"));
            if (cartoon == null) {
                return Backend.fail(Backend.FAILED, "视频不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>(cartoon);
            int status = 0;
            for (Map<String, Object> row : userRows(b, "cartoonExams", call.get("id"), call.get("sysUserId"))) {
                status = Math.max(status, Integer.parseInt(Backend.text(row.get("checkStatus"))));
            }
            data.put("checkStatus", status);
            return Backend.ok(data);
        });
        // Watched to the end: 1 when no test follows, 2 when the test is now open.
        b.route("/svc/app/cartoonExam/save", call -> {
            if (Backend.find(b.table("training", "cartoons"), "id", call.get("cartoonId")) == null) {
                return Backend.fail(Backend.FAILED, "视频不存在");
            }
            if (!"1".equals(call.get("checkStatus")) && !"2".equals(call.get("checkStatus"))) {
                return Backend.fail(Backend.FAILED, "状态错误");
            }
            return Backend.ok(Backend.insert(b.table("training", "cartoonExams"), record(call, "cartoonId", "sysUserId", "checkStatus")));
        });
        b.route("/svc/app/cartoonViewHistory/insert", call -> {
            if (Backend.find(b.table("training", "cartoons"), "id", call.get("cartoonId")) == null) {
                return Backend.fail(Backend.FAILED, "视频不存在");
            }
            return Backend.ok(Backend.insert(b.table("training", "viewHistory"), record(call, "cartoonId", "sysUserId", "organizationId")));
        });
        // Seconds watched so far in one sitting (a running total).
        b.route("/svc/app/syntheticalBill/insertTrain", call -> {
            if (Backend.find(b.table("training", "cartoons"), "id", call.get("videoId")) == null) {
                return Backend.fail(Backend.FAILED, "视频不存在");
            }
            if (!String.valueOf(call.get("continueTime")).matches("\\d+")) {
                return Backend.fail(Backend.FAILED, "时长错误");
            }
            return Backend.ok(Backend.insert(b.table("training", "trainRecords"), record(call, "videoId", "repersonId", "organizationId", "continueTime", "type")));
        });
        // The video's test: its questions, at most checkCount of them.
        b.route("/app/cartoonCheck/getCartoonCheck", call -> {
            if (Backend.find(b.table("training", "cartoons"), "id", call.get("cartoonId")) == null) {
                return Backend.fail(Backend.FAILED, "视频不存在");
            }
            List<Map<String, Object>> rows = Backend.where(b.table("training", "cartoonQuestions"), "cartoonId", call.get("cartoonId"));
            int count = call.number("checkCount", rows.size());
            return Backend.ok(rows.subList(0, Math.min(count, rows.size())));
        });
        // Grades a submitted test against the stored answers: passed when every answer is right.
        b.route("/app/cartoonExam/save", call -> {
            String cartoonId = call.get("cartoonId");
            if (Backend.find(b.table("training", "cartoons"), "id", cartoonId) == null) {
                return Backend.fail(Backend.FAILED, "视频不存在");
            }
            JsonArray answers = JsonParser.parseString(String.valueOf(call.get("result"))).getAsJsonArray();
            if (answers.size() == 0) {
                return Backend.fail(Backend.FAILED, "请作答");
            }
            int result = 1;
            for (JsonElement e : answers) {
                JsonObject answer = e.getAsJsonObject();
                Map<String, Object> question = Backend.find(Backend.where(b.table("training", "cartoonQuestions"), "cartoonId", cartoonId),
                        "id", answer.get("id").getAsString());
                if (question == null) {
                    return Backend.fail(Backend.FAILED, "题目不存在");
                }
                if (!String.valueOf(question.get("answer")).equals(answer.get("option").getAsString())) {
                    result = 0;
                }
            }
            Map<String, Object> exam = record(call, "cartoonId", "sysUserId");
            exam.put("checkStatus", "2");
            exam.put("checkResult", result);
            Backend.insert(b.table("training", "cartoonExams"), exam);
            int seconds = 0;
            for (Map<String, Object> row : Backend.where(b.table("training", "trainRecords"), "videoId", cartoonId)) {
                if (String.valueOf(call.get("sysUserId")).equals(row.get("repersonId"))) {
                    seconds = Math.max(seconds, Integer.parseInt(String.valueOf(row.get("continueTime"))));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("checkResult", result);
            data.put("totalTime", seconds / 60 + "分" + seconds % 60 + "秒");
            return Backend.ok(data);
        });

        // ---- supervision to-do tasks: 1 in progress, 2 overdue, 3 finished ----
        b.route("/pro-api/zsadatamanage/riskRuleScore/zheShiAnTask/queryList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("training", "todoTasks"), "orgId", call.get("orgId"))) {
                if (String.valueOf(todoState(row)).equals(call.get("taskCompleteState"))) {
                    rows.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        b.route("/pro-api/zsadatamanage/riskRuleScore/zheShiAnTask/queryOrgTaskNumber", call -> {
            int[] counts = new int[4];
            for (Map<String, Object> row : Backend.where(b.table("training", "todoTasks"), "orgId", call.get("orgId"))) {
                counts[todoState(row)]++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notEndNumber", counts[1]);
            data.put("overdueNumber", counts[2]);
            data.put("endNumber", counts[3]);
            return Backend.ok(data);
        });
        // The check a feedback task is for (its checkId), or one a push names.
        b.route("/zsacom/app/check/getResult", call -> {
            Map<String, Object> result = Backend.find(b.table("training", "checkResults"), "id", call.get("id"));
            return result == null ? Backend.fail(Backend.FAILED, "检查结果不存在") : Backend.ok(result);
        });
    }

    private static List<Map<String, Object>> checkTasks(Backend b, Backend.Call call) {
        return Backend.where(b.table("training", "checkTasks"), "orgId", call.get("orgId"));
    }

    /**
     * A page of tasks as the asking user left them: taskStatus 2 once the user has an exam record of
     * the task, checkNum the user's passed records; sign 1 while one is still open and not yet taken.
     */
    private static Object taskPage(Backend b, Backend.Call call, List<Map<String, Object>> tasks) {
        int sign = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> task : tasks) {
            Map<String, Object> row = new LinkedHashMap<>(task);
            int taken = 0;
            int passed = 0;
            for (Map<String, Object> record : Backend.where(b.table("training", "examRecords"), "taskId", Backend.text(task.get("taskId")))) {
                if (String.valueOf(call.get("sysUserId")).equals(Backend.text(record.get("sysUserId")))) {
                    taken++;
                    passed += "1".equals(Backend.text(record.get("isPass"))) ? 1 : 0;
                }
            }
            if (taken > 0) {
                row.put("taskStatus", 2);
            }
            row.put("checkNum", passed);
            rows.add(row);
            if ("1".equals(Backend.text(row.get("taskStatus"))) && LocalDateTime.now().isBefore(time(row.get("endTime")))) {
                sign = 1;
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
        info.put("total", rows.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sign", sign);
        data.put("info", info);
        return Backend.ok(data);
    }

    /** The check tasks of the call's type (exam), or the mock exams (examTest), of the organisation. */
    private static List<Map<String, Object>> examTasks(Backend b, String exam, Backend.Call call) {
        return "exam".equals(exam) ? Backend.where(checkTasks(b, call), "type", call.get("type"))
                : Backend.where(b.table("training", "mockTasks"), "orgId", call.get("orgId"));
    }

    /**
     * Grades the answers (a JSON array of question id and option keys, "A,C") against the task's
     * questions, an unanswered one counting as wrong, and stores the user's exam record. checkDiff
     * is how many more right answers the pass score needed (0 when passed).
     */
    private static Object grade(Backend b, List<Map<String, Object>> tasks, Backend.Call call) {
        Map<String, Object> task = Backend.find(tasks, "taskId", call.get("taskId"));
        if (task == null) {
            return Backend.fail(Backend.FAILED, "考试任务不存在");
        }
        List<Map<String, Object>> questions = Backend.where(b.table("training", "questions"), "taskId", call.get("taskId"));
        List<Map<String, Object>> open = new ArrayList<>(questions);
        int right = 0;
        for (JsonElement e : JsonParser.parseString(String.valueOf(call.get("result"))).getAsJsonArray()) {
            JsonObject answer = e.getAsJsonObject();
            Map<String, Object> question = Backend.find(open, "id", answer.get("id").getAsString());
            if (question == null) {
                return Backend.fail(Backend.FAILED, "题目不存在");
            }
            open.remove(question);
            if (String.valueOf(question.get("answer")).equals(answer.get("option").getAsString())) {
                right++;
            }
        }
        if (questions.isEmpty()) {
            return Backend.fail(Backend.FAILED, "获取题目异常");
        }
        double totalScore = Double.parseDouble(String.valueOf(task.get("totalScore")));
        double passScore = Double.parseDouble(String.valueOf(task.get("passScore")));
        int needed = (int) Math.ceil(passScore * questions.size() / totalScore);
        double score = Math.floor(totalScore * right / questions.size());
        Map<String, Object> exam = new LinkedHashMap<>();
        exam.put("taskId", call.get("taskId"));
        exam.put("sysUserId", call.get("sysUserId"));
        exam.put("examTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        exam.put("score", Backend.text(score));
        exam.put("isPass", right >= needed ? 1 : 0);
        Backend.insert(b.table("training", "examRecords"), exam);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("taskId", task.get("taskId"));
        data.put("taskName", task.get("name"));
        data.put("checkStatus", 1);
        data.put("totalCount", questions.size());
        data.put("answerCount", right);
        data.put("checkDiff", Math.max(0, needed - right));
        data.put("totalScore", totalScore);
        data.put("userScore", score);
        return Backend.ok(data);
    }

    /** The questions of one of the given tasks; no data when it has none. */
    private static Object questions(Backend b, List<Map<String, Object>> tasks, Backend.Call call) {
        if (Backend.find(tasks, "taskId", call.get("taskId")) == null) {
            return Backend.fail(Backend.FAILED, "考试任务不存在");
        }
        List<Map<String, Object>> rows = Backend.where(b.table("training", "questions"), "taskId", call.get("taskId"));
        return Backend.ok(rows.isEmpty() ? null : rows);
    }

    private static String yearTotal(List<Map<String, Object>> rows, int year) {
        double total = 0;
        for (Map<String, Object> row : rows) {
            if (String.valueOf(row.get("checkTime")).startsWith(year + "-")) {
                total += Double.parseDouble(String.valueOf(row.get("score")));
            }
        }
        return Backend.text(total);
    }

    /** 1 finished, 0 started (watched, or a test not passed), 2 not watched. */
    private static int listState(Backend b, String cartoonId, String userId) {
        List<Map<String, Object>> exams = userRows(b, "cartoonExams", cartoonId, userId);
        for (Map<String, Object> row : exams) {
            if ("1".equals(Backend.text(row.get("checkStatus"))) || "1".equals(Backend.text(row.get("checkResult")))) {
                return 1;
            }
        }
        return exams.isEmpty() && userRows(b, "viewHistory", cartoonId, userId).isEmpty() ? 2 : 0;
    }

    private static List<Map<String, Object>> userRows(Backend b, String table, String cartoonId, String userId) {
        return Backend.where(Backend.where(b.table("training", table), "cartoonId", cartoonId), "sysUserId", userId);
    }

    static int todoState(Map<String, Object> row) {
        if (Boolean.TRUE.equals(row.get("completed"))) {
            return 3;
        }
        return LocalDateTime.now().isBefore(time(row.get("endTime") + ":00")) ? 1 : 2;
    }

    private static LocalDateTime time(Object text) {
        return LocalDateTime.parse(String.valueOf(text), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static Map<String, Object> record(Backend.Call call, String... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String field : fields) {
            row.put(field, call.get(field));
        }
        return row;
    }
}
