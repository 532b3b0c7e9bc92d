package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TrackInfo> CREATOR = new TrackInfoCreator();
    public final int code;   // field 1
    public final int flags;  // field 2
    public final String label;  // field 3
    public final String url;    // field 4
    public final int rating;    // field 5

    /**
     * The argument order differs from the field ids: label comes first, then code, flags, url and
     * rating.
     */
    public TrackInfo(String str, int i, int i2, String str2, int i3) {
        this.code = i;
        this.flags = i2;
        this.label = str;
        this.url = str2;
        this.rating = i3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here must be closed by KvLog.P after the last field. Each int is
        // preceded by its field id and a length of 4.
        int header = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        KvLog.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        KvLog.writeString(parcel, 3, this.label);
        KvLog.writeString(parcel, 4, this.url);
        KvLog.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.rating);
        KvLog.finishObjectHeader(parcel, header);
    }
}
