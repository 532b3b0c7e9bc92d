package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An id with a position out of a total, handed across the services' binder; IntTripleParcelCreator reads it back.
 */
public final class IntTripleParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntTripleParcel> CREATOR = new IntTripleParcelCreator();
    public final int id;
    public final int position;
    public final int total;

    public IntTripleParcel(int id, int position, int total) {
        this.id = id;
        this.position = position;
        this.total = total;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that IntTripleParcelCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.id);
        SafeParcelWriter.writeInt(parcel, 2, this.position);
        SafeParcelWriter.writeInt(parcel, 3, this.total);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
