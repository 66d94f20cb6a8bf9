// Stand-in for the AMap (Gaode map) services SDK, written for this project from the app's calls.
// The map service can't be had here: the privacy flags are only kept.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static boolean privacyAgreed;
    private static boolean privacyShown;

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed && privacyShown;
    }
}
