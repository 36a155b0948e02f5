// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common, whose classes can't load under
// Robolectric), written from this app's calls: it keeps the account the statistics are counted
// for; no statistics are sent.
package com.umeng.analytics;

public class MobclickAgent {
    private static String profile;

    /** Counts the following statistics for this signed-in account. */
    public static void onProfileSignIn(String id) {
        profile = id;
    }
}
