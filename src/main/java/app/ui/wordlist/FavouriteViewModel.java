package app.ui.wordlist;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.t0_2;

/**
 * Holds the favourite screen's text, starting with a fixed placeholder string.
 */
public final class FavouriteViewModel extends t0_2 {

    public final a0_2 text;

    public FavouriteViewModel() {
        a0_2 mText = new a0_2();
        mText.f("This is favourite Fragment");
        text = mText;
    }
}
