// Stand-in for the app's backend (see Backend): an organisation's employees with their departments,
// team groups, duties, food-safety posts, rooms, accounts, health certificates and AI face pictures,
// the people of the personnel list (persons in charge and head chefs), and the members of the
// food-safety posts (safety groups) with their appointment files.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class Employee {
    /** The employee fields a save or an update takes, each from the parameter of the same name. */
    private static final String[] FIELDS = {"name", "sex", "birthday", "education", "duty", "department", "teamGroup",
            "groupId", "appointmentDocument", "loginName", "sysUserId", "healthStatus", "healthBegindate", "healthTime",
            "healthType", "healthImg", "healthNum"};

    static void register(Backend b) {
        // The first commit names one server under several hosts and prefixes; each screen's paths.
        for (String app : new String[]{"/api/app/", "/zsacom/app/", "/platform/app/"}) {
            b.route(app + "department/selectListByOrganizationId", call ->
                    Backend.ok(Backend.where(b.table("employee", "departments"), "organizationId", call.get("organizationId"))));
            b.route(app + "teamGroup/select", call -> {
                List<Map<String, Object>> groups = Backend.where(b.table("employee", "teamGroups"), "organizationId", call.get("organizationId"));
                return Backend.ok(Backend.where(groups, "departmentId", call.get("departmentId")));
            });
        }
        for (String app : new String[]{"/zsacom/app/", "/platform/app/"}) {
            b.route(app + "duty/list", call ->
                    Backend.ok(Backend.where(b.table("employee", "duties"), "organizationId", call.get("organizationId"))));
            b.route(app + "safetyGroup/selectGroupList", call ->
                    Backend.ok(Backend.where(b.table("employee", "safetyGroups"), "organizationId", call.get("organizationId"))));
            b.route(app + "aiFace/selectSecondNode", call ->
                    Backend.ok(Backend.where(b.table("employee", "rooms"), "organizationId", call.get("organizationId"))));
            // One dictionary service: the staff types here, the partner area's types there.
            b.route(app + "dictionary/getDictionaryByType", call -> {
                List<?> items = Backend.where(b.table("employee", "dictionary"), "type", call.get("type"));
                if (items.isEmpty()) {
                    items = Partner.contents(b, call.get("type"));
                }
                if (items == null) {
                    return Backend.fail(Backend.FAILED, "字典不存在");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("items", items);
                return Backend.ok(data);
            });
            b.route(app + "userOrganization/selectById", call -> {
                Map<String, Object> employee = Backend.find(employees(b), "id", call.get("id"));
                return employee == null ? Backend.fail(Backend.FAILED, "员工不存在") : Backend.ok(view(b, employee));
            });
            b.route(app + "userOrganization/save", call -> save(b, call, null));
            b.route(app + "userOrganization/updateByUserIdAndOrgId2", call -> {
                Map<String, Object> employee = Backend.find(employees(b), "id", call.get("id"));
                return employee == null ? Backend.fail(Backend.FAILED, "员工不存在") : save(b, call, employee);
            });
        }
        b.route("/api/app//health/getDictionaryByType", call -> {
            Map<String, Object> entry = Backend.find(b.table("employee", "dictionary"), "type", call.get("type"));
            return Backend.ok(entry == null ? null : entry.get("keyValue"));
        });
        b.route("/platform/app/userOrganization/isExistTel", call ->
                taken(b, call, "phoneAll", call.get("phoneAll")) ? Backend.fail(Backend.FAILED, "该手机号已存在") : Backend.ok(null));
        b.route("/platform/app/userOrganization/isExistIcard", call ->
                taken(b, call, "icardAll", call.get("icardAll")) ? Backend.fail(Backend.FAILED, "该身份证号已存在") : Backend.ok(null));
        // A login name not yet used: "yg" with the organisation and the employee's id.
        b.route("/zsacom/app/userOrganization/getLoginName", call -> {
            Map<String, Object> employee = Backend.find(employees(b), "id", call.get("id"));
            if (employee == null) {
                return Backend.fail(Backend.FAILED, "员工不存在");
            }
            String name = "yg" + employee.get("organizationId") + String.format("%03d", Integer.parseInt(call.get("id")));
            for (int n = 1; Backend.find(employees(b), "loginName", name) != null; n++) {
                name = "yg" + employee.get("organizationId") + String.format("%03d", Integer.parseInt(call.get("id"))) + "_" + n;
            }
            return Backend.ok(name);
        });
        Backend.Route delete = call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            Map<String, Object> employee = Backend.find(employees(b), "id", call.get("id"));
            if (employee == null) {
                return Backend.fail(Backend.FAILED, "员工不存在");
            }
            employees(b).remove(employee);
            return Backend.ok(null);
        };
        b.route("/api/app/userOrganization/deleteById", delete);
        b.route("/app/userOrganization/deleteById", delete);
        b.route("/api/app/kitchen/appEmployeeData", call -> employeeData(b, call));
        b.route("/api/app/QRCode/scanQRCode", call -> {
            Map<String, Object> certificate = certificateOf(b, call.get("url"));
            return certificate == null ? Backend.fail(Backend.FAILED, "无法识别的二维码") : Backend.ok(jkz(b, certificate, ""));
        });
        // Reads the certificate in a photo by the QR code printed on it.
        b.route("/zsaop/picturedistinguish/getPictureWord", call -> {
            String stored = call.files.get("file");
            if (stored == null) {
                return Backend.fail(Backend.FAILED, "没有文件");
            }
            Map<String, Object> certificate = certificateOf(b, qrText(new File("target/backend-files", stored)));
            return certificate == null ? Backend.fail(Backend.FAILED, "未识别到健康证")
                    : Backend.ok(jkz(b, certificate, "zsaImg/files/" + stored));
        });
        b.route("/pro-api/zsabasedata/userOrganization/getEmployeeNewHealthCertificate", call -> {
            Map<String, Object> certificate = Backend.find(b.table("employee", "healthCertificates"), "icard", call.get("icard"));
            if (certificate == null) {
                return Backend.ok(null);
            }
            // the employee's new certificate: of those with this ID card, the latest begun
            for (Map<String, Object> other : Backend.where(b.table("employee", "healthCertificates"), "icard", call.get("icard"))) {
                if (Backend.text(other.get("healthBeginDate")).compareTo(Backend.text(certificate.get("healthBeginDate"))) > 0) {
                    certificate = other;
                }
            }
            Map<String, Object> health = healthCertificate(b, certificate);
            // the photo that the employee asked about saved with this same certificate
            Map<String, Object> employee = Backend.find(employees(b), "id", call.get("userOrganizationId"));
            if (employee != null && !empty((String) employee.get("healthImg")) && certificate.get("healthNum").equals(employee.get("healthNum"))) {
                health.put("healthImg", employee.get("healthImg"));
            }
            return Backend.ok(health);
        });
        for (String ai : new String[]{"/pro-api/zsaai/", "/pro-api/faceai/"}) {
            b.route(ai + "ai/person/image/stranger/device/list", call -> {
                Map<String, Object> device = Backend.find(b.table("employee", "aiDevices"), "organizationId", call.get("organizationId"));
                return Backend.ok(device == null ? "设备不存在" : device);
            });
            b.route(ai + "ai/person/image/get", call ->
                    Backend.ok(Backend.find(b.table("employee", "faces"), "userOrganizationId", call.get("userOrganizationId"))));
        }
        // The face upload answers {success, msg} of its own.
        b.route("/pro-api/zsaai/ai/person/image/add", call -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            Map<String, Object> device = Backend.find(b.table("employee", "aiDevices"), "aiDeviceId", call.get("aiDeviceId"));
            if (call.files.get("file") == null || device == null || Backend.find(employees(b), "id", call.get("userOrganizationId")) == null) {
                answer.put("success", false);
                answer.put("msg", device == null ? "设备不存在" : "人员或照片不存在");
                return answer;
            }
            List<Map<String, Object>> faces = b.table("employee", "faces");
            faces.removeAll(Backend.where(faces, "userOrganizationId", call.get("userOrganizationId")));
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("userOrganizationId", call.get("userOrganizationId"));
            face.put("compressImgUrl", "zsaImg/files/" + call.files.get("file"));
            Backend.insert(faces, face);
            answer.put("success", true);
            answer.put("msg", "上传成功");
            return answer;
        });
        people(b);
        safetyGroups(b);
    }

    private static List<Map<String, Object>> employees(Backend b) {
        return b.table("employee", "employees");
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** Another employee of the organisation (not userOrganizationId) has this value. */
    private static boolean taken(Backend b, Backend.Call call, String field, String value) {
        for (Map<String, Object> row : Backend.where(employees(b), "organizationId", call.get("organizationId"))) {
            if (value != null && value.equals(row.get(field)) && !Backend.text(row.get("id")).equals(call.get("userOrganizationId"))) {
                return true;
            }
        }
        return false;
    }

    /** Adds (employee null) or updates an employee: the fields sent and not empty; a new one's id is the answer. */
    private static Map<String, Object> save(Backend b, Backend.Call call, Map<String, Object> employee) {
        String name = call.get("name");
        if (employee == null && (empty(name) || empty(call.get("phone")) || empty(call.get("icard")))) {
            return Backend.fail(Backend.FAILED, "姓名、手机号和身份证号不能为空");
        }
        if (employee != null && name != null && name.trim().isEmpty()) {
            return Backend.fail(Backend.FAILED, "姓名不能为空");
        }
        if (employee != null) {
            call.params.put("userOrganizationId", Backend.text(employee.get("id")));
        }
        if (taken(b, call, "phoneAll", call.get("phone"))) {
            return Backend.fail(Backend.FAILED, "该手机号已存在");
        }
        if (taken(b, call, "icardAll", call.get("icard"))) {
            return Backend.fail(Backend.FAILED, "该身份证号已存在");
        }
        boolean added = employee == null;
        if (added) {
            employee = new LinkedHashMap<>();
            employee.put("organizationId", call.get("organizationId"));
            employee.put("asList", new ArrayList<>());
            employee.put("needCard", true);
            employee.put("atWork", false);
        }
        for (String field : FIELDS) {
            if (!empty(call.get(field))) {
                employee.put(field, call.get(field));
            }
        }
        if (!empty(call.get("phone"))) {
            employee.put("phoneAll", call.get("phone"));
        }
        if (!empty(call.get("icard"))) {
            employee.put("icardAll", call.get("icard"));
        }
        if (call.get("nodeIds") != null) {
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (String node : call.get("nodeIds").split(",")) {
                if (!node.isEmpty()) {
                    Map<String, Object> room = new LinkedHashMap<>();
                    room.put("nodeId", node);
                    rooms.add(room);
                }
            }
            employee.put("asList", rooms);
        }
        if (added) {
            return Backend.ok(Backend.insert(employees(b), employee).get("id"));
        }
        return Backend.ok(null);
    }

    /** The employee as the screens read it, with the names of its department, group, duty and the like. */
    private static Map<String, Object> view(Backend b, Map<String, Object> employee) {
        Map<String, Object> view = new LinkedHashMap<>(employee);
        view.put("departmentName", name(b, "departments", employee.get("department"), "name"));
        view.put("teamGroupName", name(b, "teamGroups", employee.get("teamGroup"), "name"));
        view.put("dutyName", name(b, "duties", employee.get("duty"), "name"));
        view.put("educationName", name(b, "dictionary", employee.get("education"), "keyValue"));
        view.put("healthTypeName", name(b, "dictionary", employee.get("healthType"), "keyValue"));
        return view;
    }

    private static Object name(Backend b, String table, Object id, String field) {
        Map<String, Object> row = Backend.find(b.table("employee", table), "id", id == null ? null : String.valueOf(id));
        return row == null ? "" : row.get(field);
    }

    /**
     * One page of the organisation's employees matching name (part of it), department and group,
     * those with an attendance card in list and the others in sysList, with the head counts.
     */
    private static Map<String, Object> employeeData(Backend b, Backend.Call call) {
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> row : Backend.where(employees(b), "organizationId", call.get("organizationId"))) {
            if (String.valueOf(row.get("name")).contains(call.get("name") == null ? "" : call.get("name"))
                    && (empty(call.get("department")) || call.get("department").equals(row.get("department")))
                    && (empty(call.get("teamGroup")) || call.get("teamGroup").equals(row.get("teamGroup")))) {
                matching.add(view(b, row));
            }
        }
        List<Map<String, Object>> card = new ArrayList<>();
        List<Map<String, Object>> noCard = new ArrayList<>();
        int atWork = 0;
        for (Map<String, Object> row : matching) {
            boolean needCard = Boolean.TRUE.equals(row.get("needCard"));
            (needCard ? card : noCard).add(row);
            if (needCard && Boolean.TRUE.equals(row.get("atWork"))) {
                atWork++;
            }
        }
        int page = call.number("page", 1);
        int size = call.number("pageSize", 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalPage", matching.size());
        data.put("needNum", card.size());
        data.put("realNum", atWork);
        data.put("list", Backend.page(card, page, size));
        data.put("sysList", Backend.page(noCard, page, size));
        return Backend.ok(data);
    }

    /** The certificate whose number a scanned text names ("...number=JKZ-..."), if any. */
    private static Map<String, Object> certificateOf(Backend b, String text) {
        if (text == null || !text.contains("number=")) {
            return null;
        }
        String number = text.substring(text.indexOf("number=") + 7).split("&")[0];
        return Backend.find(b.table("employee", "healthCertificates"), "healthNum", number);
    }

    /** The text of the QR code in a picture, or null. */
    private static String qrText(File picture) throws Exception {
        BufferedImage image = ImageIO.read(picture);
        if (image == null) {
            return null;
        }
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** A certificate as the health-certificate scan reads it. */
    private static Map<String, Object> jkz(Backend b, Map<String, Object> certificate, String picUrl) {
        Map<String, Object> jkz = new LinkedHashMap<>();
        jkz.put("id", certificate.get("healthType"));
        jkz.put("type", name(b, "dictionary", certificate.get("healthType"), "keyValue"));
        jkz.put("name", certificate.get("name"));
        jkz.put("sex", certificate.get("sex"));
        jkz.put("cardId", certificate.get("icard"));
        jkz.put("number", certificate.get("healthNum"));
        jkz.put("mechanism", certificate.get("healthFrom"));
        jkz.put("date", certificate.get("healthBeginDate"));
        jkz.put("effectiveDate", certificate.get("healthExpireDate"));
        jkz.put("picUrl", picUrl);
        return jkz;
    }

    /** A certificate as the employee screen reads it, the electronic certificate's fields within. */
    private static Map<String, Object> healthCertificate(Backend b, Map<String, Object> certificate) {
        Map<String, Object> health = new LinkedHashMap<>(certificate);
        health.put("healthTypeName", name(b, "dictionary", certificate.get("healthType"), "keyValue"));
        Map<String, Object> electronic = new LinkedHashMap<>();
        for (String field : new String[]{"name", "sex", "age", "healthNum", "healthFrom", "healthBeginDate"}) {
            electronic.put(field, certificate.get(field));
        }
        electronic.put("healthTypeName", health.get("healthTypeName"));
        electronic.put("validityTime", certificate.get("healthExpireDate"));
        health.put("ehealthCertificate", electronic);
        return health;
    }

    /**
     * The personnel list: persons in charge (type 6, one per organisation) and head chefs (type 3)
     * kept here; employees (type 1) and food-safety administrators (type 2, the employees holding
     * the 食安管理员 post) come from the employees.
     */
    private static void people(Backend b) {
        String game = "/pro-asian-game-api/activity-server/organizationAsianGames/";
        b.route(game + "getTypeById", call -> {
            Map<String, Object> org = Backend.find(b.table("employee", "asianGameOrgs"), "id", call.get("id"));
            return org == null ? Backend.fail(Backend.FAILED, "机构不存在") : Backend.ok(org.get("type"));
        });
        b.route(game + "getPeopleInfoByOrganizationId", call -> {
            List<Map<String, Object>> rows = Backend.where(Backend.where(b.table("employee", "asianGamePeople"),
                    "organizationId", call.get("id")), "type", call.get("type"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", Backend.page(rows, call.number("pageNo", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        b.route(game + "saveOrUpdateCooker", call -> savePerson(b, call, "3"));
        b.route(game + "saveOrUpdateResponsiblePeople", call -> savePerson(b, call, "6"));
        b.route(game + "delCooker", call -> deletePerson(b, call, "3"));
        b.route(game + "delResponsiblePeople", call -> deletePerson(b, call, "6"));
        b.route("/pro-api/zsabasedata/food/peopleInfo/getPeopleInfo", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(employees(b), "organizationId", call.get("organizationId"))) {
                if ("1".equals(call.get("type")) || "食安管理员".equals(name(b, "safetyGroups", row.get("groupId"), "name"))) {
                    Map<String, Object> person = new LinkedHashMap<>();
                    person.put("id", row.get("id"));
                    person.put("name", row.get("name"));
                    person.put("phone", row.get("phoneAll"));
                    rows.add(person);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
    }

    private static Map<String, Object> savePerson(Backend b, Backend.Call call, String type) {
        if (empty(call.get("saper")) || empty(call.get("remark"))) {
            return Backend.fail(Backend.FAILED, "姓名和手机号不能为空");
        }
        List<Map<String, Object>> people = b.table("employee", "asianGamePeople");
        List<Map<String, Object>> ofType = Backend.where(Backend.where(people, "organizationId", call.get("organizationId")), "type", type);
        Map<String, Object> person;
        if (call.get("id") != null) {
            person = Backend.find(ofType, "id", call.get("id"));
            if (person == null) {
                return Backend.fail(Backend.FAILED, "记录不存在");
            }
        } else {
            if ("6".equals(type) && !ofType.isEmpty()) {
                return Backend.fail(Backend.FAILED, "负责人已存在");
            }
            person = new LinkedHashMap<>();
            person.put("organizationId", call.get("organizationId"));
            person.put("type", type);
            Backend.insert(people, person);
        }
        person.put("name", call.get("saper"));
        person.put("phone", call.get("remark"));
        return Backend.ok(null);
    }

    private static Map<String, Object> deletePerson(Backend b, Backend.Call call, String type) {
        List<Map<String, Object>> people = b.table("employee", "asianGamePeople");
        Map<String, Object> person = Backend.find(Backend.where(people, "type", type), "id", call.get("id"));
        if (person == null) {
            return Backend.fail(Backend.FAILED, "记录不存在");
        }
        people.remove(person);
        return Backend.ok(null);
    }

    /**
     * The food-safety posts (食安小组): an employee holds the post its groupId names; a member's id
     * is the employee's. Posts -3 (食安管理员) and -4 (食品安全总监) need an appointment file.
     */
    private static void safetyGroups(Backend b) {
        String group = "/svc/app/safetyGroup/";
        b.route(group + "selectGroupDetails", call -> {
            Map<String, Object> post = Backend.find(Backend.where(b.table("employee", "safetyGroups"), "organizationId",
                    call.get("organizationId")), "id", call.get("groupId"));
            if (post == null) {
                return Backend.fail(Backend.FAILED, "岗位不存在");
            }
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(employees(b), "groupId", call.get("groupId"))) {
                Map<String, Object> member = member(b, row);
                member.put("id", row.get("id"));
                members.add(member);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", post.get("name"));
            data.put("userList", members);
            return Backend.ok(data);
        });
        // The organisation's employees whose name holds the word, to choose from.
        b.route(group + "selectUserList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : Backend.where(employees(b), "organizationId", call.get("organizationId"))) {
                if (String.valueOf(row.get("name")).contains(call.get("name") == null ? "" : call.get("name"))) {
                    rows.add(member(b, row));
                }
            }
            return Backend.ok(rows);
        });
        // Renames the post and makes the listed employees its members, and only them.
        b.route(group + "updateGroup", call -> {
            Map<String, Object> post = Backend.find(Backend.where(b.table("employee", "safetyGroups"), "organizationId",
                    call.get("organizationId")), "id", call.get("id"));
            if (post == null) {
                return Backend.fail(Backend.FAILED, "岗位不存在");
            }
            List<Map<String, Object>> users = new Gson().fromJson(call.get("userJsons"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (empty(call.get("name")) || users == null || users.isEmpty()) {
                return Backend.fail(Backend.FAILED, "岗位名称和人员不能为空");
            }
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> user : users) {
                Map<String, Object> employee = Backend.find(Backend.where(employees(b), "organizationId", call.get("organizationId")),
                        "id", Backend.text(user.get("userId")));
                if (employee == null) {
                    return Backend.fail(Backend.FAILED, "员工不存在");
                }
                chosen.add(employee);
            }
            for (Map<String, Object> row : Backend.where(employees(b), "groupId", call.get("id"))) {
                row.put("groupId", "");
            }
            for (Map<String, Object> employee : chosen) {
                employee.put("groupId", call.get("id"));
            }
            post.put("name", call.get("name").trim());
            return Backend.ok(null);
        });
        b.route(group + "deleteUser", call -> {
            Map<String, Object> employee = Backend.find(employees(b), "id", call.get("id"));
            if (employee == null || empty((String) employee.get("groupId"))) {
                return Backend.fail(Backend.FAILED, "该人员不在岗位中");
            }
            employee.put("groupId", "");
            return Backend.ok(null);
        });
        b.route(group + "delete", call -> {
            Map<String, Object> post = Backend.find(b.table("employee", "safetyGroups"), "id", call.get("groupId"));
            if (post == null) {
                return Backend.fail(Backend.FAILED, "岗位不存在");
            }
            b.table("employee", "safetyGroups").remove(post);
            for (Map<String, Object> row : Backend.where(employees(b), "groupId", call.get("groupId"))) {
                row.put("groupId", "");
            }
            return Backend.ok(null);
        });
        String person = "/svc/app/userOrganization/";
        b.route(person + "existsAppointmentDocument", call -> {
            Map<String, Object> employee = Backend.find(Backend.where(employees(b), "organizationId", call.get("organizationId")),
                    "id", call.get("userOrganizationId"));
            return employee == null ? Backend.fail(Backend.FAILED, "员工不存在")
                    : Backend.ok(!empty((String) employee.get("appointmentDocument")));
        });
        b.route(person + "saveAppointmentDocument", call -> {
            Map<String, Object> employee = Backend.find(employees(b), "id", call.get("userOrganizationId"));
            if (employee == null) {
                return Backend.fail(Backend.FAILED, "员工不存在");
            }
            if (empty(call.get("appointmentDocument"))) {
                return Backend.fail(Backend.FAILED, "请上传委派文件");
            }
            employee.put("appointmentDocument", call.get("appointmentDocument"));
            return Backend.ok(null);
        });
    }

    /** An employee as the post screens read it (ShianTeamMo). */
    private static Map<String, Object> member(Backend b, Map<String, Object> employee) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("userId", employee.get("id"));
        member.put("userOrganizationId", employee.get("id"));
        member.put("organizationId", employee.get("organizationId"));
        member.put("name", employee.get("name"));
        member.put("phoneAll", employee.get("phoneAll"));
        member.put("dutyName", name(b, "duties", employee.get("duty"), "name"));
        member.put("appointmentDocument", employee.get("appointmentDocument"));
        return member;
    }
}
