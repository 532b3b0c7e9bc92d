/*
 * Rebuilds a ConnectionTelemetryConfig from a Parcel that stores its fields as tagged entries.
 * createFromParcel reads the object header to get the end position, reads one field header at a
 * time, dispatches on its id, and then checks that reading stopped exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        RootTelemetryConfiguration status2 = null;
        boolean z = false;
        boolean z2 = false;
        int[] iArr = null;
        int[] iArr2 = null;
        int i = 0;
        int u = ParcelReader.validateObjectHeader(parcel);
        // Fields may arrive in any order, and any id never seen keeps its default of null, false
        // or 0.
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while the whole
            // header is still passed to each reader.
            switch ((char) readInt) {
                case 1:
                    status2 = ParcelReader.createParcelable(parcel, readInt, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    z = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    z2 = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    iArr = ParcelReader.createIntArray(parcel, readInt);
                    break;
                case 5:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    iArr2 = ParcelReader.createIntArray(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, u);
        return new ConnectionTelemetryConfig(status2, z, z2, iArr, i, iArr2);
    }

    @Override
    public final Object[] newArray(int i) {
        // Allocates an array of the concrete type with every slot null.
        return new ConnectionTelemetryConfig[i];
    }
}
