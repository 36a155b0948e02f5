// Stand-in for com.smallbuer:jsbridge (not served), written from this app's calls: a native handler
// that a page calls by name.
package com.smallbuer.jsbridge.core;

import android.content.Context;

public abstract class BridgeHandler {

    /** Handles one call from the page; answers it through the function, if it wants to. */
    public abstract void handler(Context context, String params, CallBackFunction function);
}
