/*
 * Checks that BundleSavedState keeps its bundle and super state through a second Parcel round
 * trip, after first being read from a hand-built parcel.
 */
package app.ui.menu;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BundleSavedStateTest {
    @Test
    public void survivesParcelRoundTrip() {
        Bundle bundle = new Bundle();
        bundle.putString("menu", "open");
        Parcel parcel = Parcel.obtain();
        // The parcel is laid out as the CREATOR reads it: the super state parcelable first, here
        // null, then the bundle.
        parcel.writeParcelable(null, 0);
        parcel.writeBundle(bundle);
        parcel.setDataPosition(0);
        BundleSavedState state = BundleSavedState.CREATOR.createFromParcel(parcel);

        Parcel copy = Parcel.obtain();
        state.writeToParcel(copy, 0);
        copy.setDataPosition(0);
        BundleSavedState restored = BundleSavedState.CREATOR.createFromParcel(copy);
        assertEquals("open", restored.bundle.getString("menu"));
        // The second read must give the same super state as the first.
        assertEquals(state.getSuperState(), restored.getSuperState());
    }
}
