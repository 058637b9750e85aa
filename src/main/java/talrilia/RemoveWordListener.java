/*
 * Click handler that marks AppUtils.selectedLanguage through DictionaryDatabase.setFavorite, after
 * calling getStore so the shared database exists; the first click throws if
 * g4.DictionaryHolder.context is unset.
 */
package talrilia;

import android.view.View;

import app.ads.AppUtils;
import app.database.DictionaryDatabase;

import com.teltator.italiandictionary.ui.meaningoftheword.MeaningWordActivity;

import dynamite.DynamiteSelector;

import util.Checks;

public final class RemoveWordListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = MeaningWordActivity.defaultValue;
        Checks.checkNotNull(DynamiteSelector.getStore());
        DictionaryDatabase.setFavorite(AppUtils.selectedLanguage);
    }
}
