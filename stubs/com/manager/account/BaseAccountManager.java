// Stand-in for the Xiongmai camera SDK (not served), written from this app's calls: the answer to
// an account call.
package com.manager.account;

import android.os.Message;

import com.lib.MsgContent;

public class BaseAccountManager {

    public interface OnAccountManagerListener {
        void onSuccess(int msgId);

        void onFailed(int msgId, int errId);

        void onFunSDKResult(Message msg, MsgContent msgContent);
    }
}
