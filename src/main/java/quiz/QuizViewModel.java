package quiz;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.t0_2;

/**
 * Exposes one text value, set once at construction.
 */
public final class QuizViewModel extends t0_2 {
    public final a0_2 text;

    public QuizViewModel() {
        super();
        a0_2 liveData = new a0_2();
        liveData.f("This is quiz Fragment");
        text = liveData;
    }
}
