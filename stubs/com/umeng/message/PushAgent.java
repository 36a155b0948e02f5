// Stand-in for the Umeng push SDK (com.umeng.umsdk:push, whose classes fail bytecode verification
// under Robolectric), written from this app's calls: the device's push registration with the
// aliases it is known by, per alias type; no message is ever pushed here.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PushAgent {
    private static PushAgent instance;
    private final Map<String, Set<String>> aliases = new HashMap<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** The push statistics of app starts are not kept here. */
    public void onAppStart() {
    }

    /**
     * Always succeeds and answers at once on the calling thread; Umeng answers after a server
     * round trip.
     */
    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.computeIfAbsent(type, key -> new HashSet<>()).add(alias);
        callBack.onMessage(true, "");
    }

    /** Takes the alias off this device; fails for an alias the device does not have. */
    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        Set<String> ofType = aliases.get(type);
        boolean removed = ofType != null && ofType.remove(alias);
        callBack.onMessage(removed, removed ? "" : "alias not found");
    }
}
