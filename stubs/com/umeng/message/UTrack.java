// Stand-in for the Umeng push SDK (com.umeng.umsdk:push, whose classes fail bytecode verification
// under Robolectric), written from this app's calls: the answer to an alias call.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
