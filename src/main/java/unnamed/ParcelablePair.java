/*
 * Holds two strings and writes them into a Parcel as fields 1 and 2 inside one object header.
 * CREATOR is the matching reader.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelablePair> CREATOR = new RewardListenerCreator();
    public final String first;
    public final String second;

    public ParcelablePair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is passed to finishObjectHeader after both fields are
        // written, so the header covers them.
        int header = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeString(parcel, 1, this.first);
        KvLog.writeString(parcel, 2, this.second);
        KvLog.finishObjectHeader(parcel, header);
    }
}
