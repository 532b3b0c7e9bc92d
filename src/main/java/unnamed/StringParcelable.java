/*
 * Parcelable wrapper for a single string; StringParcelableCreator creates it from parcels, and
 * writeToParcel writes it in the safe-parcel layout.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringParcelable> CREATOR = new StringParcelableCreator();

    public final String value;

    public StringParcelable(String value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens a header, writes the value under field id 15, then closes the header at the
        // position beginHeader returned; the creator has to read the same field id.
        int headerPosition = KvLog.beginHeader(parcel, 20293);
        KvLog.writeString(parcel, 15, this.value);
        KvLog.finishHeader(parcel, headerPosition);
    }
}
