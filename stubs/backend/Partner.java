// Stand-in for the app's backend (see Backend): the firms that enterprises and school canteens
// cooperate with (one register of firms by business licence number, and each canteen's
// cooperations with them), the cooperation types, and a campus canteen's deliveries with the
// archive of their foods.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Partner {
    /** The enterprise side's names of a firm's fields, each with the campus name it is kept under. */
    private static final String[][] FIRM = {{"fullName", "partnerName"}, {"licenseno", "licenseNo"},
            {"businessLicensePeriod", "licenseDate"}, {"licenseImg", "licenseImg"}, {"detailAddress", "partnerAddress"},
            {"sellLicence", "businessPermitNo"}, {"licensePeriod", "businessPermitDate"}, {"permitnumberImg", "businessPermitImg"},
            {"productionLicence", "productionPermitNo"}, {"productionLicensePeriod", "productionPermitDate"},
            {"permitnumberno", "permitnumberno"}, {"province", "province"}, {"provinceName", "provinceName"}, {"city", "city"},
            {"cityName", "cityName"}, {"area", "area"}, {"areaName", "areaName"}, {"street", "street"}, {"streetName", "streetName"}};
    /** The campus names of a firm's fields that the campus add form sends. */
    private static final String[] CAMPUS_FIRM = {"partnerName", "licenseNo", "licenseDate", "licenseImg", "partnerAddress",
            "businessPermitNo", "businessPermitDate", "businessPermitImg", "productionPermitNo", "productionPermitDate",
            "productionPermitImg", "province", "provinceName", "city", "cityName", "area", "areaName"};
    /** The enterprise side's names of a cooperation's fields, each with the campus name. */
    private static final String[][] COOPERATION = {{"organizationReceiveId", "canteenId"}, {"organizationProvideId", "partnerId"},
            {"type", "cooperateType"}, {"majorGoodsId", "mainContentValue"}, {"majorGoods", "mainContentName"},
            {"provideName", "principalName"}, {"providePhone", "principalPhone"}, {"provideIdcode", "principalCard"},
            {"provideIdcodeImg", "principalCardImg"}, {"compactImg", "agreementImg"}, {"explain", "comment"},
            {"beginTime", "startTime"}, {"endTime", "endTime"}, {"createUser", "createUser"}};
    /** The cooperation fields the campus add and edit forms send. */
    private static final String[] CAMPUS_COOPERATION = {"canteenId", "partnerId", "cooperateType", "mainContentValue",
            "mainContentName", "principalName", "principalPhone", "principalCard", "principalCardImg", "agreementImg",
            "comment", "startTime", "endTime", "createUser"};
    /** The cooperation type whose main contents are the "scfl" dictionary rather than its own list. */
    private static final String PRODUCER = "84";

    static void register(Backend b) {
        // ---- the enterprise side ----
        // Dictionary group 27, the cooperation types, in the fields of both beans that read it.
        Backend.Route groups = call -> {
            if (!"27".equals(call.get("id"))) {
                return Backend.fail(Backend.FAILED, "字典不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> type : b.table("partner", "types")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", type.get("typeValue"));
                item.put("type", type.get("typeValue"));
                item.put("value", type.get("dictName"));
                item.put("typeValue", type.get("typeValue"));
                item.put("dictName", type.get("dictName"));
                out.add(item);
            }
            return Backend.ok(out);
        };
        b.route("/app/dictionary/selectGroupList", groups);
        b.route("/zsacom/app/dictionary/selectGroupList", groups);
        Backend.Route partnerships = call -> {
            if (!b.permitted(call)) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            List<Map<String, Object>> rows = rows(b, call.get("organizationReceiveId"), call.get("type"), call.get("fullName"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rows", Backend.page(rows, call.number("page", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        };
        b.route("/app/partnership/selectPartnershipOrganizationListByOrganizationId", partnerships);
        b.route("/zsacom/app/partnership/selectPartnershipOrganizationListByOrganizationId", partnerships);
        // A registered firm by licence number, in the enterprise's names; null when none is.
        b.route("/api/app/partnership/selectOrganizationDetailByLicenseno", call -> {
            if (empty(call.get("licenseno"))) {
                return Backend.fail(Backend.FAILED, "请输入营业执照号");
            }
            Map<String, Object> firm = Backend.find(b.table("partner", "firms"), "licenseNo", call.get("licenseno").trim());
            if (firm == null) {
                return Backend.ok(null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", firm.get("id"));
            for (String[] name : FIRM) {
                data.put(name[0], firm.get(name[1]));
            }
            return Backend.ok(data);
        });
        b.route("/api/app/partnership/insertPartnershipOranizationDetail", call -> {
            Map<String, Object> firm = new LinkedHashMap<>();
            for (String[] name : FIRM) {
                firm.put(name[1], call.get(name[0]));
            }
            return addFirm(b, firm);
        });
        b.route("/zsacom/app/partnership/insertPartnership", call -> {
            Map<String, Object> cooperation = new LinkedHashMap<>();
            for (String[] name : COOPERATION) {
                cooperation.put(name[1], call.get(name[0]));
            }
            return addCooperation(b, cooperation);
        });
        b.route("/zsacom/app/partnership/selectPartnershipOrganizationDetail", call -> detail(b, call.get("id")));
        // The ZSL chain's copy of a new supplier (node "1" only): kept per organisation.
        Backend.Route zsl = call -> {
            if (empty(call.get("organizationId")) || empty(call.get("gysUniformCode")) || empty(call.get("gysName"))) {
                return Backend.fail(Backend.FAILED, "参数错误");
            }
            Map<String, Object> supplier = new LinkedHashMap<>(call.params);
            supplier.put("kind", call.path.substring(call.path.lastIndexOf('/') + 1));
            return Backend.ok(Backend.insert(b.table("partner", "zslSuppliers"), supplier).get("id"));
        };
        b.route("/pro-api/zsaledger/third/zsl/companyCustomer", zsl);
        b.route("/pro-api/zsaledger/third/zsl/companyRecordAdd", zsl);

        // ---- the campus side ----
        String campus = "/pro-school-api/";
        b.route(campus + "school-common-base/data/sysDictType/getListByParentType", call ->
                "cooperate_type".equals(call.get("type")) ? Backend.ok(b.table("partner", "types")) : Backend.fail(Backend.FAILED, "字典不存在"));
        b.route(campus + "school-common-base/data/sysDictData/getListByDictType", call ->
                "scfl".equals(call.get("dictType")) ? Backend.ok(b.table("partner", "scfl")) : Backend.fail(Backend.FAILED, "字典不存在"));
        b.route(campus + "school-canteen-base/partner/canteenCooperateContent/getCanteenCooperateContentListForApp", call -> {
            List<Map<String, Object>> rows = rows(b, call.get("canteenId"), call.get("cooperateType"), call.get("partnerName"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", Backend.page(rows, call.number("pageNo", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        b.route(campus + "school-canteen-base/partner/sysPartner/getOneByLicenseNo", call -> {
            if (empty(call.get("licenseNo"))) {
                return Backend.fail(Backend.FAILED, "请输入营业执照号");
            }
            return Backend.ok(Backend.find(b.table("partner", "firms"), "licenseNo", call.get("licenseNo").trim()));
        });
        b.route(campus + "school-canteen-base/partner/sysPartner/addForApp", call -> addFirm(b, pick(call, CAMPUS_FIRM)));
        b.route(campus + "school-canteen-base/partner/canteenCooperateContent/addForApp", call -> addCooperation(b, pick(call, CAMPUS_COOPERATION)));
        b.route(campus + "school-canteen-base/partner/sysPartner/getPartnerDetail", call -> {
            Map<String, Object> firm = Backend.find(b.table("partner", "firms"), "id", call.get("partnerId"));
            return firm == null ? Backend.fail(Backend.FAILED, "合作商不存在") : Backend.ok(firm);
        });
        b.route(campus + "school-canteen-base/partner/canteenCooperateContent/detail", call -> detail(b, call.get("id")));
        b.route(campus + "school-canteen-base/partner/canteenCooperateContent/update", call -> {
            Map<String, Object> cooperation = Backend.find(b.table("partner", "cooperations"), "id", call.get("id"));
            if (cooperation == null) {
                return Backend.fail(Backend.FAILED, "合作关系不存在");
            }
            Map<String, Object> changed = new LinkedHashMap<>(cooperation);
            changed.putAll(pick(call, CAMPUS_COOPERATION));
            String refusal = refusal(b, changed);
            if (refusal != null) {
                return Backend.fail(Backend.FAILED, refusal);
            }
            cooperation.putAll(changed);
            return Backend.ok(null);
        });

        // A canteen's deliveries, each with the foods it brought and their archive.
        b.route(campus + "school-canteen-base/app/purchaseSend/getSendListByPage", call -> {
            List<Map<String, Object>> rows = Backend.where(b.table("partner", "deliveries"), "canteenId", call.get("canteenId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", Backend.page(rows, call.number("pageNo", 1), call.number("pageSize", 10)));
            data.put("total", rows.size());
            return Backend.ok(data);
        });
        b.route(campus + "school-canteen-base/app/purchaseSend/getSendDetail", call -> {
            Map<String, Object> delivery = Backend.find(b.table("partner", "deliveries"), "sendId", call.get("sendId"));
            if (delivery == null || !String.valueOf(call.get("orderId")).equals(Backend.text(delivery.get("orderId")))) {
                return Backend.fail(Backend.FAILED, "配送单不存在");
            }
            return Backend.ok(delivery);
        });
        // Accepting a delivery: only the canteen that ordered it can, and only once.
        b.route(campus + "school-canteen-base/app/purchaseSend/updateChecked", call -> {
            Map<String, Object> delivery = Backend.find(b.table("partner", "deliveries"), "sendId", call.get("id"));
            if (delivery == null || !String.valueOf(call.get("orderOrganizationId")).equals(Backend.text(delivery.get("canteenId")))) {
                return Backend.fail(Backend.FAILED, "配送单不存在");
            }
            if ("1".equals(Backend.text(delivery.get("checkStatus")))) {
                return Backend.fail(Backend.FAILED, "配送单已查验");
            }
            delivery.put("checkStatus", 1);
            delivery.put("orderStatusName", "已验收");
            delivery.put("checkUser", call.get("updateUser"));
            delivery.put("checkTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return Backend.ok(null);
        });
        b.route(campus + "school-canteen-base/app/purchaseSend/getPurchaseFoodFile", call -> {
            for (Map<String, Object> delivery : b.table("partner", "deliveries")) {
                for (Object food : (List<?>) delivery.get("checkMaterialList")) {
                    if (String.valueOf(call.get("id")).equals(Backend.text(((Map<?, ?>) food).get("id")))) {
                        return Backend.ok(food);
                    }
                }
            }
            return Backend.fail(Backend.FAILED, "档案不存在");
        });
        // Refusing a delivery sets the order's status the screen sends.
        b.route("/canteen/app/warehous/updateStatus", call -> {
            Map<String, Object> delivery = Backend.find(b.table("partner", "deliveries"), "sendId", call.get("id"));
            if (delivery == null) {
                return Backend.fail(Backend.FAILED, "配送单不存在");
            }
            if (empty(call.get("orderStatus"))) {
                return Backend.fail(Backend.FAILED, "参数错误");
            }
            delivery.put("orderStatus", Integer.parseInt(call.get("orderStatus")));
            delivery.put("orderStatusName", "验收不通过");
            return Backend.ok(null);
        });
    }

    /** Registers a firm under a licence number not yet registered; answers its id. */
    private static Object addFirm(Backend b, Map<String, Object> firm) {
        if (empty(firm.get("licenseNo"))) {
            return Backend.fail(Backend.FAILED, "请输入营业执照号");
        }
        if (empty(firm.get("partnerName"))) {
            return Backend.fail(Backend.FAILED, "请输入合作商名称");
        }
        if (empty(firm.get("licenseImg"))) {
            return Backend.fail(Backend.FAILED, "请上传营业执照");
        }
        for (String[] name : FIRM) {
            firm.putIfAbsent(name[1], "");
            firm.replace(name[1], null, "");
        }
        List<Map<String, Object>> firms = b.table("partner", "firms");
        if (Backend.find(firms, "licenseNo", String.valueOf(firm.get("licenseNo"))) != null) {
            return Backend.fail(Backend.FAILED, "该营业执照号已登记");
        }
        return Backend.ok(Backend.insert(firms, firm).get("id"));
    }

    /** Records a canteen's cooperation with a registered firm; answers its id and the firm's name. */
    private static Object addCooperation(Backend b, Map<String, Object> cooperation) {
        String refusal = refusal(b, cooperation);
        if (refusal != null) {
            return Backend.fail(Backend.FAILED, refusal);
        }
        for (Map<String, Object> row : Backend.where(b.table("partner", "cooperations"), "canteenId", String.valueOf(cooperation.get("canteenId")))) {
            if (String.valueOf(cooperation.get("partnerId")).equals(Backend.text(row.get("partnerId")))) {
                return Backend.fail(Backend.FAILED, "已有合作关系");
            }
        }
        Map<String, Object> added = Backend.insert(b.table("partner", "cooperations"), cooperation);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", added.get("id"));
        data.put("organizationProvideName", firm(b, added).get("partnerName"));
        return Backend.ok(data);
    }

    /** Why a cooperation can't be kept as it stands, or null. */
    private static String refusal(Backend b, Map<String, Object> cooperation) {
        if (firm(b, cooperation) == null) {
            return "合作商不存在";
        }
        if (type(b, cooperation.get("cooperateType")) == null) {
            return "请选择合作类型";
        }
        if (empty(cooperation.get("principalName")) || empty(cooperation.get("principalPhone"))) {
            return "请填写负责人及联系电话";
        }
        if (!empty(cooperation.get("startTime")) && !empty(cooperation.get("endTime"))
                && String.valueOf(cooperation.get("endTime")).compareTo(String.valueOf(cooperation.get("startTime"))) < 0) {
            return "终止合作时间不能早于开始合作时间";
        }
        return null;
    }

    /** A canteen's cooperations as list rows, by type and by a part of the firm's name. */
    private static List<Map<String, Object>> rows(Backend b, String canteenId, String type, String name) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> cooperation : Backend.where(b.table("partner", "cooperations"), "canteenId", empty(canteenId) ? "-" : canteenId)) {
            Map<String, Object> firm = firm(b, cooperation);
            if ((empty(type) || type.equals(Backend.text(cooperation.get("cooperateType"))))
                    && (empty(name) || String.valueOf(firm.get("partnerName")).contains(name))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", cooperation.get("id"));
                row.put("partnerId", cooperation.get("partnerId"));
                row.put("partnerName", firm.get("partnerName"));
                row.put("cooperateTypeName", type(b, cooperation.get("cooperateType")).get("dictName"));
                row.put("mainContentName", cooperation.get("mainContentName"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** One cooperation with its firm's fields and its type's name. */
    private static Object detail(Backend b, String id) {
        Map<String, Object> cooperation = Backend.find(b.table("partner", "cooperations"), "id", id);
        if (cooperation == null) {
            return Backend.fail(Backend.FAILED, "合作关系不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>(firm(b, cooperation));
        data.putAll(cooperation);
        data.put("cooperateTypeName", type(b, cooperation.get("cooperateType")).get("dictName"));
        data.put("principalNameAll", cooperation.get("principalName"));
        data.put("principalPhoneAll", cooperation.get("principalPhone"));
        return Backend.ok(data);
    }

    /** The entries of a dictionary type of the partner area, or null for an unknown type. */
    static List<?> contents(Backend b, String typeValue) {
        Map<String, Object> type = type(b, typeValue);
        if (type == null) {
            return null;
        }
        return PRODUCER.equals(typeValue) ? b.table("partner", "scfl") : (List<?>) type.get("sysDictDataDTOList");
    }

    private static Map<String, Object> type(Backend b, Object typeValue) {
        return Backend.find(b.table("partner", "types"), "typeValue", typeValue == null ? null : String.valueOf(typeValue));
    }

    private static Map<String, Object> firm(Backend b, Map<String, Object> cooperation) {
        return Backend.find(b.table("partner", "firms"), "id", cooperation.get("partnerId") == null ? null : String.valueOf(cooperation.get("partnerId")));
    }

    private static Map<String, Object> pick(Backend.Call call, String[] names) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String name : names) {
            if (call.params.containsKey(name)) {
                out.put(name, call.get(name));
            }
        }
        return out;
    }

    private static boolean empty(Object value) {
        return value == null || String.valueOf(value).trim().isEmpty();
    }
}
