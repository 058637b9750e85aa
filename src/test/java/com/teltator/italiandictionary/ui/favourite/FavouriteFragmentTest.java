/*
 * Drives the favourites screen through MainActivity using AppDriver. Words are marked with the
 * heart on the meaning screen, then the favourites tab is opened. Its list, status text and delete
 * controls are checked against the italian_fav column that AppDriver.column reads back. The tests
 * cover a single-row delete, a tap that opens a row, clearing all after confirmation, and the
 * empty state.
 */
package com.teltator.italiandictionary.ui.favourite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.teltator.italiandictionary.AppDriver;
import com.teltator.italiandictionary.MainActivity;
import com.teltator.italiandictionary.R;
import com.teltator.italiandictionary.ui.meaningoftheword.MeaningWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class FavouriteFragmentTest {
    /**
     * Reads the word label of list row i as AppDriver.row builds it.
     */
    private static String word(ListView list, int i) {
        return ((TextView) AppDriver.row(list, i).findViewById(R.id.tv_custom_list_word)).getText().toString();
    }

    @Test
    public void wordsMarkedOnTheMeaningScreenAreListedAndRemovable() {
        MainActivity main = AppDriver.startMain();
        // openWord returns the meaning activity, and clicking its heart marks the word. Doing this
        // for two words gives two favourites.
        AppDriver.openWord(main, "sole").favButton.performClick();
        AppDriver.openWord(main, "mare").favButton.performClick();
        AppDriver.click(main, R.id.nav_favourite);
        // The fragment is taken from the nav host after navigating, so its listView is the list on
        // screen.
        FavouriteFragment favourites = (FavouriteFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        ListView list = favourites.listView;
        assertEquals(2, list.getAdapter().getCount());
        // statusText is static, so it is read from the class rather than the instance. It stays
        // GONE while the list has rows.
        assertEquals(View.GONE, FavouriteFragment.statusText.getVisibility());
        // Row order isn't fixed, so a sorted set compares the two words whatever their positions.
        assertEquals("[mare, sole]", new TreeSet<>(Arrays.asList(word(list, 0), word(list, 1))).toString());

        // Trash on the "sole" row: gone from the list and from the database.
        AppDriver.row(list, word(list, 0).equals("sole") ? 0 : 1).findViewById(R.id.imgDeleteList).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("mare", word(list, 0));
        // Besides dropping the row, deleting sets the word's italian_fav column back to "0".
        assertEquals("0", AppDriver.column("sole", "italian_fav"));

        // Tapping the row opens the meaning screen.
        AppDriver.row(list, 0).findViewById(R.id.ll_set_id).performClick();
        // The class name of the next started activity shows which screen the row tap launched.
        assertEquals(MeaningWordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearAllAsksThenUnmarksEveryWord() {
        MainActivity main = AppDriver.startMain();
        AppDriver.openWord(main, "vita").favButton.performClick();
        AppDriver.openWord(main, "vino").favButton.performClick();
        AppDriver.click(main, R.id.nav_favourite);
        // bulkActionView, also static, opens a confirmation dialog. The first idle lets the dialog
        // show, and button1 is its positive button. The second idle lets the clearing finish
        // before the columns are read.
        FavouriteFragment.bulkActionView.performClick();
        AppDriver.idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AppDriver.idle();
        assertEquals("0", AppDriver.column("vita", "italian_fav"));
        assertEquals("0", AppDriver.column("vino", "italian_fav"));
        // With no favourites left, the status text becomes visible.
        assertEquals(View.VISIBLE, FavouriteFragment.statusText.getVisibility());
    }

    @Test
    public void emptyFavouritesShowTheStatusText() {
        MainActivity main = AppDriver.startMain();
        AppDriver.click(main, R.id.nav_favourite);
        // With no word marked, the status text shows as soon as the tab opens.
        assertEquals(View.VISIBLE, FavouriteFragment.statusText.getVisibility());
    }
}
