/*
 * Exposes one LiveData string to observers, set at construction to a fixed placeholder message.
 */
package app.ui.wordlist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FavouriteViewModel extends ViewModel {

    public final MutableLiveData<String> text;

    public FavouriteViewModel() {
        MutableLiveData<String> mText = new MutableLiveData<>();
        mText.setValue("This is favourite Fragment");
        text = mText;
    }
}
