/*
 * Partial TextWatcher base: beforeTextChanged is an overridable no-op, onTextChanged is a final
 * no-op, and subclasses must supply afterTextChanged.
 */
package app.text;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Default implementation (can be overridden in subclasses)
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
