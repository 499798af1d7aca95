package com.facebook.ads;

import android.content.Context;

/**
 * Part of the plain com.facebook.ads stand-in: there is no ad service, so initializing only
 * marks it initialized.
 */
public class AudienceNetworkAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
