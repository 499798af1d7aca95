package com.ixvifen.manbeardphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;

import app.holder.SharedBitmap;
import host.MediaProvider;

/**
 * Shared set-up for the screen tests: the device's media store, a picked photo, and ways to start
 * screens, follow them, wait, tap and find views.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ScreenTest {
    public MediaProvider mediaStore;

    @Before
    public void setUpDevice() {
        mediaStore = Robolectric.setupContentProvider(MediaProvider.class, "media");
        SharedBitmap.bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        SharedBitmap.bitmap.eraseColor(Color.BLUE);
    }

    /** A 240x160 green photo put into the device's media store, as a camera would; its Uri. */
    public static Uri storedPhoto(Activity screen) {
        Bitmap photo = Bitmap.createBitmap(240, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        return Uri.parse(MediaStore.Images.Media.insertImage(screen.getContentResolver(), photo, "photo", null));
    }

    /** The bitmap is the stored photo: its size, and its green (as near as JPEG keeps it). */
    public static void assertStoredPhoto(Bitmap shown) {
        assertEquals(240, shown.getWidth());
        assertEquals(160, shown.getHeight());
        int pixel = shown.getPixel(120, 80);
        assertEquals(0, Color.red(pixel) + Color.blue(pixel) + 255 - Color.green(pixel), 6);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the activity that the given one started, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("Expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return start(expected, next);
    }

    /** The intent the activity started for the given request, as Android would see it. */
    public static Intent startedForResult(Activity from, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started == null || started.requestCode != requestCode) {
            throw new AssertionError("Expected a start for request " + requestCode);
        }
        shadowOf(from).clearNextStartedActivities();
        return started.intent;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the view showing the given text, as a tap would. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(0);
    }

    /** A finger put down at one point, moved to another and lifted. */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
