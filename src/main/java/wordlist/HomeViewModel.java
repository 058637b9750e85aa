package wordlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the home screen's result line (text_home): empty, or a note when a search finds nothing.
 */
public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<String> results = new MutableLiveData<>("");
}
