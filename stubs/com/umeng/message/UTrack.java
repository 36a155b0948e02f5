// Stand-in for the Umeng push SDK (com.umeng.umsdk:push, whose classes fail bytecode verification
// under Robolectric), written from this app's calls: the answer to an alias call, and the reports
// of what the user did with a pushed message (not sent anywhere here).
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack instance;

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    /** The push statistics of opened messages are not kept here. */
    public void trackMsgClick(UMessage message) {
    }

    /** The push statistics of dismissed messages are not kept here. */
    public void trackMsgDismissed(UMessage message) {
    }

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
