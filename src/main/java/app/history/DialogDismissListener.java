/*
 * Dialog button listener that keeps the AlertDialog.Builder the dialog came from and calls
 * setCancelable(true) on it when the button is pressed. HistoryClickListener attaches it with kind
 * 0 to the Cancel button of the delete confirmation.
 */
package app.history;

import android.content.DialogInterface;
import android.widget.TextView;

import com.teltator.italiandictionary.ui.favourite.FavouriteFragment;
import com.teltator.italiandictionary.ui.history.HistoryFragment;

import androidx.appcompat.app.AlertDialog;

import util.Checks;

/**
 * Every kind does the same thing: it marks the builder as cancelable.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
   /**
    * 0 takes the first branch, 1 the second, and any other value the default.
    */
   public final int kind;
   public final AlertDialog.Builder builder;

   public DialogDismissListener(AlertDialog.Builder builder, int kind) {
      this.kind = kind;
      this.builder = builder;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {

      int kind = this.kind;
      AlertDialog.Builder builder = this.builder;
      switch (kind) {
         case 0:
            Checks.checkNotNullParameter("$builder", builder);
            // This changes the builder, so it affects only dialogs created from it later; the
            // dialog already on screen closes by itself after a button press.
            builder.setCancelable(true);
            break;
         case 1:
            TextView txt = FavouriteFragment.statusText;
            Checks.checkNotNullParameter("$builder", builder);
            builder.setCancelable(true);
            break;
         default:
            txt = HistoryFragment.statusText;
            Checks.checkNotNullParameter("$builder", builder);
            builder.setCancelable(true);
            break;
      }
   }
}
