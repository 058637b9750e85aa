package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that hands each new value to a function (kind 2: the home screen's result text).
 */
public final class ObserverWrapper implements Observer<Object> {
    public final Function1<Object, ?> function;

    public ObserverWrapper(int kind, Function1<Object, ?> function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
