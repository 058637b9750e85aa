/*
 * Row click handler for the history list. Kind 0 starts OcrListDetailsActivity with the selected
 * OcrItem's fields as extras, and any other kind shows a delete confirmation dialog. Both paths
 * read the item from the HistoryData state list at the position captured when the row was bound,
 * and take the fragment from that same state. The delete path passes the item's id to
 * DeleteHistoryClickListener, which removes the item only if Delete is pressed.
 */
package app.history;

import android.content.Intent;
import android.view.View;

import com.teltator.italiandictionary.ui.characterocr.OcrHistoryFragment;
import com.teltator.italiandictionary.ui.characterocr.ocrsavedetailes.OcrListDetailsActivity;

import androidx.appcompat.app.AlertDialog;

import app.model.OcrItem;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class HistoryClickListener implements View.OnClickListener {
   public final HistoryAdapter adapter;
   public final int position;
   public final int kind;

   public HistoryClickListener(HistoryAdapter adapter, int position, int kind) {

      this.kind = kind;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {

      int position = this.position;
      HistoryAdapter adapter = this.adapter;
      switch (this.kind) {
         case 0:
            HistoryData state = adapter.state;

            // The local names don't match the fields: newWord holds targetLanguage and image holds
            // targetText. The extra keys below show which value is which.
            String id = ((OcrItem) state.items.get(position)).id;
            String sourceLanguage = ((OcrItem) state.items.get(position)).sourceLanguage;
            String oldWord = ((OcrItem) state.items.get(position)).sourceText;
            String newWord = ((OcrItem) state.items.get(position)).targetLanguage;
            String image = ((OcrItem) state.items.get(position)).targetText;
            OcrHistoryFragment fragment = state.fragment;
            Intent intent = new Intent(fragment.requireActivity(),
                    OcrListDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", id);
            intent.putExtra("sourcelan", sourceLanguage);
            intent.putExtra("sourcetext", oldWord);
            intent.putExtra("targetlan", newWord);
            intent.putExtra("targettext", image);
            fragment.startActivity(intent);
            break;
         default:
            state = adapter.state;

            // The id is wrapped in an ObjectRef so that the delete listener can read it when the
            // button is pressed.
            ObjectRef item = new ObjectRef();
            item.element = ((OcrItem) state.items.get(position)).id;
            fragment = state.fragment;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
            builder.setTitle("Confirmation!");
            builder.setMessage("Are you sure you want to delete?");
            builder.setPositiveButton("Delete", new DeleteHistoryClickListener(fragment, item,
                    position));
            // Cancel only marks the builder cancelable; the dialog closes because the button was
            // pressed.
            builder.setNegativeButton("Cancel", new DialogDismissListener(builder, 0));
            builder.create()
                    .show();
            break;
      }
   }
}
