/*
 * Receives the home screen's native ad callbacks and writes straight into the MainScreen's own
 * fields. On load it inflates the native_ad layout into native_ad_container and shows the
 * advertiser name. On error it only logs.
 */
package app.photo.editor.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.ixvifen.manbeardphotoeditor.Activities.MainScreen;
import com.ixvifen.manbeardphotoeditor.R;

/**
 * Shows the home screen's native ad in its ad container once it has loaded. A failed ad leaves the
 * screen as it is.
 */
public class MainNativeAdListener implements NativeAdListener {

    public MainScreen mainScreen;

    public MainNativeAdListener(MainScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The container is looked up only at load time, so until then nativeAdLayout and
        // nativeAdContainer keep whatever the screen set.
        mainScreen.nativeAdLayout = mainScreen.findViewById(R.id.native_ad_container);
        // Inflating with attachToRoot false keeps the container's layout params, and addView
        // attaches the view. Each load adds one more child.
        mainScreen.nativeAdContainer = (LinearLayout) LayoutInflater.from(mainScreen)
                .inflate(R.layout.native_ad, mainScreen.nativeAdLayout, false);
        mainScreen.nativeAdLayout.addView(mainScreen.nativeAdContainer);
        TextView title = mainScreen.nativeAdContainer.findViewById(R.id.native_ad_title);
        // nativeAd is read from the screen, so the screen must set it before this callback runs.
        title.setText(mainScreen.nativeAd.getAdvertiserName());
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("MainNativeAdListener", "Native ad failed to load: " + adError.getErrorMessage());
    }
}
