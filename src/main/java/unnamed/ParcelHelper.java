package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** ParcelUtil's binder call helpers, under the further names some callers use. */
public final class ParcelHelper extends ParcelUtil {
    /** A class-loading marker that binder stubs read before unpacking a boolean; nothing compares it. */
    public static int initFlag;

    private ParcelHelper() {
    }

    public static <T> T readNullableParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return readParcelable(parcel, creator);
    }

    public static void writeStrongBinder(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }
}
