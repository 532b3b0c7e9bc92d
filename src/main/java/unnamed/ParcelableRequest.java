/*
 * Carries a string, two ints and a ServiceRequest across a binder as a SafeParcelable. The
 * constructor fixes four final fields, and writeToParcel lays them out under field ids 1 to 4
 * inside one object header, so renumbering a field here must be matched on the reading side.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named request with its version, the service request and a code; RequestParcelCreator reads it back.
 */
public final class ParcelableRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new RequestParcelCreator();
    public final String str;
    public final int i;
    public final ServiceRequest serviceRequest;
    public final int j;

    public ParcelableRequest(String str, int i, ServiceRequest serviceRequest, int j) {
        this.str = str;
        this.i = i;
        this.serviceRequest = serviceRequest;
        this.j = j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that RequestParcelCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A false last argument means a null value writes no field at all, here and for
        // serviceRequest, so the reader finds that field absent.
        SafeParcelWriter.writeString(parcel, 1, this.str, false);
        SafeParcelWriter.writeInt(parcel, 2, this.i);
        SafeParcelWriter.writeParcelable(parcel, 3, this.serviceRequest, flags, false);
        SafeParcelWriter.writeInt(parcel, 4, this.j);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
