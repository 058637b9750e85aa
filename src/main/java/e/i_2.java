package e;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.teltator.italiandictionary.ui.home.HomeFragment;

/**
 * Activity-result callback of the home screen: hands a result to HomeFragment.onActivityResult
 * as the speech request's answer.
 */
public final class i_2 implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public i_2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        fragment.onActivityResult(fragment.speechRequestCode, result.getResultCode(), result.getData());
    }
}
