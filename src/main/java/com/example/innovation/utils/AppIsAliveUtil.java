package com.example.innovation.utils;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Tells whether an app's process is running.
 */
public class AppIsAliveUtil {

    /**
     * 1 when a process of the package is running, 0 when none is.
     */
    public static int isAppAlive(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null, and it is fetched twice here. On recent Android it may hold only
        // this app's own processes.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                // Matches the process name exactly, so a package's extra processes with a suffixed
                // name don't count.
                if (process.processName.equals(packageName)) {
                    return 1;
                }
            }
        }
        return 0;
    }
}
