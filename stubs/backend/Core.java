// Stand-in for the app's backend (see Backend): the endpoints every area uses, token renewal and
// file upload.
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Core {

    static void register(Backend b) {
        // TokenInterceptor's renewal: the app proves its identity with an MD5 signature.
        b.route("/pro-api/zsabasedata/systemUser/login/getToken", call -> {
            List<Map<String, Object>> apps = b.table("core", "apps");
            Map<String, Object> app = Backend.find(apps, "appId", call.get("appId"));
            if (app == null || !md5("appId=" + call.get("appId") + "&timestamp=" + call.get("timestamp")
                    + "&appSecret=" + app.get("appSecret")).equals(call.get("accessToken"))) {
                return Backend.fail(Backend.FAILED, "签名错误");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", Backend.text(app.get("userId")));
            user.put("token", b.issueToken(Backend.text(app.get("userId"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", user);
            return Backend.ok(data);
        });
        Backend.Route upload = call -> {
            String stored = call.files.get("file");
            return stored == null ? Backend.fail(Backend.FAILED, "没有文件") : Backend.ok("zsaImg/files/" + stored);
        };
        b.route("/zsaImg/fastDfs/uploadFast", upload);
        b.route("/zsaImg/fastDfs/uploadFastNew2", upload);
        // Where the main screen points the uploads once it knows the node's upload host.
        b.route("/zsaImg/file/uploadImage/v1", upload);
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
