/*
 * Holds an ID3 PRIV frame, an owner string plus private bytes, and writes it to and reads it from
 * an Android Parcel in matching order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PrivFrame extends com.google.android.exoplayer2.metadata.id3.Id3Frame {

    public final String owner;
    public final byte[] data;

    public PrivFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    /**
     * Reads the owner and then the bytes, the order writeToParcel writes them; reading in any
     * other order would mix up the fields.
     */
    public PrivFrame(Parcel in) {
        super("PRIV");
        String owner = in.readString();
        int level = com.google.android.exoplayer2.util.Util.SDK_INT;
        this.owner = owner;
        this.data = in.createByteArray();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivFrame.class != obj.getClass()) {
            return false;
        }
        PrivFrame privFrame = (PrivFrame) obj;
        // Owners compare null-safely and data by content, so frames with equal bytes in separate
        // arrays are equal.
        return com.google.android.exoplayer2.util.Util.areEqual(this.owner, privFrame.owner) && Arrays.equals(this.data, privFrame.data);
    }

    public final int hashCode() {
        int hashCode;
        String str = this.owner;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        // A null owner counts as 0 and Arrays.hashCode of a null array is 0, so a frame with null
        // owner and data hashes to 527 * 31 = 16337.
        return (((hashCode + 527) * 31) + Arrays.hashCode(this.data));
    }

    public final String toString() {
        return this.id + ": owner=" + this.owner;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.owner);
        parcel.writeByteArray(this.data);
    }

    public static final Parcelable.Creator<PrivFrame> CREATOR = new Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            return new PrivFrame(parcel);
        }

        public final Object[] newArray(int i) {
            return new PrivFrame[i];
        }
    };

}
