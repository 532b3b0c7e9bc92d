package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** ParcelUtil's binder call helpers, under the further names some callers use. */
public final class ParcelUtils extends ParcelUtil {
    private ParcelUtils() {
    }

    public static void skipHeader(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void assertNoMoreData(Parcel parcel) {
        enforceNoDataAvail(parcel);
    }

    public static void writeNullable(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }
}
