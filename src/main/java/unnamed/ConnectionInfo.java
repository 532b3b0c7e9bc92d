/*
 * Carries a service's connection extras and its ConnectionFeatures across a Parcel in the
 * safe-parcel layout: writeToParcel emits fields 1 and 4 inside one object header, and CREATOR
 * reads them back, leaving either one null when it is absent.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' internals: what a service hands a client on connecting: its extras (field 1) and its telemetry settings (field 4). */
public final class ConnectionInfo implements Parcelable {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.readHeader(parcel);
            Bundle extras = null;
            ConnectionFeatures features = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Switching on the char cast compares only the header's low 16 bits, the field id;
                // any other id, such as 2 or 3, is skipped by the size in its header, so reading
                // stays aligned with the next field.
                switch ((char) header) {
                    case 1:
                        extras = ParcelReader.readBundle(parcel, header);
                        break;
                    case 4:
                        features = ParcelReader.readParcelable(parcel, header, ConnectionFeatures.CREATOR);
                        break;
                    default:
                        ParcelReader.skipField(parcel, header);
                }
            }
            ParcelReader.assertFinished(parcel, end);
            return new ConnectionInfo(extras, features);
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };

    public final Bundle extras;
    public final ConnectionFeatures features;

    public ConnectionInfo(Bundle extras, ConnectionFeatures features) {
        this.extras = extras;
        this.features = features;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position that beginHeader returns is handed back to finishHeader after both fields
        // are written, so the header closes around exactly fields 1 and 4.
        int start = KvLog.beginHeader(parcel, 20293);
        KvLog.writeBundle(parcel, 1, extras);
        KvLog.writeParcelable(parcel, 4, features, flags);
        KvLog.finishHeader(parcel, start);
    }
}
