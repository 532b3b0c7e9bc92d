/*
 * Sends an account resolution's answer across a Parcel. The version, the connection result and the
 * resolved request go out as fields 1 to 3 inside one object header, and CREATOR reads them back.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to an account resolution: its version, the connection result and the resolved
 * account request; DataParcelCreator reads it back.
 */
public final class ResolveAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new DataParcelCreator();
    public final int version;
    public final ConnectionResult connectionResult;
    public final ResolveAccountRequest request;

    public ResolveAccountResponse(int version, ConnectionResult connectionResult, ResolveAccountRequest request) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.request = request;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that DataParcelCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // With writeNull false, a null value here, or in the request below, is skipped rather than
        // written as a null field.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.request, flags, false);
        // Closing with the position that beginObjectHeader returned sets the header's length to
        // cover all three fields.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
