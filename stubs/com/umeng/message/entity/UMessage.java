// Stand-in for the Umeng push SDK (com.umeng.umsdk:push, whose classes fail bytecode verification
// under Robolectric), written from this app's calls: a pushed message read from its JSON, with
// its custom text and its extra key-value pairs.
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String custom;
    public Map<String, String> extra;

    /** Reads {"body": {"custom": ...}, "extra": {...}}; a message without a body is refused. */
    public UMessage(JSONObject json) throws JSONException {
        custom = json.getJSONObject("body").optString("custom");
        extra = new HashMap<>();
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }
}
