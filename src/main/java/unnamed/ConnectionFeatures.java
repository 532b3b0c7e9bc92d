/*
 * Carries one optional telemetry configuration across a Parcel in Play services' safe-parcel
 * layout: writeToParcel wraps field 1 in an object header, and CREATOR walks the fields up to that
 * header's end, keeping field 1 and skipping every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' internals: the telemetry settings a service hands over on connecting (field 1: its reporting settings). */
public final class ConnectionFeatures implements Parcelable {
    public static final Parcelable.Creator<ConnectionFeatures> CREATOR = new Parcelable.Creator<ConnectionFeatures>() {
        @Override
        public ConnectionFeatures createFromParcel(Parcel parcel) {
            // The value from readHeader is the position where this object's fields end, so the
            // loop stops there even when more data follows in the parcel.
            int end = ParcelReader.readHeader(parcel);
            RootTelemetryConfiguration status = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The char cast keeps only the header's low 16 bits, which hold the field id; if
                // no field 1 is present, status stays null.
                if ((char) header == 1) {
                    status = ParcelReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
                } else {
                    ParcelReader.skipField(parcel, header);
                }
            }
            ParcelReader.assertFinished(parcel, end);
            return new ConnectionFeatures(status);
        }

        @Override
        public ConnectionFeatures[] newArray(int size) {
            return new ConnectionFeatures[size];
        }
    };

    public final RootTelemetryConfiguration status;

    public ConnectionFeatures(RootTelemetryConfiguration status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = KvLog.beginHeader(parcel, 20293);
        KvLog.writeParcelable(parcel, 1, status, flags);
        KvLog.finishHeader(parcel, start);
    }
}
