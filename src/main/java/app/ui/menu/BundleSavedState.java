/*
 * Saves view state plus one Bundle in a Parcel.
 */
package app.ui.menu;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.BundleSavedStateCreator;
import androidx.customview.view.AbsSavedState;

/** Saved view state that additionally carries a {@link Bundle}.
 */
public final class BundleSavedState extends AbsSavedState {

    public Bundle bundle;

    public BundleSavedState(
            Parcel parcel,
            ClassLoader loader) {
        super(parcel, loader);
        // This read runs after the super constructor has consumed the super state, matching the
        // write order below: super state first, then the Bundle. Changing either order breaks
        // restoring.
        bundle = parcel.readBundle(loader);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        dest.writeBundle(bundle);
    }

    public static final Parcelable.Creator<BundleSavedState> CREATOR =
            new BundleSavedStateCreator(10);
}
