/*
 * Loads no network ad, unlike the Audience Network banner; instead a callback posted to the main
 * thread shows text naming the placement id.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Part of the plain com.facebook.ads stand-in: a banner shows its test ad once loaded.
 */
public class AdView extends TextView {
    private final TestAd ad;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setHeight((int) (size.height * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        ad = new TestAd(placementId) {
            @Override
            void onLoaded() {
                setText(getAdvertiserName());
            }

            @Override
            void onError(AdError error) {
                setText("");
            }
        };
    }

    public void loadAd() {
        ad.load();
    }

    /** Drops the shown ad. */
    public void destroy() {
        setText("");
    }
}
