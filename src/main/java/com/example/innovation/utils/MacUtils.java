package com.example.innovation.utils;

import android.app.Activity;
import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Tells the login who is signing in from where: the phone's own identifier and its IP address.
 */
public class MacUtils {

    /**
     * The phone's identifier. Apps can't read the Wi-Fi MAC address since Android 6, so this is
     * the device's ANDROID_ID, which stays the same for this app on this phone.
     */
    public static String getMobileMAC(Activity activity) {
        // Since Android 8 the value is scoped to the app's signing key and the user, and a factory
        // reset changes it.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The first IPv4 address of the phone's network interfaces that isn't the loopback one, or
     * null when it has none.
     */
    public static String getLocalIpAddress() {
        try {
            // getNetworkInterfaces can return null, which makes Collections.list throw; the catch
            // turns that into null as well.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // IPv6 addresses are skipped. Interfaces come in the system's order, so with
                    // Wi-Fi and mobile both up either may come first.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
