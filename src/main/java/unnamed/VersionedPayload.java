/*
 * Parcelable value made of a version, a byte payload and flags. The constructor stores its own
 * copy of the payload, and writeToParcel writes the three values as numbered fields 1 to 3 inside
 * one header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionedPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionedPayload> CREATOR = new VersionedPayloadCreator();
    public final int flags;
    public final byte[] payload;
    public final int version;

    public VersionedPayload() {
        this(1, null, 1);
    }

    public VersionedPayload(int version, byte[] payload, int flags) {
        this.version = version;
        this.payload = payload == null ? null : Arrays.copyOf(payload, payload.length);
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginHeader returns the start position, which finishHeader needs at the end to close the
        // header.
        int headerStart = KvLog.beginHeader(parcel, 20293);
        // Field 1 is declared as 4 bytes to match the int written next, and field 3 does the same
        // for flags.
        KvLog.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        KvLog.writeByteArray(parcel, 2, this.payload);
        KvLog.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        KvLog.finishHeader(parcel, headerStart);
    }
}
