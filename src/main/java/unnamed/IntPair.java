/*
 * Parcels two ints as SafeParcelable fields 1 and 2 inside an object header, so that
 * IntPairCreator can read them back by id.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two numbers handed across the services' binder; IntPairCreator reads them back.
 */
public final class IntPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntPair> CREATOR = new IntPairCreator();
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that IntPairCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.first);
        SafeParcelWriter.writeInt(parcel, 2, this.second);
        // Given the position saved by beginObjectHeader, this closes the object so that a reader
        // can tell where it ends.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
