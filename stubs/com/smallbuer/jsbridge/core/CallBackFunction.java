// Stand-in for com.smallbuer:jsbridge (not served), written from this app's calls: the answer to a
// bridge call.
package com.smallbuer.jsbridge.core;

public interface CallBackFunction {
    void onCallBack(String data);
}
