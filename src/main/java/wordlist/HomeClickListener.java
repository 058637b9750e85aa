package wordlist;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.teltator.italiandictionary.ui.home.HomeFragment;

/**
 * Home screen buttons: kind 0 clears the search box (the full list returns), kind 1 starts speech
 * recognition, whose first result HomeFragment.onActivityResult puts into the search box.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            fragment.searchEdit.setText("");
        } else {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "it-IT");
            fragment.startActivityForResult(intent, fragment.speechRequestCode);
        }
    }
}
