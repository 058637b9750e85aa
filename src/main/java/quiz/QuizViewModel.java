/*
 * Exposes one MutableLiveData string, which the constructor sets once to a fixed label text.
 */
package quiz;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class QuizViewModel extends ViewModel {
    public final MutableLiveData<String> text;

    public QuizViewModel() {
        super();
        MutableLiveData<String> liveData = new MutableLiveData<>();
        liveData.setValue("This is quiz Fragment");
        text = liveData;
    }
}
