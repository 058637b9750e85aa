/*
 * Checks the history screen. Opening a word from MainActivity records it, and the history tab then
 * lists it with its meaning. Deleting a row, or clearing all after confirmation, resets the
 * italian_history column that AppDriver.column reads.
 */
package com.teltator.italiandictionary.ui.history;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltator.italiandictionary.AppDriver;
import com.teltator.italiandictionary.MainActivity;
import com.teltator.italiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    /**
     * Switches to the history tab and returns the list of the fragment now in the nav host.
     */
    private static ListView openHistory(MainActivity main) {
        AppDriver.click(main, R.id.nav_history);
        return ((HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).listView;
    }

    @Test
    public void viewedWordsAreListedAndRemovable() {
        MainActivity main = AppDriver.startMain();
        // Opening the word is the only step needed to record it in the history.
        AppDriver.openWord(main, "libro");
        ListView list = openHistory(main);
        assertEquals(1, list.getAdapter().getCount());
        View row = AppDriver.row(list, 0);
        assertEquals("libro", ((TextView) row.findViewById(R.id.tv_custom_list_word)).getText().toString());
        // Each row shows the meaning next to the word.
        assertEquals("book", ((TextView) row.findViewById(R.id.tv_custom_list_mean)).getText().toString());

        row.findViewById(R.id.imgDeleteList).performClick();
        assertEquals(0, list.getAdapter().getCount());
        // Besides removing the row, deleting sets the word's italian_history column to "0".
        assertEquals("0", AppDriver.column("libro", "italian_history"));
    }

    @Test
    public void clearAllAsksThenEmptiesTheHistory() {
        MainActivity main = AppDriver.startMain();
        AppDriver.openWord(main, "fiore");
        AppDriver.openWord(main, "notte");
        openHistory(main);
        // After two words have been viewed, the status text is hidden before the list is cleared.
        assertEquals(View.GONE, HistoryFragment.statusText.getVisibility());
        // The same dialog flow as for favourites: idle so the dialog shows, press the positive
        // button1, then idle so the clearing completes.
        HistoryFragment.bulkActionView.performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppDriver.idle();
        assertEquals("0", AppDriver.column("fiore", "italian_history"));
        assertEquals("0", AppDriver.column("notte", "italian_history"));
        assertEquals(View.VISIBLE, HistoryFragment.statusText.getVisibility());
    }
}
