package com.example.innovation.utils.helper;

import android.content.Context;

import com.manager.account.XMAccountManager;

/**
 * Starts the Xiongmai camera SDK's account manager, through which the app registers its camera
 * cloud account.
 */
public class XMHelper {

    public static void init(Context context) {
        // Only creates the manager singleton. The context is not used.
        XMAccountManager.getInstance();
    }
}
