/*
 * Click listener that takes image taps in history rows without acting.
 */
package app.history;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
   // Intentionally does nothing.
   @Override
   public final void onClick(View view) {
   }
}
