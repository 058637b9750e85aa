package com.teltator.italiandictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.teltator.italiandictionary.ui.home.HomeFragment;
import com.teltator.italiandictionary.ui.meaningoftheword.MeaningWordActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.database.DictionaryDatabase;

/** Drives the app as a user does: MainActivity with its home list, a word opened from it. */
public final class AppDriver {
    public static MainActivity startMain() {
        // DictionaryTask's background step runs at once; its result still goes through the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    public static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /** Row view i of a list, made by its adapter as the list would. */
    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Types the word in the home search box, taps its row and starts the meaning screen. */
    public static MeaningWordActivity openWord(MainActivity main, String word) {
        HomeFragment home = home(main);
        home.searchEdit.setText(word);
        row(home.listView, 0).findViewById(R.id.ll_set_id).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MeaningWordActivity.class.getName(), next.getComponent().getClassName());
        MeaningWordActivity meaning = Robolectric.buildActivity(MeaningWordActivity.class, next).setup().get();
        idle();
        return meaning;
    }

    public static void click(MainActivity main, int navId) {
        main.findViewById(navId).performClick();
        idle();
    }

    /** Column value of a word's row in the app's database. */
    public static String column(String word, String column) {
        try (Cursor c = DictionaryDatabase.database.rawQuery(
                "select " + column + " from dict_italian where italian_word = ?", new String[]{word})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
