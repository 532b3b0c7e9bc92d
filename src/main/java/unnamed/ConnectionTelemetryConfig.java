/*
 * Carries a service connection's telemetry settings as a safe parcel: status2 nests a
 * RootTelemetryConfiguration, z and z2 are flags, iArr and iArr2 are int arrays, and i is an int,
 * all fixed at construction.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The telemetry configuration of a service connection: its status, two switches, two method-id lists and a count; ConfigCreator reads it back.
 */
public final class ConnectionTelemetryConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionTelemetryConfig> CREATOR = new ConfigCreator();
    public final RootTelemetryConfiguration status2;
    public final boolean z;
    public final boolean z2;
    public final int[] iArr;
    public final int i;
    public final int[] iArr2;

    public ConnectionTelemetryConfig(RootTelemetryConfiguration status2, boolean z, boolean z2, int[] iArr, int i, int[] iArr2) {
        this.status2 = status2;
        this.z = z;
        this.z2 = z2;
        this.iArr = iArr;
        this.i = i;
        this.iArr2 = iArr2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field ids that ConfigCreator reads.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The false argument makes a null status2 write nothing at all, so a reader finds field 1
        // absent rather than a null marker.
        SafeParcelWriter.writeParcelable(parcel, 1, this.status2, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.z);
        SafeParcelWriter.writeBoolean(parcel, 3, this.z2);
        // In the same way, a null iArr or iArr2 is left out of the parcel instead of being written
        // as a null.
        SafeParcelWriter.writeIntArray(parcel, 4, this.iArr, false);
        SafeParcelWriter.writeInt(parcel, 5, this.i);
        SafeParcelWriter.writeIntArray(parcel, 6, this.iArr2, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
