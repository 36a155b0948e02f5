// Stand-in for the app's backend (see Backend): the login (node, service URLs, password check with
// the RSA key's private half, a second step by SMS code), the main screen's messages, version and
// enterprise settings, the home pages' banners, permission codes, counts and enterprise codes, the
// enterprise circle's posts and the shop's table orders.
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;

class Home {
    /** Order states: waiting to be taken, waiting to be served, finished, closed. */
    static final int WAITING = 1, READY = 2, FINISHED = 3, CLOSED = 4;

    static void register(Backend b) {
        registerLogin(b);
        registerMain(b);
        registerHome(b);
        registerCircle(b);
        registerOrders(b);
    }

    private static void registerLogin(Backend b) {
        // The node (server group) an account lives on.
        b.route("/zsacom/app/system/getUrl", call -> {
            Map<String, Object> user = Backend.find(b.table("core", "users"), "loginName", call.get("loginName"));
            if (user == null) {
                // The login reads data as its bean, so a refusal carries none.
                Map<String, Object> answer = Backend.fail(Backend.FAILED, "用户不存在");
                answer.put("data", null);
                return answer;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("node", profile(b, Backend.text(user.get("id"))).get("node"));
            return Backend.ok(data);
        });
        // The campus and the micro-service hosts of a node (without "https://").
        b.route("/pro-api/zsabasedata/userLogin/loginGetNewUrlByNode", call -> nodeUrl(b, call, "campusUrl"));
        b.route("/pro-api/zsabasedata/userLogin/loginGetUrlByNode", call -> nodeUrl(b, call, "wfwUrl"));
        // A code for the second login step, "sent" to the phone: kept in smsCodes.
        b.route("/zsacom/app/system/getPhoneCode", call -> {
            if (Backend.find(b.table("home", "profiles"), "phoneAll", call.get("phone")) == null || call.get("phone").isEmpty()) {
                return Backend.fail(Backend.FAILED, "手机号未绑定账号");
            }
            List<Map<String, Object>> codes = b.table("home", "smsCodes");
            codes.removeIf(row -> call.get("phone").equals(row.get("phone")));
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("phone", call.get("phone"));
            code.put("code", String.format("%06d", new Random().nextInt(1000000)));
            Backend.insert(codes, code);
            return Backend.ok(null);
        });
        // The login: the password comes RSA-encrypted; an account with the second step on needs
        // the code last sent to its phone (code 20012 until then).
        b.route("/zsacom/app/system/logins", call -> {
            Map<String, Object> user = Backend.find(b.table("core", "users"), "loginName", call.get("loginName"));
            if (user == null) {
                return Backend.fail(Backend.FAILED, "用户名或密码错误");
            }
            String password;
            try {
                password = "1".equals(call.get("encrypt")) ? decrypt(call.get("password"), "rsa-private-key.txt") : call.get("password");
            } catch (Exception e) {
                return Backend.fail(Backend.FAILED, "用户名或密码错误");
            }
            if (!Core.md5(password).equals(user.get("password"))) {
                return Backend.fail(Backend.FAILED, "用户名或密码错误");
            }
            String userId = Backend.text(user.get("id"));
            Map<String, Object> profile = profile(b, userId);
            if (Boolean.TRUE.equals(profile.get("twoFactor"))) {
                Map<String, Object> sent = Backend.find(b.table("home", "smsCodes"), "phone", Backend.text(profile.get("phoneAll")));
                if (sent == null || !String.valueOf(sent.get("code")).equals(call.get("verificationCode"))) {
                    Map<String, Object> phone = new LinkedHashMap<>();
                    phone.put("phoneAll", profile.get("phoneAll"));
                    Map<String, Object> answer = Backend.fail(20012, "请输入手机验证码");
                    answer.put("data", phone);
                    return answer;
                }
                b.table("home", "smsCodes").remove(sent);
            }
            Map<String, Object> data = account(b, userId, Backend.text(user.get("organizationId")));
            data.put("token", b.issueToken(userId));
            data.put("tokenHeader", "zsa-token");
            return Backend.ok(data);
        });
        // Whether the enterprise uses the white-list home ("1") or the usual one ("0").
        b.route("/pro-api/zsastatistics/appWhite/isPertainAppWhite", call -> {
            Map<String, Object> org = Backend.find(b.table("home", "organizations"), "id", call.get("organizationId"));
            return org == null ? Backend.fail(Backend.FAILED, "企业不存在") : Backend.ok(org.get("appWhite"));
        });
        // The campus token of a user, whose id comes RSA-encrypted with the campus key.
        b.route("/pro-school-api/school-canteen-base/user/login/getTokenByUserId", call -> {
            String userId;
            try {
                userId = decrypt(call.get("userId"), "rsa-campus-private-key.txt");
            } catch (Exception e) {
                return Backend.fail(Backend.FAILED, "用户不存在");
            }
            if (Backend.find(b.table("core", "users"), "id", userId) == null) {
                return Backend.fail(Backend.FAILED, "用户不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", b.issueToken(userId));
            return Backend.ok(data);
        });
        // Whether the enterprise is a campus canteen ("1") or not ("0").
        b.route("/pro-school-api/school-canteen-base/school/canteen/getCanteenById", call -> {
            Map<String, Object> org = Backend.find(b.table("home", "organizations"), "id", call.get("id"));
            return org == null ? Backend.fail(Backend.FAILED, "企业不存在") : Backend.ok(org.get("campus"));
        });
    }

    private static void registerMain(Backend b) {
        b.route("/zsacom/app/informationConfig/findInformationOrg", call -> Backend.ok(messages(b, call)));
        b.route("/zsacom/app/informationConfig/selectUnread", call -> {
            int unread = 0;
            for (Map<String, Object> row : messages(b, call)) {
                if (!Boolean.TRUE.equals(row.get("read"))) {
                    unread++;
                }
            }
            return Backend.ok(unread);
        });
        // Whether the enterprise may use picture recognition ("1").
        b.route("/zsacom/app/user/isPermission", call -> {
            Map<String, Object> org = Backend.find(b.table("home", "organizations"), "id", call.get("organizationId"));
            return org == null ? Backend.fail(Backend.FAILED, "企业不存在") : Backend.ok(org.get("canDiscern"));
        });
        // The newest version of the app on the node.
        b.route("/zsacom/app/version/getLastVersion", call -> {
            Map<String, Object> last = null;
            for (Map<String, Object> row : Backend.where(b.table("home", "versions"), "node", call.get("node"))) {
                if (last == null || ((Number) row.get("code")).intValue() > ((Number) last.get("code")).intValue()) {
                    last = row;
                }
            }
            return last == null ? Backend.fail(Backend.FAILED, "暂无版本") : Backend.ok(last);
        });
        // Binds a scanned XDF device to the enterprise, once.
        b.route("/pro-api/zsabasedata/sysOrganization/dealXdfUser", call -> {
            Map<String, Object> device = Backend.find(b.table("home", "xdfDevices"), "uuid", call.get("uuid"));
            if (device == null) {
                return Backend.fail(Backend.FAILED, "设备不存在");
            }
            if (!String.valueOf(device.get("organizationId")).isEmpty()) {
                return Backend.fail(Backend.FAILED, "设备已被绑定");
            }
            device.put("organizationId", call.get("organizationId"));
            device.put("createBy", call.get("createBy"));
            return Backend.ok(null);
        });
        // The upload host of the node; a node without one keeps the app's default upload URLs.
        b.route("/pro-asian-api/file-upload/file/getUrl", call -> {
            Map<String, Object> host = Backend.find(b.table("home", "uploadHosts"), "node", call.get("node"));
            return Backend.ok(host == null ? null : host.get("url"));
        });
        b.route("/pro-school-api/baseServer/moduleConfig/moduleConfig/getModuleConfigList", call ->
                Backend.ok(Backend.where(b.table("home", "moduleConfigs"), "mainId", call.get("mainId"))));
        // The tokens of the other systems (systemCode "2,3"), for the app's signed-in user.
        b.route("/zsacom/authentication/getTokenByAppId", call -> {
            Map<String, Object> app = Backend.find(b.table("core", "apps"), "appId", call.get("appId"));
            if (app == null || !Core.md5("appId=" + call.get("appId") + "&timestamp=" + call.get("timestamp")
                    + "&appSecret=" + app.get("appSecret")).equals(call.get("accessToken"))) {
                return Backend.fail(Backend.FAILED, "签名错误");
            }
            List<Map<String, Object>> tokens = new ArrayList<>();
            for (String system : String.valueOf(call.get("systemCode")).split(",")) {
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("systemCode", system);
                token.put("tokenName", "token" + system);
                token.put("tokenValue", b.issueToken(call.get("userId")));
                tokens.add(token);
            }
            return Backend.ok(tokens);
        });
    }

    private static void registerHome(Backend b) {
        b.route("/zsacom/app/permission/getSysPermissionsNew", call -> {
            Map<String, Object> user = Backend.find(b.table("core", "users"), "id", call.get("userId"));
            return user == null ? Backend.fail(Backend.FAILED, "用户不存在") : Backend.ok(user.get("permissions"));
        });
        // The banners of the enterprise's region, in order.
        b.route("/zsagov/app/article/selectBanners", call -> {
            List<Map<String, Object>> rows = Backend.where(b.table("home", "banners"), "regionId", call.get("regionId"));
            rows.sort((x, y) -> Double.compare(((Number) x.get("sort")).doubleValue(), ((Number) y.get("sort")).doubleValue()));
            return Backend.ok(rows);
        });
        // The enterprise's food-safety managers: their number, or with type "1" the managers (new
        // list and old), employees and the epidemic-prevention staff it has to keep.
        b.route("/zsacom/app/safetyGroup/safetyCount", call -> {
            String org = call.get("organizationId");
            Map<String, Object> row = Backend.find(b.table("home", "organizations"), "id", org);
            if (row == null) {
                return Backend.fail(Backend.FAILED, "企业不存在");
            }
            if (!"1".equals(call.get("type"))) {
                return Backend.ok(String.valueOf(Backend.where(b.table("admin", "admins"), "organizationId", org).size()));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("newSafetyUserNum", Backend.where(b.table("admin", "admins"), "organizationId", org).size());
            data.put("oldSafetyUserNum", Backend.where(b.table("training", "safetyMembers"), "organizationId", org).size());
            data.put("employeesNum", Backend.where(b.table("home", "memberships"), "organizationId", org).size());
            data.put("antiepidemicNum", row.get("antiepidemicNum"));
            return Backend.ok(data);
        });
        // The emergency warnings of the enterprise still to be handled.
        b.route("/zsacom/app/qucikWarning/selectState", call -> Backend.ok(String.valueOf(
                Backend.where(Backend.where(b.table("home", "quickWarnings"), "organizationId", call.get("organizationId")), "state", "0").size())));
        // The supervision tasks of the enterprise still in progress.
        b.route("/pro-api/zsadatamanage/riskRuleScore/zheShiAnTask/queryOrgNotEndTaskNumber", call -> {
            int open = 0;
            for (Map<String, Object> row : Backend.where(b.table("training", "todoTasks"), "orgId", call.get("orgId"))) {
                if (Training.todoState(row) == 1) {
                    open++;
                }
            }
            return Backend.ok(String.valueOf(open));
        });
        // "1" while the user has an open check task of the enterprise without an exam record.
        b.route("/zsacom/app/exam/getExamMessage", call -> {
            for (Map<String, Object> task : Backend.where(b.table("training", "checkTasks"), "orgId", call.get("orgId"))) {
                boolean taken = false;
                for (Map<String, Object> record : Backend.where(b.table("training", "examRecords"), "taskId", Backend.text(task.get("taskId")))) {
                    taken |= String.valueOf(call.get("sysUserId")).equals(Backend.text(record.get("sysUserId")));
                }
                if ("1".equals(Backend.text(task.get("taskStatus"))) && !taken) {
                    return Backend.ok("1");
                }
            }
            return Backend.ok("0");
        });
        // "1" when the user works for the enterprise and may take its exams.
        b.route("/zsacom/app/exam/updateExamData", call -> Backend.ok(member(b, call.get("sysUserId"), call.get("orgId")) != null ? "1" : "0"));
        Backend.Route fourColour = call -> {
            Map<String, Object> org = Backend.find(b.table("home", "organizations"), "id", call.get("orgId"));
            if (org == null) {
                return Backend.fail(Backend.FAILED, "企业不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("fourColourCode", org.get("fourColourCode"));
            return Backend.ok(data);
        };
        // The home adds a "/" after the stored base URL, which ends with one already.
        b.route("/pro-api//zsastatistics/xyzzStatiscs/getOrgDetail", fourColour);
        b.route("/pro-api/zsastatistics/xyzzStatiscs/getOrgDetail", fourColour);
        b.route("/pro-api/zsastatistics/appWhite/getAppWhiteColumnsByOrgId", call ->
                Backend.ok(Backend.where(b.table("home", "whiteColumns"), "organizationId", call.get("organizationId"))));
        // The enterprise page: whether health codes are on, the street mark and health code of the
        // enterprise, and whether the user assigns its courses ("0").
        b.route("/zsacom/app//health/getDictionaryByType", call -> {
            Map<String, Object> entry = Backend.find(b.table("home", "dictionary"), "type", call.get("type"));
            return entry == null ? Backend.fail(Backend.FAILED, "字典不存在") : Backend.ok(entry.get("keyValue"));
        });
        b.route("/zsacom/app/organization/getStreetByOrgId", call -> organization(b, call, "streetMark", "mark"));
        b.route("/zsacom/app/organization/getHealthCodeByOrganization", call -> organization(b, call, "healthCodeStatus", "healthCodeStatus"));
        b.route("/zsacom/app/employeeCourse/isSuper", call -> {
            if (member(b, call.get("sysUserId"), call.get("organizationId")) == null) {
                return Backend.fail(Backend.FAILED, "不是该企业员工");
            }
            return Backend.ok(Boolean.TRUE.equals(profile(b, call.get("sysUserId")).get("courseAdmin")) ? "0" : "1");
        });
    }

    private static void registerCircle(Backend b) {
        // The campaigns running today.
        b.route("/api/app/foodSafety/getActivityByOrgId", call -> {
            String today = LocalDate.now().toString();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : b.table("home", "activities")) {
                if (today.compareTo(String.valueOf(row.get("beginTime"))) >= 0 && today.compareTo(String.valueOf(row.get("endTime"))) <= 0) {
                    rows.add(row);
                }
            }
            return Backend.ok(rows);
        });
        // The posts of every enterprise (empty organizationId) or of one, newest first, page by page,
        // with their like and comment counts.
        b.route("/api/app/foodSafety/getTopicList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> topic : Backend.where(b.table("home", "topics"), "organizationId", call.get("organizationId"))) {
                Map<String, Object> row = new LinkedHashMap<>(topic);
                row.put("likesCount", String.valueOf(Backend.where(b.table("settings", "likes"), "topicId", Backend.text(topic.get("id"))).size()));
                row.put("commentCount", String.valueOf(Backend.where(b.table("settings", "comments"), "topicId", Backend.text(topic.get("id"))).size()));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((Map<String, Object> x) -> String.valueOf(x.get("createTime")))
                    .thenComparingDouble(x -> Double.parseDouble(Backend.text(x.get("id")))).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        b.route("/api/app/foodSafety/deleteTopic", call -> {
            Map<String, Object> topic = Backend.find(b.table("home", "topics"), "id", call.get("id"));
            if (topic == null) {
                return Backend.fail(Backend.FAILED, "动态不存在");
            }
            b.table("home", "topics").remove(topic);
            return Backend.ok(null);
        });
        b.route("/api/app/foodSafety/shareTopic", call -> {
            Map<String, Object> topic = Backend.find(b.table("home", "topics"), "id", call.get("id"));
            if (topic == null) {
                return Backend.fail(Backend.FAILED, "动态不存在");
            }
            topic.put("shareCount", String.valueOf(Integer.parseInt(String.valueOf(topic.get("shareCount"))) + 1));
            return Backend.ok(null);
        });
        // A new post of the user for the enterprise: its text, its pictures (comma-joined) and the
        // campaign it joins ("-1" for none).
        b.route("/zsacom/app/foodSafety/insertSelective", call -> {
            Map<String, Object> org = Backend.find(b.table("home", "organizations"), "id", call.get("organizationId"));
            Map<String, Object> user = Backend.find(b.table("core", "users"), "id", call.get("userId"));
            if (org == null || user == null) {
                return Backend.fail(Backend.FAILED, "企业或用户不存在");
            }
            if (call.get("topicContent") == null || call.get("topicContent").trim().isEmpty()) {
                return Backend.fail(Backend.FAILED, "请输入动态内容");
            }
            Map<String, Object> activity = Backend.find(b.table("home", "activities"), "id", call.get("activityId"));
            Map<String, Object> topic = new LinkedHashMap<>();
            topic.put("organizationId", call.get("organizationId"));
            topic.put("logo", "zsaImg/org/" + call.get("organizationId") + ".png");
            topic.put("organizationName", org.get("name"));
            topic.put("userName", user.get("name"));
            topic.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            topic.put("topicContent", call.get("topicContent"));
            List<String> img = new ArrayList<>();
            for (String path : String.valueOf(call.get("img")).split(",")) {
                if (!path.isEmpty() && !"null".equals(path)) {
                    img.add(path);
                }
            }
            topic.put("img", img);
            topic.put("shareCount", "0");
            topic.put("activityName", activity == null ? "" : activity.get("title"));
            return Backend.ok(Backend.insert(b.table("home", "topics"), topic));
        });
    }

    private static void registerOrders(Backend b) {
        // The ordering terminal registered under this device's code.
        b.route("/app/pos/selectByCode", call -> {
            for (Map<String, Object> pos : Backend.where(b.table("home", "pos"), "organizationId", call.get("organizationId"))) {
                if (String.valueOf(call.get("deviceCode")).equals(pos.get("deviceCode"))) {
                    return Backend.ok(pos);
                }
            }
            return Backend.fail(Backend.FAILED, "该设备未注册");
        });
        // The orders of one state (orderType 1-4), page by page; finished and closed ones of the
        // days asked for. read=1 marks the page's orders seen.
        b.route("/app/kbOrder/selectOrderList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(b.table("home", "orders"), "orgId", call.get("orgId"))) {
                String day = String.valueOf(row.getOrDefault("updateTime", row.get("createTime"))).substring(0, 10);
                if (String.valueOf(((Number) row.get("orderStatus")).intValue()).equals(call.get("orderType"))
                        && (call.get("startDate") == null || day.compareTo(call.get("startDate")) >= 0)
                        && (call.get("endDate") == null || day.compareTo(call.get("endDate")) <= 0)) {
                    rows.add(row);
                }
            }
            List<Map<String, Object>> page = Backend.page(rows, call.number("page", 1), call.number("pageSize", 10));
            if ("1".equals(call.get("read"))) {
                for (Map<String, Object> row : page) {
                    row.put("shopRead", 1);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", page);
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        // How many waiting and closed orders are not seen yet.
        b.route("/app/kbOrder/selectOrderRead", call -> {
            int wait = 0;
            int off = 0;
            for (Map<String, Object> row : Backend.where(b.table("home", "orders"), "orgId", call.get("orgId"))) {
                if (((Number) row.get("shopRead")).intValue() == 0) {
                    int state = ((Number) row.get("orderStatus")).intValue();
                    wait += state == WAITING ? 1 : 0;
                    off += state == CLOSED ? 1 : 0;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderWait", wait);
            data.put("orderOff", off);
            return Backend.ok(data);
        });
        // Takes (orderOpt 2) or refuses (orderOpt 1) a waiting order.
        b.route("/app/kbOrder/updateOrderStatus", call -> {
            Map<String, Object> order = order(b, call.get("id"), call.get("orgId"));
            Map<String, Object> data = new LinkedHashMap<>();
            if (order == null || ((Number) order.get("orderStatus")).intValue() != WAITING) {
                data.put("optStatus", false);
                data.put("flowMsg", order == null ? "订单不存在" : "订单已处理，请刷新");
                return Backend.ok(data);
            }
            order.put("orderStatus", "2".equals(call.get("orderOpt")) ? READY : CLOSED);
            order.put("shopRead", 0);
            order.put("updateTime", now());
            order.put("deviceId", call.get("deviceId"));
            data.put("optStatus", true);
            data.put("flowMsg", "");
            return Backend.ok(data);
        });
        // The shop's dining tables.
        b.route("/zsacom/app/kbOrderConfig/getOrderTable", call ->
                Backend.ok(Backend.where(b.table("home", "tables"), "organizationId", call.get("organizationId"))));
        // Seats a taken order at one of the shop's tables that holds its party.
        b.route("/app/kbOrder/choseTable", call -> {
            Map<String, Object> order = order(b, call.get("orderId"), call.get("organizationId"));
            if (order == null || ((Number) order.get("orderStatus")).intValue() != READY) {
                return Backend.fail(Backend.FAILED, "订单不在待出餐状态");
            }
            Map<String, Object> table = Backend.find(Backend.where(b.table("home", "tables"), "organizationId", call.get("organizationId")), "id", call.get("tableId"));
            int num = Integer.parseInt(String.valueOf(order.get("num")));
            if (table == null || num < ((Number) table.get("dinnerMin")).intValue() || num > ((Number) table.get("dinnerMax")).intValue()) {
                return Backend.fail(Backend.FAILED, "该桌台不能容纳" + num + "人");
            }
            order.put("tableName", table.get("tableNumber"));
            return Backend.ok(null);
        });
    }

    /**
     * What a login or a change of enterprise answers: the user, the enterprise with its detail and
     * the user's role there, the enterprises the user works for, and the user's columns. The
     * enterprise is null when the user doesn't work for it; all is null for an unknown user.
     */
    static Map<String, Object> account(Backend b, String userId, String organizationId) {
        Map<String, Object> core = Backend.find(b.table("core", "users"), "id", userId);
        if (core == null) {
            return null;
        }
        Map<String, Object> profile = profile(b, userId);
        Map<String, Object> membership = member(b, userId, organizationId);
        Map<String, Object> org = membership == null ? null : Backend.find(b.table("home", "organizations"), "id", organizationId);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", userId);
        user.put("loginName", core.get("loginName"));
        user.put("zhName", core.get("name"));
        user.put("appUserToken", "");
        user.put("userOrganizationId", membership == null ? "" : membership.get("userOrganizationId"));
        for (String field : new String[]{"birth", "icons", "initial", "phone", "phoneAll", "email"}) {
            user.put(field, profile.get(field));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", user);
        List<Map<String, Object>> organizations = new ArrayList<>();
        for (Map<String, Object> row : Backend.where(b.table("home", "memberships"), "userId", userId)) {
            Map<String, Object> one = Backend.find(b.table("home", "organizations"), "id", Backend.text(row.get("organizationId")));
            Map<String, Object> qiye = new LinkedHashMap<>();
            qiye.put("id", one.get("id"));
            qiye.put("name", one.get("name"));
            qiye.put("userOrganizationId", row.get("userOrganizationId"));
            organizations.add(qiye);
        }
        Map<String, Object> loginInfo = new LinkedHashMap<>();
        loginInfo.put("ifCity", org == null ? "0" : org.get("ifCity"));
        loginInfo.put("organizations", organizations);
        data.put("loginInfo", loginInfo);
        if (org != null) {
            Map<String, Object> organization = new LinkedHashMap<>();
            for (String field : new String[]{"id", "name", "fullName", "appTitleName", "enterpriseType", "newEnterpriseType",
                    "chargeArea", "chargeType", "superviseId", "city"}) {
                organization.put(field, org.get(field));
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String field : new String[]{"licenseno", "permitnumberno", "monitorStatus", "isCityBrainOrg"}) {
                detail.put(field, org.get(field));
            }
            Map<String, Object> role = new LinkedHashMap<>();
            role.put("userOrganizationId", membership.get("userOrganizationId"));
            data.put("organization", organization);
            data.put("organizationDetail", detail);
            data.put("roleOrganization", role);
            data.put("isSX", org.get("isSX"));
            data.put("chargeAreaCode", org.get("chargeAreaCode"));
        }
        data.put("appColumnList", Settings.chosenColumns(b, userId));
        data.put("appColumnAll", b.table("settings", "columns"));
        data.put("xyjxRedirectH5", false);
        data.put("xyjxDomainAddress", "");
        return data;
    }

    private static Map<String, Object> profile(Backend b, String userId) {
        Map<String, Object> profile = Backend.find(b.table("home", "profiles"), "userId", userId);
        return profile == null ? new LinkedHashMap<>() : profile;
    }

    private static Map<String, Object> member(Backend b, String userId, String organizationId) {
        return Backend.find(Backend.where(b.table("home", "memberships"), "userId", userId), "organizationId", organizationId);
    }

    private static Object nodeUrl(Backend b, Backend.Call call, String field) {
        Map<String, Object> node = Backend.find(b.table("home", "nodes"), "node", call.get("node"));
        return node == null ? Backend.fail(Backend.FAILED, "节点不存在") : Backend.ok(node.get(field));
    }

    /** The user's messages at the enterprise, newest first. */
    private static List<Map<String, Object>> messages(Backend b, Backend.Call call) {
        List<Map<String, Object>> rows = Backend.where(Backend.where(b.table("home", "messages"), "organizationId", call.get("organizationId")),
                "userId", call.get("userId"));
        rows.sort((x, y) -> String.valueOf(y.get("createTime")).compareTo(String.valueOf(x.get("createTime"))));
        return rows;
    }

    /** One field of the enterprise, answered as {name: value}. */
    private static Object organization(Backend b, Backend.Call call, String field, String name) {
        Map<String, Object> org = Backend.find(b.table("home", "organizations"), "id", call.get("organizationId"));
        if (org == null) {
            return Backend.fail(Backend.FAILED, "企业不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(name, org.get(field));
        return Backend.ok(data);
    }

    private static Map<String, Object> order(Backend b, String id, String orgId) {
        return Backend.find(Backend.where(b.table("home", "orders"), "orgId", orgId), "id", id);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Reads RSA-encrypted Base64 text with the private key kept in the named file beside this class. */
    private static String decrypt(String text, String keyFile) throws Exception {
        String key = new String(Files.readAllBytes(Paths.get("stubs/backend", keyFile)), StandardCharsets.US_ASCII).trim();
        PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(key)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }
}
