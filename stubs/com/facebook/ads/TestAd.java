package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Part of the plain com.facebook.ads stand-in (no ad service, no network): a load serves a test ad
 * naming its placement id, reported on the main thread; an empty placement id fails.
 */
abstract class TestAd implements Ad {
    final String placementId;

    TestAd(String placementId) {
        this.placementId = placementId;
    }

    /** Reports the load on the main thread. */
    void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId.isEmpty()) {
                onError(new AdError("No placement id"));
            } else {
                onLoaded();
            }
        });
    }

    abstract void onLoaded();

    abstract void onError(AdError error);

    /** What the test ad shows. */
    public String getAdvertiserName() {
        return "Test ad: " + placementId;
    }
}
