package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import d.j.a.a.f_2;
import d.j.a.a.h_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Stand-in for the cropper's screen: reads CROP_IMAGE_EXTRA_SOURCE and CROP_IMAGE_EXTRA_OPTIONS
 * from the CROP_IMAGE_EXTRA_BUNDLE extra, shows the image in a CropImageView with a Crop button,
 * and returns RESULT_OK with CROP_IMAGE_EXTRA_RESULT holding the cropped image's Uri, or result 204
 * with the exception.
 */
public class CropImageActivity extends Activity {
    public CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        h_2 options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        cropImageView = new CropImageView(this, options);
        // A plain button does the crop here, where the cropper library's screen offers it as a
        // menu item next to rotate and flip.
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> {
            // The crop is always written as a full-quality PNG in the cache directory, ignoring
            // any output Uri, format and quality in the options, which the cropper library
            // applies.
            File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.PNG, 100, out);
                finishWith(Uri.fromFile(file), null);
            } catch (Exception e) {
                finishWith(null, e);
            }
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(cropImageView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(crop);
        setContentView(layout);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            finishWith(null, e);
        }
    }

    private void finishWith(Uri cropped, Exception error) {
        f_2 result = new f_2();
        result.c = cropped;
        result.d = error;
        setResult(error == null ? RESULT_OK : 204, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
        finish();
    }
}
