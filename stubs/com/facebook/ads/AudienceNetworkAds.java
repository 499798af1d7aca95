package com.facebook.ads;

import android.content.Context;

/**
 * Part of the plain com.facebook.ads stand-in: there is no ad service to initialize.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
