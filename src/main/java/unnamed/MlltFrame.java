/*
 * ID3 MLLT (MPEG location lookup table) frame holding the reference spacing in MPEG frames, bytes
 * and milliseconds plus per-reference deviation arrays. It can be built directly or rebuilt from a
 * Parcel, and writeToParcel writes the fields in the exact order the Parcel constructor reads
 * them. equals and hashCode both cover all five fields and compare array contents rather than
 * array identity.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MlltFrame extends com.google.android.exoplayer2.metadata.id3.Id3Frame {

    /**
     * Used by Android to recreate frames from a Parcel; newArray gives a typed array of the
     * requested size.
     */
    public static final Parcelable.Creator<MlltFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new MlltFrame(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new MlltFrame[size];
        }
    };
    public final int bytesBetweenReference;
    public final int[] bytesDeviations;
    public final int millisecondsBetweenReference;
    public final int[] millisecondsDeviations;
    public final int mpegFramesBetweenReference;

    public MlltFrame(int mpegFramesBetweenReference, int bytesBetweenReference, int millisecondsBetweenReference,
            int[] bytesDeviations, int[] millisecondsDeviations) {
        super("MLLT");
        this.mpegFramesBetweenReference = mpegFramesBetweenReference;
        this.bytesBetweenReference = bytesBetweenReference;
        this.millisecondsBetweenReference = millisecondsBetweenReference;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    /**
     * Reads three ints and then two int arrays; this order must match writeToParcel, or fields
     * would be swapped silently.
     */
    public MlltFrame(Parcel parcel) {
        super("MLLT");
        this.mpegFramesBetweenReference = parcel.readInt();
        this.bytesBetweenReference = parcel.readInt();
        this.millisecondsBetweenReference = parcel.readInt();
        int[] deviations = parcel.createIntArray();
        int current = ListenerIds.sdkInt;
        this.bytesDeviations = deviations;
        this.millisecondsDeviations = parcel.createIntArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Requires the exact class and compares the deviation arrays by content, so two frames built
     * from separate copies of the same arrays are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if(this == obj) {
            return result;
        }

        if(obj != null) {
            Class type = obj.getClass();
            if(MlltFrame.class == type) {
                MlltFrame other = (MlltFrame)obj;
                if((this.mpegFramesBetweenReference == other.mpegFramesBetweenReference)
                        && (this.bytesBetweenReference == other.bytesBetweenReference)
                        && (this.millisecondsBetweenReference == other.millisecondsBetweenReference)
                        && (Arrays.equals(this.bytesDeviations, other.bytesDeviations))
                        && (Arrays.equals(this.millisecondsDeviations, other.millisecondsDeviations))) {
                    return result;
                }

                return false;
            }

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 527 (17 × 31) and folds each field in with factor 31, so frames that are
        // equal under equals get the same hash.
        int hash = (((this.mpegFramesBetweenReference + 527) * 31 + this.bytesBetweenReference) * 31
                + this.millisecondsBetweenReference) * 31;
        int withBytes = (Arrays.hashCode(this.bytesDeviations) + hash) * 31;
        return Arrays.hashCode(this.millisecondsDeviations) + withBytes;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mpegFramesBetweenReference);
        dest.writeInt(this.bytesBetweenReference);
        dest.writeInt(this.millisecondsBetweenReference);
        // The arrays go after the three ints, written with writeIntArray so that createIntArray
        // can restore both length and contents.
        dest.writeIntArray(this.bytesDeviations);
        dest.writeIntArray(this.millisecondsDeviations);
    }
}
