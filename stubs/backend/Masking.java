// Stand-in for the app's backend (see Backend): the access-log server that guards showing masked
// personal data. Each user may unmask a few times; then it answers 50001 and the app asks for an
// image captcha, whose right answer lifts the limit again.
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

class Masking {
    /** Unmask requests a user may make before a captcha is asked for. */
    static final int LIMIT = 3;
    static final int CAPTCHA_NEEDED = 50001;
    private static final String PATH = "/pro-access-collect/log-collect-server/log/accessLog/";
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.route(PATH + "requestLimit", call -> {
            String userId = call.get("userId");
            if (userId == null || userId.isEmpty()) {
                return Backend.fail(Backend.FAILED, "缺少用户");
            }
            Map<String, Object> user = counter(b, userId);
            synchronized (user) {
                int used = ((Number) user.get("count")).intValue();
                if (used >= LIMIT) {
                    return Backend.fail(CAPTCHA_NEEDED, "查看次数已达上限，请输入验证码");
                }
                user.put("count", used + 1);
            }
            return Backend.ok(null);
        });
        b.route(PATH + "getImgCode", call -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
            }
            Map<String, Object> captcha = new LinkedHashMap<>();
            captcha.put("uuid", UUID.randomUUID().toString());
            captcha.put("userId", call.get("userId"));
            captcha.put("code", code.toString());
            b.table("masking", "captchas").add(captcha);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uuid", captcha.get("uuid"));
            data.put("img", png(code.toString()));
            return Backend.ok(data);
        });
        // A captcha answers once: right or wrong, the app fetches a new one for another try.
        b.route(PATH + "checkImgCode", call -> {
            List<Map<String, Object>> captchas = b.table("masking", "captchas");
            Map<String, Object> captcha = Backend.find(captchas, "uuid", call.get("uuid"));
            if (captcha == null) {
                return Backend.fail(Backend.FAILED, "验证码已失效");
            }
            captchas.remove(captcha);
            if (!String.valueOf(captcha.get("code")).equalsIgnoreCase(String.valueOf(call.get("codeStr")).trim())) {
                return Backend.fail(Backend.FAILED, "验证码错误");
            }
            counter(b, Backend.text(captcha.get("userId"))).put("count", 0);
            return Backend.ok(null);
        });
    }

    /** The user's count of unmask requests since the last captcha. */
    private static Map<String, Object> counter(Backend b, String userId) {
        List<Map<String, Object>> counters = b.table("masking", "counters");
        synchronized (counters) {
            Map<String, Object> user = Backend.find(counters, "userId", userId);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("userId", userId);
                user.put("count", 0);
                counters.add(user);
            }
            return user;
        }
    }

    /** The code drawn over a few random lines, as base64 PNG. */
    private static String png(String code) throws IOException {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(150), RANDOM.nextInt(150), RANDOM.nextInt(150)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 22, 30);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
