/*
 * Pairs the history item list with the fragment that shows it, so click listeners can reach both
 * through the adapter.
 */
package app.history;

import com.teltator.italiandictionary.ui.characterocr.OcrHistoryFragment;

import java.util.ArrayList;

public final class HistoryData {
   public final ArrayList items;

   public final OcrHistoryFragment fragment;


   public HistoryData(ArrayList items, OcrHistoryFragment fragment) {

      this.items = items;
      this.fragment = fragment;
   }
}
