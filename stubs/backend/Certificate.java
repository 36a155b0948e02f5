// Stand-in for the app's backend (see Backend): an organisation's licences (one record of number and
// picture fields), its HACCP/ISO certificates, and the two picture sets of its food-safety
// organisation.
package backend;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Certificate {
    /** The licence fields the app reads and writes, each number with its picture. */
    static final List<String> LICENCE_FIELDS = Arrays.asList("licenseno", "licenseImg", "permitnumberno",
            "permitnumberImg", "licensePeriod", "idcard", "idcardImg", "sellLicence", "sellLicenceImg",
            "productionLicence", "productionLicenceImg");

    static void register(Backend b) {
        // The seeded records' pictures go where the stand-in keeps uploaded files.
        File[] pictures = new File("stubs/backend/data/certificate-files").listFiles();
        for (int i = 0; pictures != null && i < pictures.length; i++) {
            try {
                new File("target/backend-files").mkdirs();
                Files.copy(pictures[i].toPath(), new File("target/backend-files", pictures[i].getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        b.route("/zsacom/app/organization/selectOrganizationLicense", call -> {
            if (!holds(b, call.get("permissionUserId"), call.get("permissionCode"))) {
                return Backend.fail(Backend.FAILED, "暂无权限");
            }
            Map<String, Object> licence = licence(b, call.get("organizationId"));
            if (licence == null) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>(licence);
            data.put("icardAll", licence.get("idcard"));
            return Backend.ok(data);
        });
        b.route("/zsacom/app/organization/updateOrganizationLicense", call -> {
            Map<String, Object> licence = licence(b, call.get("organizationId"));
            if (licence == null) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            for (String field : LICENCE_FIELDS) {
                if (call.params.containsKey(field)) {
                    licence.put(field, call.get(field));
                }
            }
            return Backend.ok(licence);
        });
        b.route("/pro-api/zsastatistics/systemIdentify/getIdentifyImgByCondition", call ->
                Backend.ok(Backend.where(b.table("certificate", "identifies"), "organizationId", call.get("organizationId"))));
        // One HACCP (type 1) or ISO22000 (type 2) certificate per organisation: added, or replaced.
        b.route("/pro-api/zsastatistics/systemIdentify/insertOrUpdate", call -> {
            String type = call.get("identifyType");
            if (!"1".equals(type) && !"2".equals(type)) {
                return Backend.fail(Backend.FAILED, "认证类型错误");
            }
            if (call.get("identifyNumber") == null || call.get("identifyNumber").isEmpty()) {
                return Backend.fail(Backend.FAILED, "证书号码不能为空");
            }
            if (!known(b, call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            List<Map<String, Object>> identifies = b.table("certificate", "identifies");
            Map<String, Object> identify = null;
            for (Map<String, Object> row : Backend.where(identifies, "organizationId", call.get("organizationId"))) {
                if (type.equals(Backend.text(row.get("identifyType")))) {
                    identify = row;
                }
            }
            if (identify == null) {
                identify = new LinkedHashMap<>();
                identify.put("organizationId", call.get("organizationId"));
                identify.put("identifyType", Integer.parseInt(type));
                Backend.insert(identifies, identify);
            }
            identify.put("identifyNumber", call.get("identifyNumber"));
            identify.put("identifyPic", call.get("identifyPic"));
            return Backend.ok(identify);
        });
        // The pictures of one set (type 422981 or 422961) as a one-element list of a comma-separated
        // string; an empty list when the set was never saved.
        b.route("/service/app/organization/getImgByType", call -> {
            if (!known(b, call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            List<String> data = new ArrayList<>();
            Map<String, Object> set = pictureSet(b, call.get("organizationId"), call.get("type"));
            if (set != null) {
                data.add(String.valueOf(set.get("imgs")));
            }
            return Backend.ok(data);
        });
        b.route("/service/app/organization/uploadRulesImgs", call -> {
            if (!known(b, call.get("organizationId"))) {
                return Backend.fail(Backend.FAILED, "机构不存在");
            }
            savePictureSet(b, call.get("organizationId"), "422981", call.get("imgs1"));
            savePictureSet(b, call.get("organizationId"), "422961", call.get("imgs2"));
            return Backend.ok(null);
        });
    }

    /** An organisation is known when some user belongs to it. */
    static boolean known(Backend b, String organizationId) {
        return Backend.find(b.table("core", "users"), "organizationId", organizationId) != null;
    }

    static boolean holds(Backend b, String userId, String code) {
        Map<String, Object> user = Backend.find(b.table("core", "users"), "id", userId);
        return user != null && ((List<?>) user.get("permissions")).contains(code);
    }

    /** The licence record of a known organisation, made empty on first use. */
    static Map<String, Object> licence(Backend b, String organizationId) {
        if (!known(b, organizationId)) {
            return null;
        }
        List<Map<String, Object>> licences = b.table("certificate", "licences");
        Map<String, Object> licence = Backend.find(licences, "organizationId", organizationId);
        if (licence == null) {
            licence = new LinkedHashMap<>();
            licence.put("organizationId", organizationId);
            Backend.insert(licences, licence);
        }
        return licence;
    }

    static Map<String, Object> pictureSet(Backend b, String organizationId, String type) {
        for (Map<String, Object> row : Backend.where(b.table("certificate", "pictureSets"), "organizationId", organizationId)) {
            if (type.equals(row.get("type"))) {
                return row;
            }
        }
        return null;
    }

    static void savePictureSet(Backend b, String organizationId, String type, String imgs) {
        Map<String, Object> set = pictureSet(b, organizationId, type);
        if (set == null) {
            set = new LinkedHashMap<>();
            set.put("organizationId", organizationId);
            set.put("type", type);
            Backend.insert(b.table("certificate", "pictureSets"), set);
        }
        set.put("imgs", imgs == null ? "" : imgs);
    }
}
