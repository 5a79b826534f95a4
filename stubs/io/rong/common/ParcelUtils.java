// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.common;

import android.os.Parcel;

/** Stand-in for RongCloud's io.rong.common.ParcelUtils: writes and reads a nullable string of a parcel. */
public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }
}
