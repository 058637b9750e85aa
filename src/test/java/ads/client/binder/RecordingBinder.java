package ads.client.binder;

import android.os.Binder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** A remote end that records each call's code and a copy of its data, then writes the answer. */
public class RecordingBinder extends Binder {
    public final List<Integer> codes = new ArrayList<>();
    public final List<Parcel> calls = new ArrayList<>();
    private final Consumer<Parcel> answer;

    public RecordingBinder(Consumer<Parcel> answer) {
        this.answer = answer;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        Parcel copy = Parcel.obtain();
        copy.appendFrom(data, 0, data.dataSize());
        copy.setDataPosition(0);
        codes.add(code);
        calls.add(copy);
        reply.writeNoException();
        answer.accept(reply);
        return true;
    }
}
