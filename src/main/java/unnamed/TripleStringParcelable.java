/*
 * Immutable holder of three strings. writeToParcel stores them as fields 1, 2 and 3 inside one
 * object header, and CREATOR builds instances back from a Parcel.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleStringParcelable extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<TripleStringParcelable> CREATOR = new TripleStringParcelableCreator();
    public final String first;
    public final String second;
    public final String third;

    public TripleStringParcelable(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the start offset, which finishObjectHeader needs to fill in
        // the object's length once all three fields are written.
        int start = KvLog.beginObjectHeader(parcel, 20293);
        KvLog.writeString(parcel, 1, this.first);
        KvLog.writeString(parcel, 2, this.second);
        KvLog.writeString(parcel, 3, this.third);
        KvLog.finishObjectHeader(parcel, start);
    }
}
