/*
 * Displays a picture restored from shared preferences and offers two timed actions, save and
 * share, each behind a three-second spinner. Saving writes a JPEG of the editor view into a folder
 * at the root of external storage and registers it with MediaStore. Sharing inserts
 * SharedBitmap.bitmap into MediaStore and offers it through a chooser. After either one, a loaded
 * interstitial is shown and the next ad load starts. Write permission is checked when the save
 * delay ends; if it is missing, the request uses the requestCode field, and
 * onRequestPermissionsResult resumes the save once it is granted.
 */
package com.ixvifen.manbeardphotoeditor.Activities;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixvifen.manbeardphotoeditor.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.github.ybq.android.spinkit.SpinKitView;

import app.holder.SharedBitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows the last stored image and offers save and share. Saving captures
 * PhotoEditor.photoEditorView from its drawing cache, so that view must exist when saving.
 */
public class SaveImage extends AppCompatActivity {

    public ImageView savedImageView;
    public SpinKitView spinKit;

    public Bitmap bitmap;
    /**
     * Set while the activity object is built, so it refers to this activity; it is used to open
     * the "Hello" preferences.
     */
    public Context context = this;
    /**
     * Code for the write-permission request; onRequestPermissionsResult acts only on this value,
     * so the answer to the read request made in onCreate with code 23 is ignored.
     */
    public int requestCode = 99;

    public InterstitialAd interstitialAd;
    public AdView bannerAdView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save_image);

        spinKit = findViewById(R.id.spin_kit);

        // result is not used; the permission is requested unconditionally
        ActivityCompat.shouldShowRequestPermissionRationale(SaveImage.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Asks for read access each time the screen is created, whatever the current grant.
        ActivityCompat.requestPermissions(
                SaveImage.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                23);


        // The "picture" entry is a Base64 string of an encoded image; it is decoded to bytes, then
        // to a Bitmap shown in fatch_save_img.
        String previouslyEncodedImage = context.getSharedPreferences("Hello", Context.MODE_PRIVATE).getString("picture", "");
        byte[] bytes = Base64.decode(previouslyEncodedImage, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        savedImageView = findViewById(R.id.fatch_save_img);
        savedImageView.setImageBitmap(bitmap);

        loadInterstitialAd();

        // A banner 90 dp high from the fbbanner placement id, loaded as soon as it is attached to
        // banner_container.
        bannerAdView = new AdView(this, getApplicationContext().getString(R.string.fbbanner), AdSize.BANNER_HEIGHT_90);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(bannerAdView);
        bannerAdView.loadAd();
    }

    /** Each save and share loads a new ad; the one it replaces is destroyed. */
    public void loadInterstitialAd() {
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.initialize(this);
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(SaveImage.this, getApplicationContext().getString(R.string.fbinterstitial));

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
    }

    @Override
    protected void onDestroy() {
        // Both ads are released before the activity itself; the interstitial here is whichever
        // loadInterstitialAd created last.
        bannerAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Starts PhotoEditor instead of calling the default, so pressing back does not finish this
        // screen.
        Intent backintent = new Intent(this, PhotoEditor.class);
        startActivity(backintent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            // Saves only when the first result is a grant; an empty result, as when the request is
            // cancelled, goes to the denial toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImageToStorage();
            } else {
                Toast.makeText(SaveImage.this, "Permission denied to Write your External storage", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void saveimage(View view) {

        // After 3000 ms the spinner hides and the save runs at once, or a write-permission request
        // is made whose answer arrives in onRequestPermissionsResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spinKit.setVisibility(View.GONE);
                if (ContextCompat.checkSelfPermission(SaveImage.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            SaveImage.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            requestCode);
                } else {
                    saveImageToStorage();
                }

            }
        }, 3000);
        spinKit.setVisibility(View.VISIBLE);
    }

    public final void saveImageToStorage() {
        // The folder sits directly under external storage. It is created, with read, write and
        // execute flags set, only when the path does not exist yet, and then it is scanned so the
        // media store sees it.
        File root = new File(Environment.getExternalStorageDirectory()
                + File.separator + "Beard Photo Editor");
        if (!root.exists() && !root.isDirectory()) {
            root.mkdirs();
            root.setExecutable(true);
            root.setReadable(true);
            root.setWritable(true);
            MediaScannerConnection.scanFile(SaveImage.this, new String[]{root.toString()}, null, null);

        }

        // HH is the 24-hour clock, so saves 12 hours apart on one day get different file names.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss");
        // The editor's static view is invalidated and its drawing cache rebuilt so the capture
        // reflects what it currently shows.
        PhotoEditor.photoEditorView.invalidate();
        PhotoEditor.photoEditorView.buildDrawingCache();
        // Copies the cache into a bitmap of the view's own width and height, without filtering.
        Bitmap capture = Bitmap.createScaledBitmap(PhotoEditor.photoEditorView.getDrawingCache(), PhotoEditor.photoEditorView.getWidth(), PhotoEditor.photoEditorView.getHeight(), false);
        // The name joins the folder name and a 14-digit timestamp: two digits each for day and
        // month, four for the year, then two each for hour, minute and second, plus .jpg.
        File file = new File(Environment.getExternalStorageDirectory() + "/Beard Photo Editor", "Beard Photo Editor" + sdf.format(Calendar.getInstance().getTime()) + ".jpg");
        try {
            // Written as JPEG at quality 100; on an IOException the toast reports failure and the
            // method returns before MediaStore or the ad is touched.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            capture.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(SaveImage.this, "Image Save Failed", Toast.LENGTH_SHORT).show();
            return;
        }

        // Registers the written file by its absolute path in the _data column; the title and
        // description reuse the timestamped name without .jpg.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.TITLE,"Beard Photo Editor" + sdf.format(Calendar.getInstance().getTime()));
        contentValues.put(MediaStore.Images.Media.DESCRIPTION, "Beard Photo Editor" + sdf.format(Calendar.getInstance().getTime()));
        contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        // The bucket is the folder: its id is the hash of the lower-cased folder path.
        contentValues.put(MediaStore.Images.ImageColumns.BUCKET_ID, root.toString().toLowerCase(Locale.US).hashCode());
        // The display name is the folder name in lower case.
        contentValues.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, root.getName().toLowerCase(Locale.US));
        contentValues.put("_data", file.getAbsolutePath());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Toast.makeText(SaveImage.this, "Image Save Successfully", Toast.LENGTH_SHORT).show();

        // The ad shows only after a successful save, and a new load then replaces it.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        loadInterstitialAd();
    }

    public void share(View view) {

        // After 3000 ms, insertImage stores SharedBitmap.bitmap under the title "title" and
        // returns a Uri string, which the ACTION_SEND chooser shares as an image stream.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spinKit.setVisibility(View.GONE);
                String path = MediaStore.Images.Media.insertImage(SaveImage.this.getContentResolver(), SharedBitmap.bitmap, "title", null);
                // The insert answers null when the image can't be stored, or SharedBitmap is unset.
                if (path == null) {
                    Toast.makeText(SaveImage.this, "Image Share Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                Uri imageUri = Uri.parse(path);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                startActivity(Intent.createChooser(share, "Share"));

                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
                loadInterstitialAd();

            }
        }, 3000);
        spinKit.setVisibility(View.VISIBLE);

        // A load starts before the delay unless an ad is ready, and another after the ad is shown.
        if (!interstitialAd.isAdLoaded()) {
            loadInterstitialAd();
        }

    }
}
