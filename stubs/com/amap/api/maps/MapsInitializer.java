// Stand-in for the AMap 3D map SDK's MapsInitializer (the served 3dmap <= 8.0.0 lacks the privacy
// calls the code makes), written from this app's calls: it keeps the user's privacy consent, which
// the map SDK needs before it works.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    /** Records that the privacy notice was shown and whether it covered the map SDK. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    /** Records whether the user agreed to the privacy notice. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
