/*
 * Finishes in onCreate without showing a screen, unlike the CutOut library's editor. Every pixel
 * whose summed RGB difference from the top-left pixel is under 48 becomes transparent: with a
 * white corner, a pixel of 240,250,255 gives 15+5+0=20, so it is cleared.
 */
package com.github.gabrielbb.cutout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the CutOut background remover: real background removal would outgrow its caller,
 * so this plain stand-in makes every pixel near the image's corner colour transparent. It returns
 * RESULT_OK with CUTOUT_EXTRA_RESULT holding the new PNG's Uri, or result 3680 with the exception.
 */
public class CutOutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra("CUTOUT_EXTRA_SOURCE");
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap image = BitmapFactory.decodeStream(in).copy(Bitmap.Config.ARGB_8888, true);
            image.setHasAlpha(true);
            int width = image.getWidth(), height = image.getHeight();
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            int corner = pixels[0];
            for (int i = 0; i < pixels.length; i++) {
                int distance = Math.abs(Color.red(pixels[i]) - Color.red(corner))
                        + Math.abs(Color.green(pixels[i]) - Color.green(corner))
                        + Math.abs(Color.blue(pixels[i]) - Color.blue(corner));
                if (distance < 48) {
                    pixels[i] = Color.TRANSPARENT;
                }
            }
            image.setPixels(pixels, 0, width, 0, 0, width, height);
            File result = new File(getCacheDir(), "cutout" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(result)) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("CUTOUT_EXTRA_RESULT", Uri.fromFile(result)));
        } catch (Exception e) {
            setResult(3680, new Intent().putExtra("CUTOUT_EXTRA_RESULT", e));
        }
        finish();
    }
}
