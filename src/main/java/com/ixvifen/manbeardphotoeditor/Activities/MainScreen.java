/*
 * Shows five bundled pictures in an auto-cycling slider, loads a native ad and an interstitial ad,
 * and lets the user pick a photo to edit. The picked image comes back through onActivityResult,
 * which decodes it into the static SharedBitmap.bitmap before PhotoEditor is started three seconds
 * later. The interstitialAd field is shared by onCreate, onActivityResult and loadInterstitialAd,
 * and each load replaces it with a new ad object.
 */
package com.ixvifen.manbeardphotoeditor.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvifen.manbeardphotoeditor.R;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.smarteist.autoimageslider.SliderView;

import app.photo.editor.ads.MainNativeAdListener;
import app.photo.editor.adapter.SliderAdapter;
import app.holder.IntBox;
import app.holder.SharedBitmap;
import d.i.a.d_2;
import d.i.a.a.d.d.e_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainScreen extends AppCompatActivity {

    public List<IntBox> imageItems = new ArrayList<>();

    public SliderView imageSlider;
    public ImageView pickButton;
    public SliderAdapter sliderAdapter;

    public SpinKitView spinKit;

    public LinearLayout nativeAdContainer;
    public NativeAdLayout nativeAdLayout;

    /**
     * Replaced by every loadInterstitialAd call, so the delayed runnable in onActivityResult sees
     * whichever ad was created last.
     */
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request that returns RESULT_OK is treated as a
        // picked image whose Uri is in the data Intent.
        if (resultCode == RESULT_OK) {
            Uri result = data.getData();
            try {
                // If decoding throws, the editor does not open.
                SharedBitmap.bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),result);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // After 3000 ms the spinner hides, the editor opens, and a loaded interstitial is
            // shown over it before another load starts.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    spinKit.setVisibility(View.GONE);
                    startActivity(new Intent(MainScreen.this, PhotoEditor.class));
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                    loadInterstitialAd();
                }
            }, 3000);
            spinKit.setVisibility(View.VISIBLE);
            // An ad loaded at startup is kept for the delayed runnable; else a new load starts.
            if (!interstitialAd.isAdLoaded()) {
                loadInterstitialAd();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_screen);

        // The first interstitial load starts at launch; onActivityResult shows it only if it has
        // finished loading by then.
        loadInterstitialAd();

        // The placement id comes from the fbnative string resource, and the listener is given this
        // activity.
        nativeAd = new NativeAd(this, getApplicationContext().getString(R.string.fbnative));
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .build());

        imageSlider = findViewById(R.id.imageSlider);
        pickButton = findViewById(R.id.pick);
        spinKit=findViewById(R.id.spin_kit);

        pickButton.setOnClickListener(v -> {
            d.f.a.a.b_2 picker = new d.f.a.a.b_2(MainScreen.this);
            picker.e = true;
            picker.a();
        });

        sliderAdapter = new SliderAdapter(MainScreen.this);

        imageSlider.setSliderAdapter(sliderAdapter);
        imageSlider.setIndicatorAnimation(e_2.WORM);
        imageSlider.setSliderTransformAnimation(d_2.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(2);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        // Each picture stays about 3 s before the slider moves on.
        imageSlider.setScrollTimeInSec(3);
        imageSlider.setAutoCycle(true);
        // restart the slider's auto-cycle timer
        imageSlider.b.removeCallbacks(imageSlider);
        imageSlider.b.postDelayed(imageSlider, imageSlider.f);

        imageSlider.setOnIndicatorClickListener(position ->
                Log.i("GGG", "onIndicatorClicked: " + imageSlider.getCurrentPagePosition()));

        imageItems.add(new IntBox(R.drawable.image1));
        imageItems.add(new IntBox(R.drawable.image2));
        imageItems.add(new IntBox(R.drawable.image3));
        imageItems.add(new IntBox(R.drawable.image4));
        imageItems.add(new IntBox(R.drawable.image5));

        sliderAdapter.items = imageItems;
        // The adapter's list was replaced directly, so this call makes the slider redraw with the
        // five pages.
        sliderAdapter.notifyDataSetChanged();
    }

    public void loadInterstitialAd() {
        // Initializes the Audience Network SDK on each call, then builds a new interstitial from
        // the fbinterstitial id and starts loading it.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(MainScreen.this, getApplicationContext().getString(R.string.fbinterstitial));

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().build());
    }



    public void moreapp(View view) {
        // Opens the store page for this app's own package id through a market: URI.
        startActivity(new Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + getPackageName())));
    }

    public void privacy(View view) {
        // PrivacyPolicy loads whatever the "url" extra holds, here an HTML page from the app's
        // assets.
        Intent i=new Intent(getApplicationContext(),PrivacyPolicy.class);
        i.putExtra("url", "file:///android_asset/privacypolicy.html");
        startActivity(i);
    }
}
