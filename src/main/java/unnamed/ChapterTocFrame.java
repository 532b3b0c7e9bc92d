/*
 * An ID3 chapter table-of-contents frame (frame ID CTOC). It holds an element id, ordered and
 * top-level flags, the ids of its child elements and nested sub-frames. Instances can be built
 * directly or rebuilt through CREATOR from a Parcel. writeToParcel writes the fields in exactly
 * the order the Parcel constructor reads them: the id, two flag bytes, the string array, a count,
 * then each sub-frame as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterTocFrame extends com.google.android.exoplayer2.metadata.id3.Id3Frame {
    public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new ChapterTocFrame(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new ChapterTocFrame[i];
        }
    };
    public final String[] childElementIds;
    public final String elementId;
    public final boolean isOrdered;
    public final boolean isTopLevel;
    public final com.google.android.exoplayer2.metadata.id3.Id3Frame[] subFrames;

    public ChapterTocFrame(Parcel parcel) {
        super("CTOC");
        this.elementId = parcel.readString();
        int i = com.google.android.exoplayer2.util.Util.SDK_INT;
        // Each flag is stored as one byte, and any non-zero byte reads as true, which matches the
        // 1 or 0 written by writeToParcel.
        this.isOrdered = parcel.readByte() != 0;
        this.isTopLevel = parcel.readByte() != 0;
        this.childElementIds = parcel.createStringArray();
        // The count written just before the sub-frames sizes the array, and each entry is read
        // with the Id3Frame class loader.
        int i2 = parcel.readInt();
        this.subFrames = new com.google.android.exoplayer2.metadata.id3.Id3Frame[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            this.subFrames[i3] = (com.google.android.exoplayer2.metadata.id3.Id3Frame) parcel.readParcelable(com.google.android.exoplayer2.metadata.id3.Id3Frame.class.getClassLoader());
        }
    }

    public ChapterTocFrame(String str, boolean z, boolean z2, String[] strArr, com.google.android.exoplayer2.metadata.id3.Id3Frame[] frames) {
        super("CTOC");
        this.elementId = str;
        this.isOrdered = z;
        this.isTopLevel = z2;
        this.childElementIds = strArr;
        this.subFrames = frames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so a subclass instance never equals this one. Arrays are
        // compared element by element, and elementId comparison allows null on both sides.
        if (obj != null && ChapterTocFrame.class == obj.getClass()) {
            ChapterTocFrame other = (ChapterTocFrame) obj;
            if (this.isOrdered == other.isOrdered && this.isTopLevel == other.isTopLevel && com.google.android.exoplayer2.util.Util.areEqual(this.elementId, other.elementId) && Arrays.equals(this.childElementIds, other.childElementIds) && Arrays.equals(this.subFrames, other.subFrames)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the two flags and elementId feed the hash. Equal frames still hash alike because
        // they share these fields. Example: ordered, not top-level, null id gives
        // ((527+1)*31+0)*31 = 507408, plus 0.
        int i = (((527 + (this.isOrdered ? 1 : 0)) * 31) + (this.isTopLevel ? 1 : 0)) * 31;
        String str = this.elementId;
        return i + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.elementId);
        parcel.writeByte(this.isOrdered ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isTopLevel ? (byte) 1 : (byte) 0);
        parcel.writeStringArray(this.childElementIds);
        com.google.android.exoplayer2.metadata.id3.Id3Frame[] frames = this.subFrames;
        // The length goes first so the reader knows how many Parcelables follow, and subFrames
        // must not be null here.
        parcel.writeInt(frames.length);
        for (com.google.android.exoplayer2.metadata.id3.Id3Frame frame : frames) {
            parcel.writeParcelable(frame, 0);
        }
    }
}
