// Stand-in for the Xiongmai camera SDK (not served), written from this app's calls: the camera
// cloud's accounts, kept in memory for the app's run (the camera cloud is not rebuilt). Answers
// come on the main thread after the call returns.
package com.manager.account;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class XMAccountManager implements XMAccountInterface {
    /** The message id of a registration's answer. */
    public static final int MSG_REGISTER = 1;
    /** The error when the user name is taken already. */
    public static final int ERROR_USER_EXISTS = -1;
    private static XMAccountManager instance;
    private final Map<String, String> accounts = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized XMAccountManager getInstance() {
        if (instance == null) {
            instance = new XMAccountManager();
        }
        return instance;
    }

    /** Registers the user name; a name that is registered already fails. */
    @Override
    public void registerByPhoneNo(String userName, String pwd, String verifyCode, String phoneNo,
                                  BaseAccountManager.OnAccountManagerListener listener) {
        if (accounts.containsKey(userName)) {
            main.post(() -> listener.onFailed(MSG_REGISTER, ERROR_USER_EXISTS));
            return;
        }
        accounts.put(userName, pwd);
        main.post(() -> listener.onSuccess(MSG_REGISTER));
    }
}
