package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Part of the plain com.facebook.ads stand-in: an interstitial shows its test ad in a dialog, once
 * per load.
 */
public class InterstitialAd extends TestAd {
    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
        this.context = context;
    }

    /** The load configuration; it has nothing to set, so it is its own builder. */
    public static class InterstitialLoadAdConfig {
        public InterstitialLoadAdConfig build() {
            return this;
        }
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load();
    }

    @Override
    void onLoaded() {
        loaded = true;
    }

    /** A failed load leaves nothing to show. */
    @Override
    void onError(AdError error) {
    }

    /** Drops the loaded ad; it can no longer be shown. */
    public void destroy() {
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows the loaded test ad; it can be shown once. */
    public void show() {
        if (loaded) {
            loaded = false;
            new AlertDialog.Builder(context).setMessage(getAdvertiserName()).show();
        }
    }
}
