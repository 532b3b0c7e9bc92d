/*
 * Writes and reads four numbered fields inside an object header. A field left out of the parcel
 * keeps its default: null name, false, zero latency, null description.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ad SDK's internals: one adapter's initialization status as a safe parcel
 * (1 the adapter's class, 2 whether it is ready, 3 its latency, 4 a description).
 */
public final class StatusParcel implements Parcelable {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new Parcelable.Creator<StatusParcel>() {
        @Override
        public StatusParcel createFromParcel(Parcel parcel) {
            // readHeader returns the parcel position where this object's data ends, and the loop
            // reads fields up to it.
            int end = ParcelReader.readHeader(parcel);
            String name = null;
            boolean ready = false;
            int latency = 0;
            String description = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each field header are the field number that picks the case.
                switch ((char) header) {
                    case 1:
                        name = ParcelReader.readString(parcel, header);
                        break;
                    case 2:
                        ready = ParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        latency = ParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        description = ParcelReader.readString(parcel, header);
                        break;
                    default:
                        // An unknown field number is skipped rather than failing, so the other
                        // fields are still read.
                        ParcelReader.skipField(parcel, header);
                }
            }
            // Checks that reading stopped exactly at the object's end.
            ParcelReader.assertFinished(parcel, end);
            return new StatusParcel(name, ready, latency, description);
        }

        @Override
        public StatusParcel[] newArray(int size) {
            return new StatusParcel[size];
        }
    };

    public final String name;
    public final boolean ready;
    public final int latency;
    public final String description;

    public StatusParcel(String name, boolean ready, int latency, String description) {
        this.name = name;
        this.ready = ready;
        this.latency = latency;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start is handed to finishHeader once all fields are written.
        int start = KvLog.beginHeader(parcel, 20293);
        KvLog.writeString(parcel, 1, name);
        // Fields 2 and 3 get a header with a size of 4 and then a raw int, so ready travels as 1
        // or 0.
        KvLog.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(ready ? 1 : 0);
        KvLog.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(latency);
        KvLog.writeString(parcel, 4, description);
        KvLog.finishHeader(parcel, start);
    }
}
