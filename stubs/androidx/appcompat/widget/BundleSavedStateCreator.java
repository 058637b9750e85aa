// Stands in for the merged saved-state creator of the shrunk support code; its one kind used
// here (10) rebuilds app.ui.menu.BundleSavedState.
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.menu.BundleSavedState;

public final class BundleSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public BundleSavedStateCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new BundleSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new BundleSavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new BundleSavedState[size];
    }
}
