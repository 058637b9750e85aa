package com.teltator.italiandictionary.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teltator.italiandictionary.R;

import quiz.PhaseTimer;

/**
 * Launcher screen: waits the splash delay, then PhaseTimer hands over to the app-open ad and
 * MainActivity.
 */
public final class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new PhaseTimer(this, 3000L).start();
    }
}
