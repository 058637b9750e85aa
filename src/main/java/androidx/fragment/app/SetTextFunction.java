package androidx.fragment.app;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function with a kind; kind 4 shows the value in its TextView (HomeViewModel.results in text_home).
 */
public final class SetTextFunction implements Function1<Object, Unit> {
    public final TextView textView;

    public SetTextFunction(int kind, TextView textView) {
        this.textView = textView;
    }

    @Override
    public Unit invoke(Object value) {
        textView.setText((CharSequence) value);
        return Unit.INSTANCE;
    }
}
