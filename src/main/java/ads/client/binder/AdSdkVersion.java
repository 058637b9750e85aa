/*
 * Parcelable value that holds an ads SDK version: a name string, major and minor numbers and two
 * boolean flags. writeToParcel writes these fields inside a safe-parcel object header, under field
 * ids 2 to 6.
 */
package ads.client.binder;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSdkVersion extends safeparcel.ParcelableBase
{
    public static final Parcelable.Creator<AdSdkVersion> CREATOR = new adcore.VersionCreator(8);
    public final String versionName;
    public final int majorVersion;
    public final int minorVersion;
    public final boolean primary;
    public final boolean secondary;

    public AdSdkVersion (int major, int minor)
    {
        // Builds the name from the numbers with a zero patch part, so (23, 1) gives
        // "afma-sdk-a-v23.1.0". The version is marked primary and not secondary.
        this("afma-sdk-a-v" + major + "." + minor + ".0", major, minor, true, false);
    }

    public AdSdkVersion (String versionName, int majorVersion, int minorVersion, boolean primary, boolean secondary)
    {
        this.versionName = versionName;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void writeToParcel (Parcel out, int flags)
    {
        // The start position returned here is passed to finishObjectHeader after the last field,
        // so every field write has to stay between these two calls.
        int startWrite = support.Util.beginObjectHeader(out, 20293);
        support.Util.writeString(out, 2, versionName);
        support.Util.writeInt(out, 3, majorVersion);
        support.Util.writeInt(out, 4, minorVersion);
        support.Util.writeBoolean(out, 5, primary);
        support.Util.writeBoolean(out, 6, secondary);
        support.Util.finishObjectHeader(out, startWrite);
    }
}
