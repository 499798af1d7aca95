package com.facebook.ads;

import android.content.Context;

/**
 * Part of the plain com.facebook.ads stand-in: a native ad tells its listener when its test ad has
 * loaded, or why not.
 */
public class NativeAd extends TestAd {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /** The load configuration, its own builder. */
    public class NativeLoadAdConfig {
        public NativeLoadAdConfig withAdListener(NativeAdListener adListener) {
            listener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        load();
    }

    @Override
    void onLoaded() {
        listener.onAdLoaded(this);
    }

    @Override
    void onError(AdError error) {
        listener.onError(this, error);
    }
}
