/*
 * Tests the home word list inside MainActivity. It checks the full list and the first row's
 * meaning, narrowing as text is typed, and the no-match message in binding.textHome. It also
 * checks the clear button and speech input, where a result handed back to MainActivity fills the
 * search box and filters the list. AppDriver.home returns the HomeFragment on screen.
 */
package com.teltator.italiandictionary.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import com.teltator.italiandictionary.AppDriver;
import com.teltator.italiandictionary.MainActivity;
import com.teltator.italiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Reads the text of the view with the given id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEveryWordWithItsDecryptedMeaning() {
        HomeFragment home = AppDriver.home(AppDriver.startMain());
        // With no filter the list holds all 44 words, and "acqua" is the first row.
        assertEquals(44, home.listView.getAdapter().getCount());
        View first = AppDriver.row(home.listView, 0);
        assertEquals("acqua", text(first, R.id.tv_custom_list_word));
        assertEquals("water", text(first, R.id.tv_custom_list_mean));
    }

    @Test
    public void typingNarrowsTheListAndNoMatchSaysSo() {
        HomeFragment home = AppDriver.home(AppDriver.startMain());
        // Setting the text starts the filter, and idling lets it publish before the count is read.
        // "ca" matches two words, "cane" comes first, and the message stays empty.
        home.searchEdit.setText("ca");
        AppDriver.idle();
        assertEquals(2, home.listView.getAdapter().getCount());
        assertEquals("cane", text(AppDriver.row(home.listView, 0), R.id.tv_custom_list_word));
        assertEquals("", home.binding.textHome.getText().toString());

        // A string with no match empties the list and shows the message.
        home.searchEdit.setText("xyz");
        AppDriver.idle();
        assertEquals(0, home.listView.getAdapter().getCount());
        assertEquals("No word found", home.binding.textHome.getText().toString());
    }

    @Test
    public void clearRestoresTheListAndSpeechFillsTheSearchBox() {
        MainActivity main = AppDriver.startMain();
        HomeFragment home = AppDriver.home(main);
        home.searchEdit.setText("gatto");
        // Clear empties the search box and restores the full 44-row list.
        home.clearButton.performClick();
        assertEquals("", home.searchEdit.getText().toString());
        assertEquals(44, home.listView.getAdapter().getCount());

        home.speechButton.performClick();
        // The speech button starts a recognizer intent for a result, and receiveResult delivers
        // two candidates back to MainActivity.
        Intent speech = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("sole", "suole")));
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK, result);
        AppDriver.idle();
        // Only the first candidate goes into the search box, which narrows the list to one row.
        assertEquals("sole", home.searchEdit.getText().toString());
        assertEquals(1, home.listView.getAdapter().getCount());
    }
}
