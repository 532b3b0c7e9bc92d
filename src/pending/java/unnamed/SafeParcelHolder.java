/*
 * Parcelable wrapper for a type code and a payload meant to be held in exactly one form, raw bytes
 * or a ProtoHolder. validateRepresentation checks that rule. writeToParcel writes the code and the
 * bytes, converting the ProtoHolder when no raw bytes are held.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SafeParcelHolder> CREATOR = new SafeParcelCreator();

    public final int typeCode;

    public ProtoHolder fullRepresentation;

    public byte[] rawBytes;

    public SafeParcelHolder(int i, byte[] bArr) {
        this.typeCode = i;
        this.fullRepresentation = null;
        this.rawBytes = bArr;
        validateRepresentation();
    }

    public final void validateRepresentation() {
        ProtoHolder protoLiteHolder = this.fullRepresentation;
        // Having both forms absent or both present fails through Checks.fail. Raw bytes alone pass
        // with nothing done.
        if (protoLiteHolder == null && this.rawBytes == null) {
            Checks.fail("Invalid internal representation - empty");
        } else if (protoLiteHolder != null && this.rawBytes != null) {
            Checks.fail("Invalid internal representation - full");
        } else if (protoLiteHolder == null && this.rawBytes != null) {
        } else {
            if (this.fullRepresentation == null || this.rawBytes != null) {
                Checks.fail("Impossible");
            }
        }
    }

    @Override public final void writeToParcel(Parcel parcel, int i) {
        // The header begun here is closed by finishHeader after both fields. Field 1 is a 4-byte
        // int and field 2 the byte array.
        int beginHeader = KvLog.beginHeader(parcel, 20293);
        KvLog.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.typeCode);
        byte[] bArr = this.rawBytes;
        if (bArr == null) {
            bArr = this.fullRepresentation.toBytes();
        }
        KvLog.writeByteArray(parcel, 2, bArr);
        KvLog.finishHeader(parcel, beginHeader);
    }
}
