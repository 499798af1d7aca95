/*
 * Robolectric tests for the splash and home screens, driven on a controlled clock through
 * ScreenTest helpers. They check the splash fade and hand-off, the slider's timed back-and-forth
 * cycle and its indicator taps, and where the native ad is placed. They also cover the photo pick
 * flow with its 3 s spinner and interstitial, and the More Apps and Privacy Policy links.
 * SharedBitmap is static state shared with the screens, so the pick test clears it before checking
 * that the result filled it.
 */
package com.ixvifen.manbeardphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.ixvifen.manbeardphotoeditor.Activities.MainScreen;
import com.ixvifen.manbeardphotoeditor.Activities.PhotoEditor;
import com.ixvifen.manbeardphotoeditor.Activities.PrivacyPolicy;
import com.ixvifen.manbeardphotoeditor.Activities.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import app.holder.SharedBitmap;
import app.photo.editor.ads.MainNativeAdListener;

public class MainScreenTest extends ScreenTest {

    @Test
    public void splashFadesInThenOpensTheHomeScreen() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).create();
        SplashScreen splash = controller.get();
        // Right after create, before the fade runs, the logo is fully transparent.
        assertEquals(0f, splash.logoView.getAlpha(), 0.01f);
        // Robolectric runs the 5 s fade to its end, moving the clock on, as the screen shows.
        controller.start().resume().visible();
        idle(0);
        assertEquals(1f, splash.logoView.getAlpha(), 0.01f);
        // The uptime check proves the whole 5 s fade ran before the home screen opened.
        assertTrue(SystemClock.uptimeMillis() >= 5000);
        follow(splash, MainScreen.class);
        // The splash finishes, so back from the home screen does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void sliderCyclesBackAndForthAndLogsIndicatorTaps() {
        MainScreen home = start(MainScreen.class);
        // The slider holds five images, and the last, at index 4, is image5.
        assertEquals(5, home.sliderAdapter.getCount());
        assertEquals(R.drawable.image5, home.sliderAdapter.items.get(4).value);
        // Every 3 s the page moves one step and turns back at the last page. From 0 the positions
        // run 1, 2, 3, 4, then 3, 2.
        int[] expected = {1, 2, 3, 4, 3, 2};
        for (int position : expected) {
            idle(3000);
            assertEquals(position, home.imageSlider.getCurrentPagePosition());
        }
        View indicator = home.imageSlider.getChildAt(1);
        // A drag with the same start and end acts as a tap, here at the indicator's horizontal
        // middle, 4 px from its top. With five dots that is the middle dot, index 2.
        drag(indicator, indicator.getWidth() / 2f, 4, indicator.getWidth() / 2f, 4);
        // The page was already 2 after the cycle, so the tap keeps it there.
        assertEquals(2, home.imageSlider.getCurrentPagePosition());
        Bitmap dots = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(dots));
        // The selected dot at the centre must be white. The point one indicator height to its
        // right must be gray, an unselected dot.
        int middle = indicator.getWidth() / 2, y = indicator.getHeight() / 2;
        assertEquals(Color.WHITE, dots.getPixel(middle, y));
        assertEquals(Color.GRAY, dots.getPixel(middle + indicator.getHeight(), y));
        // The first entry under log tag "GGG" carries the tapped position.
        assertEquals("onIndicatorClicked: 2", ShadowLog.getLogsForTag("GGG").get(0).msg);
    }

    @Test
    public void nativeAdShowsInTheHomeScreenAndAnErrorLeavesItAsItIs() {
        MainScreen home = start(MainScreen.class);
        // The container only exists because the ad loaded during start. Its title holds the
        // advertiser name.
        TextView title = home.nativeAdContainer.findViewById(R.id.native_ad_title);
        assertEquals("Test ad: native_home", title.getText().toString());
        assertSame(home.nativeAdContainer, home.nativeAdLayout.getChildAt(0));

        // A second screen is emptied by hand so that onError can be shown to leave the field null
        // and add no view.
        MainScreen failed = start(MainScreen.class);
        failed.nativeAdLayout = null;
        ((ViewGroup) failed.findViewById(R.id.native_ad_container)).removeAllViews();
        new MainNativeAdListener(failed).onError(failed.nativeAd, new AdError("No fill"));
        assertNull(failed.nativeAdLayout);
        assertEquals(0, ((ViewGroup) failed.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void pickedPhotoOpensTheEditorAfterTheSpinnerAndShowsTheInterstitial() {
        MainScreen home = start(MainScreen.class);
        // The first interstitial is kept so the end of the test can see it was replaced by a new
        // load.
        InterstitialAd loaded = home.interstitialAd;
        assertTrue(loaded.isAdLoaded());
        home.pickButton.performClick();
        // The pick must be started for result with request code 2404, as an ACTION_GET_CONTENT
        // intent.
        Intent pick = startedForResult(home, 2404);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // Cleared, so the non-null check below proves the result set it.
        SharedBitmap.bitmap = null;
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(storedPhoto(home)));
        assertNotNull(SharedBitmap.bitmap);
        // The spinner shows and no activity starts until 3 s have passed.
        assertEquals(View.VISIBLE, home.spinKit.getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
        idle(3000);
        assertEquals(View.GONE, home.spinKit.getVisibility());
        PhotoEditor editor = follow(home, PhotoEditor.class);
        Bitmap shown = ((BitmapDrawable) editor.photoEditorView.getSource().getDrawable()).getBitmap();
        // The editor shows the very bitmap object held in SharedBitmap.
        assertSame(SharedBitmap.bitmap, shown);
        assertStoredPhoto(shown);
        // The ad loaded at start is shown, and a new one is loading.
        assertEquals("Test ad: interstitial_screens", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNotSame(loaded, home.interstitialAd);
    }

    @Test
    public void cancelledPickDoesNothing() {
        MainScreen home = start(MainScreen.class);
        home.pickButton.performClick();
        Intent pick = startedForResult(home, 2404);
        // A cancelled result carries no data. After the same 3 s wait no spinner is up and nothing
        // has started.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        idle(3000);
        assertEquals(View.GONE, home.spinKit.getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void moreAppsOpensTheStorePage() {
        MainScreen home = start(MainScreen.class);
        click(home.getWindow().getDecorView(), "More Apps");
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is ACTION_VIEW on a details URI for the app's own package.
        assertEquals("market://details?id=com.ixvifen.manbeardphotoeditor", store.getDataString());
    }

    @Test
    public void privacyPolicyShowsTheBundledPage() throws Exception {
        MainScreen home = start(MainScreen.class);
        click(home.getWindow().getDecorView(), "Privacy Policy");
        PrivacyPolicy policy = follow(home, PrivacyPolicy.class);
        WebView web = policy.findViewById(R.id.web);
        // The policy is loaded from the APK's assets with JavaScript on, and the asset must exist
        // and not be empty.
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertFalse(policy.getAssets().open("privacypolicy.html").available() == 0);
    }
}
