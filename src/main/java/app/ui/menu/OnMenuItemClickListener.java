package app.ui.menu;

import android.view.MenuItem;

/**
 menu item selection listener
 */
public interface OnMenuItemClickListener {
    /**
     * Called when a menu item is selected.
     *
     * @param item the menu item being selected
     */
    boolean onMenuItemSelected(MenuItem item);
}
