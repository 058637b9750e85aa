/*
 * Hosts navigation: every button in NAV_IDS gets this activity as its click listener. onClick
 * either starts an activity (word of the day, settings) or swaps a new fragment into
 * nav_host_fragment through show. Home is added only on a fresh start; after recreation the
 * fragment manager restores the fragment that was showing.
 */
package com.teltator.italiandictionary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.teltator.italiandictionary.ui.aboutus.AboutUsFragment;
import com.teltator.italiandictionary.ui.characterocr.OcrHistoryFragment;
import com.teltator.italiandictionary.ui.characterocr.SettingsActivity;
import com.teltator.italiandictionary.ui.favourite.FavouriteFragment;
import com.teltator.italiandictionary.ui.history.HistoryFragment;
import com.teltator.italiandictionary.ui.home.HomeFragment;
import com.teltator.italiandictionary.ui.quiz.QuizFragment;
import com.teltator.italiandictionary.ui.wordoftheday.WordOfTheDayActivity;

/**
 * Main screen: a row of navigation buttons over one fragment container, home first. Word of the
 * day and settings are activities and start by intent.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each id must exist in activity_main, because onCreate calls setOnClickListener on each
     * findViewById result without a null check.
     */
    private static final int[] NAV_IDS = {R.id.nav_home, R.id.nav_history, R.id.nav_favourite, R.id.nav_quiz,
            R.id.nav_ocr, R.id.nav_word_of_day, R.id.nav_settings, R.id.nav_about};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : NAV_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Skipped when state is restored, so the restored fragment is not replaced by home.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.nav_word_of_day) {
            startActivity(new Intent(this, WordOfTheDayActivity.class));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_history) {
            show(new HistoryFragment());
        } else if (id == R.id.nav_favourite) {
            show(new FavouriteFragment());
        } else if (id == R.id.nav_quiz) {
            show(new QuizFragment());
        } else if (id == R.id.nav_ocr) {
            show(new OcrHistoryFragment());
        } else if (id == R.id.nav_about) {
            show(new AboutUsFragment());
        } else {
            // nav_home, and any id not matched above, gets a fresh HomeFragment.
            show(new HomeFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace drops the fragment currently in the container. The transaction is not added to
        // the back stack, so Back leaves the activity instead of returning to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
    }
}
