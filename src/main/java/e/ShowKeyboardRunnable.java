package e;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Kind 7: the search dialog's delayed step that opens the keyboard on its search box.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final View view;

    public ShowKeyboardRunnable(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
