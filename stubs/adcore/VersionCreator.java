/**
 * Stand-in for the Mobile Ads SDK's SafeParcel creator of AdSdkVersion (kind 8, the only one
 * used): reads the object field written by support.Util, fields 2 to 6 by id, skipping others.
 */
package adcore;

import android.os.Parcel;
import android.os.Parcelable;

import ads.client.binder.AdSdkVersion;

public final class VersionCreator implements Parcelable.Creator<AdSdkVersion> {
    public VersionCreator(int kind) {
    }

    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }

    @Override
    public AdSdkVersion createFromParcel(Parcel in) {
        // Unlike Play services' SafeParcelReader, which throws on a wrong object header id or when
        // fields are read past the end, this stub checks neither and just jumps to the end.
        int end = size(in, in.readInt());
        end += in.dataPosition();
        String versionName = null;
        int major = 0;
        int minor = 0;
        boolean primary = false;
        boolean secondary = false;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int size = size(in, header);
            int next = in.dataPosition() + size;
            switch (header & 0xFFFF) {
                case 2: versionName = in.readString(); break;
                case 3: major = in.readInt(); break;
                case 4: minor = in.readInt(); break;
                case 5: primary = in.readInt() != 0; break;
                case 6: secondary = in.readInt() != 0; break;
                default: break;
            }
            in.setDataPosition(next);
        }
        in.setDataPosition(end);
        return new AdSdkVersion(versionName, major, minor, primary, secondary);
    }

    @Override
    public AdSdkVersion[] newArray(int size) {
        return new AdSdkVersion[size];
    }
}
