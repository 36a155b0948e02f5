// Stand-in for the app's backend (see Backend): self checks and their results, self-inspection
// tasks, staff morning checks, third-party test results and patrol records.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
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

        // ---- self checks (食安自检) ----
        b.route("/zsacom/app/educateModule/getTemplatelist", call ->
                Backend.ok(Backend.where(table(b, "templates"), "orgId", call.get("orgId"))));
        // The enterprise checked, with the user's job there and its number of finished checks.
        b.route("/zsacom/app/organization/selectOrganizationMessage", call -> {
            Map<String, Object> org = Backend.find(table(b, "organizations"), "id", call.get("organizationId"));
            if (org == null) {
                return Backend.fail(Backend.FAILED, "企业不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>(org);
            for (Map<String, Object> person : Backend.where(people(b), "organizationId", call.get("organizationId"))) {
                if (String.valueOf(call.get("userId")).equals(person.get("sysUserId"))) {
                    data.put("job", person.get("job"));
                }
            }
            data.put("checkCount", finished(b, call.get("organizationId")).size());
            return Backend.ok(data);
        });
        // The enterprise's check in progress (answered or saved as draft), with its result options.
        b.route("/zsacom/app/selfCheck/getStatistics", call -> {
            Map<String, Object> check = open(b, call.get("yydId"), null);
            if (check == null || !(empty(call.get("templateId")) || call.get("templateId").equals(check.get("templateId")))) {
                return Backend.ok(null);
            }
            Map<String, Object> data = new LinkedHashMap<>(check);
            data.put("ruleList", Backend.where(table(b, "rules"), "templateId", Backend.text(check.get("templateId"))));
            return Backend.ok(data);
        });
        Backend.Route people = call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> person : Backend.where(people(b), "organizationId", call.get("organizationId"))) {
                if (matches(person, "department", call.get("department")) && matches(person, "teamGroup", call.get("teamGroup"))
                        && matches(person, "healthStatus", call.get("healthStatus"))
                        && String.valueOf(person.get("name")).contains(call.params.getOrDefault("name", ""))) {
                    rows.add(person);
                }
            }
            return page(rows, call);
        };
        b.route("/zsacom/app/userOrganization/selectPeopleList", people);
        b.route("/app/userOrganization/selectPeopleList", people);
        // Submits the check in progress with its result and conclusion.
        b.route("/zsacom/app/selfCheck/newConclusionSave", call -> {
            Map<String, Object> check = open(b, call.get("organizationId"), call.get("id"));
            if (check == null) {
                return Backend.fail(Backend.FAILED, "检查记录不存在");
            }
            Map<String, Object> rule = Backend.find(Backend.where(table(b, "rules"), "templateId", Backend.text(check.get("templateId"))),
                    "id", call.get("isQualified"));
            if (rule == null) {
                return Backend.fail(Backend.FAILED, "请选择检查结果");
            }
            keep(b, call, check);
            check.put("isQualified", rule.get("id"));
            check.put("isQualifiedName", rule.get("name"));
            check.put("conclusion", call.get("conclusion"));
            check.put("programmeDay", call.get("programmeDay"));
            check.put("isClosedFlag", 0);
            check.remove("problemResultDrat");
            check.put("status", "submitted");
            return Backend.ok(Backend.text(check.get("id")));
        });
        // A check of a closed enterprise: no result or conclusion, only who, when, notes and photos.
        b.route("/zsacom/app/selfCheck/checkClose", call -> {
            if (Backend.find(table(b, "organizations"), "id", call.get("organizationId")) == null) {
                return Backend.fail(Backend.FAILED, "企业不存在");
            }
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("organizationId", call.get("organizationId"));
            check.put("title", "闭店检查");
            check.put("isQualifiedName", "闭店");
            check.put("isClosedFlag", 1);
            check.put("isOpen", call.get("isShowToGzd"));
            keep(b, call, check);
            check.put("status", "submitted");
            return Backend.ok(Backend.text(Backend.insert(table(b, "results"), check).get("id")));
        });
        // Keeps what was filled in as the draft of the check in progress (a new one without an id).
        b.route("/zsacom/app/selfCheck/saveDraft", call -> {
            Map<String, Object> check = empty(call.get("id")) ? new LinkedHashMap<>() : open(b, call.get("organizationId"), call.get("id"));
            if (check == null) {
                return Backend.fail(Backend.FAILED, "检查记录不存在");
            }
            Map<String, Object> draft = new LinkedHashMap<>();
            if (!empty(call.get("isQualified"))) {
                draft.put("isQualified", Integer.parseInt(call.get("isQualified")));
                Map<String, Object> rule = Backend.find(Backend.where(table(b, "rules"), "templateId", Backend.text(check.get("templateId"))),
                        "id", call.get("isQualified"));
                draft.put("isQualifiedName", rule == null ? "" : rule.get("name"));
            }
            draft.put("conclusion", Integer.parseInt(call.get("conclusion")));
            draft.put("programmeDay", call.get("programmeDay"));
            draft.put("principalSignatureImg", call.get("principalSignatureImg"));
            draft.put("image", call.get("image"));
            draft.put("isClosedFlag", Integer.parseInt(call.get("isClosedFlag")));
            keep(b, call, check);
            check.put("problemResultDrat", draft);
            check.put("status", "draft");
            if (check.get("id") == null) {
                check.put("organizationId", call.get("organizationId"));
                Backend.insert(table(b, "results"), check);
            }
            return Backend.ok(Backend.text(check.get("id")));
        });
        b.route("/zsacom/app/randomTask/finishTask", call -> {
            Map<String, Object> task = Backend.find(table(b, "randomTasks"), "id", call.get("id"));
            if (task == null) {
                return Backend.fail(Backend.FAILED, "任务不存在");
            }
            task.put("status", "1");
            task.put("problemResultId", call.get("problemResultId"));
            task.put("dealUser", call.get("dealUser"));
            return Backend.ok(null);
        });
        // Marks a risk task done: the one a check was made for (a check made without a task has
        // none), or a rectification task once its feedback is in; a to-do task of the feedback
        // screen becomes finished.
        b.route("/pro-api/zsadatamanage/riskRuleScore/zheShiAnTask/updateTaskState", call -> {
            if (empty(call.get("id"))) {
                return Backend.ok(null);
            }
            Map<String, Object> task = Backend.find(table(b, "riskTasks"), "id", call.get("id"));
            Map<String, Object> todo = Backend.find(b.table("training", "todoTasks"), "id", call.get("id"));
            if (task == null && todo != null) {
                todo.put("completed", true);
                return Backend.ok(null);
            }
            if (task == null) {
                return Backend.fail(Backend.FAILED, "任务不存在");
            }
            task.put("taskState", "1");
            task.put("checkId", call.get("checkId"));
            return Backend.ok(null);
        });
        // The enterprise's finished checks, newest first.
        b.route("/zsacom/app/selfCheck/getMyResultList", call -> {
            List<Map<String, Object>> rows = finished(b, call.get("organizationId"));
            rows.sort(Comparator.comparing(row -> String.valueOf(row.get("createTime")), Comparator.reverseOrder()));
            return page(rows, call);
        });
        b.route("/zsacom/app/selfCheck/deleteResult", call -> {
            Map<String, Object> check = Backend.find(table(b, "results"), "id", call.get("id"));
            if (check == null || !"submitted".equals(check.get("status"))) {
                return Backend.fail(Backend.FAILED, "记录不存在");
            }
            table(b, "results").remove(check);
            return Backend.ok(null);
        });

        // ---- self-inspection tasks (自查任务) ----
        b.route("/pro-api/zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/querySelfCheckInfo", call -> {
            Map<String, Object> task = Backend.find(table(b, "selfTasks"), "id", call.get("id"));
            return task == null ? Backend.fail(Backend.FAILED, "任务不存在") : Backend.ok(task);
        });
        b.route("/pro-api/zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/submitSelfInfo", call -> {
            Map<String, Object> item = null;
            for (Map<String, Object> task : table(b, "selfTasks")) {
                for (Map<String, Object> item1 : items(task)) {
                    if (item1.get("id").equals(call.get("id"))) {
                        item = item1;
                    }
                }
            }
            if (item == null) {
                return Backend.fail(Backend.FAILED, "自查项不存在");
            }
            if (empty(call.get("problemDescription"))) {
                return Backend.fail(Backend.FAILED, "请输入问题说明");
            }
            for (String field : new String[]{"img", "problemDescription", "submitStatus"}) {
                item.put(field, call.get(field));
            }
            return Backend.ok(null);
        });
        b.route("/pro-api/zsadatamanage/riskRuleCheck/zheShiAnSelfCheckTask/submitSelfCheckTask", call -> {
            Map<String, Object> task = Backend.find(table(b, "selfTasks"), "id", call.get("id"));
            if (task == null) {
                return Backend.fail(Backend.FAILED, "任务不存在");
            }
            for (Map<String, Object> item : items(task)) {
                if (!"1".equals(item.get("submitStatus"))) {
                    return Backend.fail(Backend.FAILED, "请完成所有自查任务后再提交本次自查");
                }
            }
            task.put("taskStatus", "2");
            task.put("selfUserId", call.get("selfUserId"));
            task.put("selfUserName", call.get("selfUserName"));
            return Backend.ok(null);
        });

        // ---- staff morning checks (人员晨检) ----
        b.route("/app/department/selectListByOrganizationId", call ->
                Backend.ok(Backend.where(b.table("employee", "departments"), "organizationId", call.get("organizationId"))));
        b.route("/app/teamGroup/select", call -> Backend.ok(Backend.where(
                Backend.where(table(b, "teamGroups"), "organizationId", call.get("organizationId")), "departmentId", call.get("departmentId"))));
        b.route("/app/InspectionStatistics/save", call -> {
            List<Map<String, Object>> checked = new Gson().fromJson(call.params.getOrDefault("jsons", "[]"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (empty(call.get("organizationId")) || checked == null || checked.isEmpty()) {
                return Backend.fail(Backend.FAILED, "没有晨检人员");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            for (String field : new String[]{"organizationId", "dateTime", "shouldCount", "actualCount", "unqualifiedCount",
                    "departmentId", "departmentName", "teamGroupName", "inspector", "creatUser"}) {
                record.put(field, call.get(field));
            }
            record.put("teamGroupId", call.get("teamGroupId"));
            record.put("peopleinspertinfo", checked);
            return Backend.ok(Backend.text(Backend.insert(table(b, "inspections"), record).get("id")));
        });
        b.route("/app/InspectionStatistics/selectInspectionDetail", call -> {
            Map<String, Object> record = Backend.find(table(b, "inspections"), "id", call.get("id"));
            if (record == null) {
                return Backend.fail(Backend.FAILED, "记录不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", record);
            return Backend.ok(data);
        });
        // The organisation's morning checks, newest first.
        b.route("/zsacom/app/InspectionStatistics/selectInspectionList", call -> {
            List<Map<String, Object>> rows = Backend.where(table(b, "inspections"), "organizationId", call.get("organizationId"));
            rows.sort(Comparator.comparing(row -> String.valueOf(row.get("dateTime")), Comparator.reverseOrder()));
            return page(rows, call);
        });
        b.route("/zsacom/app/InspectionStatistics/deleteById", call -> {
            Map<String, Object> record = Backend.find(table(b, "inspections"), "id", call.get("id"));
            if (record == null) {
                return Backend.fail(Backend.FAILED, "记录不存在");
            }
            table(b, "inspections").remove(record);
            return Backend.ok(null);
        });

        // ---- the questions of a self check ----
        b.route("/zsacom/app/educateModule/list2", call -> Backend.ok(questions(b, call.get("templateId"))));
        // The answers kept with the enterprise's check in progress on that template.
        b.route("/zsacom/app/selfCheck/getResultReserve", call -> {
            Map<String, Object> check = open(b, call.get("yydId"), null);
            boolean same = check != null && String.valueOf(call.get("templateId")).equals(Backend.text(check.get("templateId")));
            return Backend.ok(same && check.get("answers") != null ? check.get("answers") : new ArrayList<>());
        });
        // Answers every question of a template: the enterprise's check in progress (a new one if
        // none) takes the template, the answers and the counts of key and general items failed; on a
        // scored template also the points of what applies (not 合理缺项), of what is met (符合) and the
        // percentage.
        b.route("/zsacom/app/educateModule/publicitySave", call -> {
            Map<String, Object> template = Backend.find(table(b, "templates"), "id", call.get("templateId"));
            List<Map<String, Object>> answers = new Gson().fromJson(call.params.getOrDefault("answers", "[]"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            List<Map<String, Object>> questions = questions(b, call.get("templateId"));
            if (template == null || empty(call.get("yydId"))) {
                return Backend.fail(Backend.FAILED, "检查表不存在");
            }
            if (answers == null || answers.size() != questions.size()) {
                return Backend.fail(Backend.FAILED, "请完成所有检查项");
            }
            int important = 0, commonly = 0, bugImportant = 0, bugCommonly = 0, total = 0, score = 0;
            for (Map<String, Object> question : questions) {
                Map<String, Object> answer = Backend.find(answers, "questionId", Backend.text(question.get("id")));
                if (answer == null) {
                    return Backend.fail(Backend.FAILED, "请完成所有检查项");
                }
                boolean key = "1".equals(question.get("isFocus"));
                boolean bug = "2".equals(Backend.text(answer.get("result")));
                important += key ? 1 : 0;
                commonly += key ? 0 : 1;
                bugImportant += key && bug ? 1 : 0;
                bugCommonly += !key && bug ? 1 : 0;
                int points = question.get("points") == null ? 0 : ((Number) question.get("points")).intValue();
                String result = Backend.text(answer.get("result"));
                total += "3".equals(result) ? 0 : points;
                score += "1".equals(result) ? points : 0;
            }
            Map<String, Object> check = open(b, call.get("yydId"), null);
            if (check == null) {
                check = new LinkedHashMap<>();
                check.put("organizationId", call.get("yydId"));
                check.put("createTime", "");
                check.put("explain", "");
                check.put("isQualified", 0);
                check.put("isQualifiedName", "");
                check.put("isDefaultLevel", 1);
                Backend.insert(table(b, "results"), check);
            }
            check.put("templateId", call.get("templateId"));
            check.put("templateType", template.get("templateType"));
            check.put("title", template.get("title"));
            check.put("answers", answers);
            check.put("importantNum", important);
            check.put("commonlyNum", commonly);
            check.put("bugImportantNum", bugImportant);
            check.put("bugCommonlyNum", bugCommonly);
            check.put("importantcon", String.valueOf(bugImportant));
            check.put("commonlycon", String.valueOf(bugCommonly));
            if (!"507".equals(Backend.text(template.get("templateType")))) {
                check.put("total", String.valueOf(total));
                check.put("score", String.valueOf(score));
                check.put("bjfScore", String.valueOf(total == 0 ? 0 : Math.round(score * 100.0 / total)));
            }
            if (!"draft".equals(check.get("status"))) {
                check.put("status", "answered");
            }
            return Backend.ok(Backend.text(check.get("id")));
        });
    }

    private static List<Map<String, Object>> questions(Backend b, String templateId) {
        return empty(templateId) ? new ArrayList<>() : Backend.where(table(b, "questions"), "templateId", templateId);
    }

    private static List<Map<String, Object>> people(Backend b) {
        return table(b, "people");
    }

    /** The enterprise's check in progress, or the one with the given id if it is in progress. */
    private static Map<String, Object> open(Backend b, String organizationId, String id) {
        for (Map<String, Object> check : Backend.where(table(b, "results"), "organizationId", organizationId)) {
            if (!"submitted".equals(check.get("status")) && (id == null || id.equals(Backend.text(check.get("id"))))) {
                return check;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> finished(Backend b, String organizationId) {
        return Backend.where(Backend.where(table(b, "results"), "organizationId", organizationId), "status", "submitted");
    }

    /** Stores who checked (signers "id$picture,..."), when, the notes and the photos of a check. */
    private static void keep(Backend b, Backend.Call call, Map<String, Object> check) {
        check.put("createTime", call.get("createTime"));
        check.put("explain", call.get("explain"));
        check.put("image", call.get("image"));
        check.put("principalSignatureImg", call.get("principalSignatureImg"));
        List<Map<String, Object>> signers = new ArrayList<>();
        for (String signer : call.params.getOrDefault("userOrgIdAndSignatureImg", "").split(",")) {
            if (!signer.isEmpty()) {
                String[] parts = signer.split("\\$", 2);
                Map<String, Object> person = Backend.find(people(b), "id", parts[0]);
                Map<String, Object> vo = new LinkedHashMap<>();
                vo.put("id", parts[0]);
                vo.put("name", person == null ? "" : person.get("name"));
                vo.put("signatureImg", parts.length > 1 && !"null".equals(parts[1]) ? parts[1] : "");
                signers.add(vo);
            }
        }
        check.put("problemResultSignatureVos", signers);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> task) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> group : (List<Map<String, Object>>) task.get("selfCheckInfoVoList")) {
            items.addAll((List<Map<String, Object>>) group.get("selfCheckInfoVos"));
        }
        return items;
    }

    private static boolean matches(Map<String, Object> row, String field, String value) {
        return empty(value) || value.equals(Backend.text(row.get(field)));
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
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
