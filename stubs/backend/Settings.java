// Stand-in for the app's backend (see Backend): scan login, the bound phone, tokens for H5 pages,
// likes and comments of a post with their replies, the user's application columns, and feedback.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Settings {

    static void register(Backend b) {
        // A web page shows a QR code for a pending scan; the app confirms it with the stored login.
        b.route("/zsacom/app/scanCode/appScanner", call -> {
            Map<String, Object> account = Backend.find(b.table("settings", "accounts"), "loginName", call.get("loginName"));
            if (account == null || !String.valueOf(account.get("password")).equals(call.get("password"))) {
                return Backend.fail(Backend.FAILED, "用户名或密码错误");
            }
            Map<String, Object> scan = Backend.find(b.table("settings", "scans"), "uuid", call.get("uuid"));
            if (scan == null || !"0".equals(scan.get("state"))) {
                return Backend.fail(Backend.FAILED, "二维码已失效，请刷新后重试");
            }
            scan.put("state", "1");
            scan.put("userId", account.get("userId"));
            return Backend.ok(null);
        });
        // The phone bound to a login, or "0" for none.
        b.route("/zsacom/app/system/phones", call -> {
            Map<String, Object> account = Backend.find(b.table("settings", "accounts"), "loginName", call.get("userName"));
            if (account == null) {
                return Backend.fail(Backend.FAILED, "用户不存在");
            }
            String phone = String.valueOf(account.get("phone"));
            return Backend.ok(phone.isEmpty() ? "0" : phone);
        });
        // Tokens of other systems for an H5 page: the app signs the request as in Core; systemCode
        // names the systems, comma-separated, or "0" for all of them.
        b.route("/authentication/getTokenByAppId", call -> {
            Map<String, Object> app = Backend.find(b.table("settings", "apps"), "appId", call.get("appId"));
            if (app == null || !Core.md5("appId=" + call.get("appId") + "&timestamp=" + call.get("timestamp")
                    + "&appSecret=" + app.get("appSecret")).equals(call.get("accessToken"))) {
                return Backend.fail(Backend.FAILED, "签名错误");
            }
            List<String> codes = java.util.Arrays.asList(String.valueOf(call.get("systemCode")).split(","));
            List<Map<String, Object>> tokens = new ArrayList<>();
            for (Map<String, Object> system : b.table("settings", "systems")) {
                if (codes.contains("0") || codes.contains(String.valueOf(system.get("systemCode")))) {
                    Map<String, Object> token = new LinkedHashMap<>();
                    token.put("tokenName", system.get("tokenName"));
                    token.put("tokenValue", b.issueToken(call.get("userId")));
                    token.put("systemCode", system.get("systemCode"));
                    tokens.add(token);
                }
            }
            return Backend.ok(tokens);
        });
        b.route("/zsacom/app/foodSafety/getLikesList", call ->
                Backend.ok(Backend.where(b.table("settings", "likes"), "topicId", call.get("topicId"))));
        // The comments of a post, each with its replies under replyVos.
        b.route("/zsacom/app/foodSafety/getCommentList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> comment : Backend.where(b.table("settings", "comments"), "topicId", call.get("topicId"))) {
                Map<String, Object> row = new LinkedHashMap<>(comment);
                row.put("replyVos", Backend.where(b.table("settings", "replies"), "commentId", Backend.text(comment.get("id"))));
                rows.add(row);
            }
            return Backend.ok(rows);
        });
        b.route("/zsacom/app/foodSafety/insertReply", call -> {
            Map<String, Object> user = Backend.find(b.table("core", "users"), "id", call.get("userId"));
            if (Backend.find(b.table("settings", "comments"), "id", call.get("commentId")) == null || user == null) {
                return Backend.fail(Backend.FAILED, "评论不存在");
            }
            if (call.get("comment") == null || call.get("comment").trim().isEmpty()) {
                return Backend.fail(Backend.FAILED, "回复内容不能为空");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("commentId", call.get("commentId"));
            reply.put("userName", user.get("name"));
            reply.put("replyUser", call.get("replyUser"));
            reply.put("comment", call.get("comment"));
            reply.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return Backend.ok(Backend.insert(b.table("settings", "replies"), reply));
        });
        // The user's chosen application columns and all columns there are, with the user at the
        // enterprise asked for (as a login answers); refused for an enterprise the user isn't at.
        b.route("/zsacom/app/sysColumn/select", call -> {
            Map<String, Object> data = Home.account(b, call.get("userId"), call.get("organizationId"));
            if (data == null || data.get("organization") == null) {
                return Backend.fail(Backend.FAILED, "无权访问该企业");
            }
            return Backend.ok(data);
        });
        b.route("/pro-api/zsastatistics/appColumn/addAppColumn", call -> {
            String userId = call.get("userId");
            if (Backend.find(b.table("settings", "columns"), "columnCode", call.get("columnCode")) == null) {
                return Backend.fail(Backend.FAILED, "应用不存在");
            }
            if (userColumn(b, userId, call.get("columnCode")) != null) {
                return Backend.fail(Backend.FAILED, "应用已添加");
            }
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("userId", userId);
            link.put("columnCode", call.get("columnCode"));
            return Backend.ok(Backend.insert(b.table("settings", "userColumns"), link));
        });
        b.route("/pro-api/zsastatistics/appColumn/deleteColumn", call -> {
            Map<String, Object> link = userColumn(b, call.get("userId"), call.get("columnCode"));
            if (link == null) {
                return Backend.fail(Backend.FAILED, "应用未添加");
            }
            b.table("settings", "userColumns").remove(link);
            return Backend.ok(null);
        });
        // A feedback on a rectification, plain, after a third-party check, or for a special task.
        for (String kind : new String[]{"feedback", "feedbackDsf", "feedbackSpecial"}) {
            b.route("/zsacom/app/" + kind + "/save", call -> {
                for (String field : new String[]{"continueTime", "department", "introduce", "result"}) {
                    if (call.get(field) == null || call.get(field).trim().isEmpty()) {
                        return Backend.fail(Backend.FAILED, "参数不完整：" + field);
                    }
                }
                Map<String, Object> feedback = new LinkedHashMap<>(call.params);
                feedback.put("kind", kind);
                return Backend.ok(Backend.insert(b.table("settings", "feedbacks"), feedback));
            });
        }
        b.route("/zsacom/app/feedback/getListByResultId", call -> Backend.ok(Backend.where(
                Backend.where(b.table("settings", "feedbacks"), "kind", "feedback"), "resultId", call.get("resultId"))));
    }

    /** The columns the user chose, in the order chosen. */
    static List<Map<String, Object>> chosenColumns(Backend b, String userId) {
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> link : Backend.where(b.table("settings", "userColumns"), "userId", userId)) {
            chosen.add(Backend.find(b.table("settings", "columns"), "columnCode", Backend.text(link.get("columnCode"))));
        }
        return chosen;
    }

    private static Map<String, Object> userColumn(Backend b, String userId, String columnCode) {
        for (Map<String, Object> link : Backend.where(b.table("settings", "userColumns"), "userId", userId)) {
            if (String.valueOf(columnCode).equals(link.get("columnCode"))) {
                return link;
            }
        }
        return null;
    }
}
