package com.facebook.ads;

/**
 * Part of the plain com.facebook.ads stand-in: told when a native ad has loaded or failed.
 */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
