/*
 * Covers the word meaning screen as AppDriver.openWord opens it. The tests check the word and
 * meaning shown, the history count, favourite toggling, sharing and text-to-speech. They also
 * cover an id that matches no word and a meaning that fails to decrypt. Database effects are read
 * back through AppDriver.column.
 */
package com.teltator.italiandictionary.ui.meaningoftheword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;

import com.teltator.italiandictionary.AppDriver;
import com.teltator.italiandictionary.MainActivity;
import com.teltator.italiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class MeaningWordActivityTest {
    @Test
    public void showsTheDecryptedMeaningAndCountsTheView() {
        MainActivity main = AppDriver.startMain();
        MeaningWordActivity meaning = AppDriver.openWord(main, "gatto");
        assertEquals("gatto", meaning.wordView.getText().toString());
        assertEquals("cat", meaning.meaningView.getText().toString());
        // Opening the word once makes its italian_history column "1".
        assertEquals("1", AppDriver.column("gatto", "italian_history"));
        // Up arrow: shown, and the manifest names MainActivity as the parent it returns to.
        assertTrue((meaning.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityName(meaning));
    }

    @Test
    public void heartTogglesTheFavouriteAndAddToFavSetsIt() {
        MeaningWordActivity meaning = AppDriver.openWord(AppDriver.startMain(), "vino");
        // Each heart click flips isFavorite, and the italian_fav column follows between "1" and
        // "0".
        meaning.favButton.performClick();
        assertEquals("1", AppDriver.column("vino", "italian_fav"));
        assertTrue(meaning.isFavorite);
        meaning.favButton.performClick();
        assertEquals("0", AppDriver.column("vino", "italian_fav"));
        // The Add to Fav text marks the word again after the heart has cleared it.
        meaning.findViewById(R.id.tv_Add_to_Fav).performClick();
        assertEquals("1", AppDriver.column("vino", "italian_fav"));
    }

    @Test
    public void shareOpensTheChooserAndSpeakReachesTextToSpeech() {
        MeaningWordActivity meaning = AppDriver.openWord(AppDriver.startMain(), "pane");
        meaning.shareLayout.performClick();
        // Share starts a chooser. The wrapped send intent carries the word and the meaning in one
        // formatted string.
        Intent chooser = shadowOf(meaning).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Word :- pane\n Meaning Of Word:- bread", send.getStringExtra(Intent.EXTRA_TEXT));

        // The speak icon speaks the word and the speak layout speaks the meaning. The
        // text-to-speech shadow records the last text spoken.
        meaning.speakIcon.performClick();
        assertEquals("pane", shadowOf(meaning.textToSpeech).getLastSpokenText());
        meaning.speakLayout.performClick();
        assertEquals("bread", shadowOf(meaning.textToSpeech).getLastSpokenText());
    }

    @Test
    public void unknownWordIdClosesTheEmptyScreen() {
        // startMain runs first, then AppUtils.selectedLanguage is given a value that matches no
        // word.
        AppDriver.startMain();
        AppUtils.selectedLanguage = "9999";
        MeaningWordActivity meaning = Robolectric.buildActivity(MeaningWordActivity.class).setup().get();
        // Both views stay empty and the activity finishes itself.
        assertEquals("", meaning.wordView.getText().toString());
        assertEquals("", meaning.meaningView.getText().toString());
        assertTrue(meaning.isFinishing());
    }

    @Test
    public void aMeaningThatDoesNotDecryptLeavesTheHeartWorking() {
        MainActivity main = AppDriver.startMain();
        // Replacing the stored KEY before the word is opened makes its meaning fail to decrypt.
        // The word still shows while the meaning stays empty.
        main.getSharedPreferences("MyPrefs", 0).edit().putString("KEY", "").commit();
        MeaningWordActivity meaning = AppDriver.openWord(main, "vino");
        assertEquals("vino", meaning.wordView.getText().toString());
        assertEquals("", meaning.meaningView.getText().toString());
        // The heart still writes the favourite after the failed decrypt.
        meaning.favButton.performClick();
        assertEquals("1", AppDriver.column("vino", "italian_fav"));
    }
}
