/*
 * Shows the launch logo: it fades in over 5000 ms and plays once, since repeat is 0. When the same
 * 5000 ms have passed on the Handler, it opens MainScreen and finishes itself, so back does not
 * lead here again.
 */
package com.ixvifen.manbeardphotoeditor.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvifen.manbeardphotoeditor.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class SplashScreen extends AppCompatActivity {

    public ImageView logoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        logoView=findViewById(R.id.logo);
        YoYo.with(Techniques.FadeIn)
                .duration(5000)
                .repeat(0)
                .playOn(logoView);

        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashScreen.this,MainScreen.class));
            finish();
        }, 5000);
    }
}
