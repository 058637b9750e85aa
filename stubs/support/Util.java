/**
 * Stand-in for Play services' SafeParcelWriter: each field is an int header (size << 16 | id, or
 * 0xFFFF | id followed by the size) and its value; an object is one such field holding the rest.
 */
package support;

import android.os.Parcel;

public final class Util {
    public static int beginObjectHeader(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeString(Parcel out, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(out, id);
            out.writeString(value);
            finishObjectHeader(out, start);
        }
    }

    public static void writeInt(Parcel out, int id, int value) {
        out.writeInt(4 << 16 | id);
        out.writeInt(value);
    }

    public static void writeBoolean(Parcel out, int id, boolean value) {
        writeInt(out, id, value ? 1 : 0);
    }
}
