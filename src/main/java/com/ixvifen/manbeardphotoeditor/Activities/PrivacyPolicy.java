/*
 * Shows the page whose URL arrives in the "url" extra in a WebView with JavaScript on;
 * MainScreen.privacy sends it a page bundled in the app's assets.
 */
package com.ixvifen.manbeardphotoeditor.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvifen.manbeardphotoeditor.R;

public class PrivacyPolicy extends AppCompatActivity {
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        WebView web = findViewById(R.id.web);
        String data = getIntent().getStringExtra("url");
        web.getSettings().setJavaScriptEnabled(true);
        web.loadUrl(data);
    }
}
