/*
 * Keeps one Bitmap in a static field shared by all code here.
 */
package app.holder;

import android.graphics.Bitmap;

public class SharedBitmap {

    public static Bitmap bitmap;
}
