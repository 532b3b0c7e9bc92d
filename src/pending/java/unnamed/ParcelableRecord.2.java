package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelableRecordCreator();
    public final int code;
    public final int flags;
    public final String label;
    public final long timestamp;

    /**
     * The parameter order (timestamp before label) differs from the field order. Callers must pass
     * the long third.
     */
    public ParcelableRecord(int code, int flags, long timestamp, String label) {
        this.code = code;
        this.flags = flags;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be handed to endHeader after the last field.
        int beginHeader = KvLog.beginHeader(parcel, 20293);
        KvLog.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        KvLog.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        KvLog.writeString(parcel, 3, this.label);
        KvLog.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.timestamp);
        KvLog.endHeader(parcel, beginHeader);
    }
}
