// Stand-in for the app's backend (see Backend): devices, their authorisation codes, switches and timers.
package backend;

class Device {

    static void register(Backend b) {
        // "true" when the device id has an authorisation code that must be entered before adding it.
        b.route("/svc/app/stock/whetherAuthCode", call -> {
            if (empty(call.get("deviceNo"))) {
                return Backend.fail(Backend.FAILED, "设备编号不能为空");
            }
            return Backend.ok(Backend.find(b.table("device", "authCodes"), "deviceNo", call.get("deviceNo")) != null);
        });
        // Accepts the code only when it is the one issued for the device.
        b.route("/svc/app/stock/validDeviceAuthCodeV2", call -> {
            java.util.Map<String, Object> auth = Backend.find(b.table("device", "authCodes"), "deviceNo", call.get("deviceNo"));
            if (auth == null || !String.valueOf(auth.get("authCode")).equals(call.get("authorizeCode"))) {
                return Backend.fail(Backend.FAILED, "授权码错误");
            }
            return Backend.ok(null);
        });
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
