/*
 * Immutable alignment settings that can travel through an Android Parcel: an offset, a fraction
 * between 0 and 1, three flags and two view ids. The constructor rejects out-of-range fractions,
 * and because the Parcel creator rebuilds objects through that constructor, parceled data is
 * checked the same way. The Playable getters return these fields under other names, and equals,
 * hashCode and toString cover all seven fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SubPositionAlignment implements Playable, Parcelable {

    public static final SubPositionAlignmentCreator CREATOR = new SubPositionAlignmentCreator();

    public final int alignmentOffset;

    public final float fraction;
    public final boolean alignToBaseline;
    public final boolean includePadding;
    public final int alignmentViewId;

    public final boolean isFractionEnabled;
    public final int focusViewId;

    /**
     * Defaults: offset 0, fraction 0.5, fraction enabled, no padding, no baseline alignment and
     * both view ids -1.
     */
    public SubPositionAlignment() {
        this(0, 0.5f, true, false, false, -1, -1);
    }

    /**
     * Parameter order differs from field order: the two view ids come last, alignmentViewId before
     * focusViewId.
     */
    public SubPositionAlignment(int offset, float fraction, boolean isFractionEnabled, boolean includePadding,
            boolean alignToBaseline, int alignmentViewId, int focusViewId) {
        this.alignmentOffset = offset;
        this.fraction = fraction;
        this.isFractionEnabled = isFractionEnabled;
        this.includePadding = includePadding;
        this.alignToBaseline = alignToBaseline;
        this.alignmentViewId = alignmentViewId;
        this.focusViewId = focusViewId;
        // Written as negated checks so that NaN is rejected as well.
        if (!(0.0f <= fraction) || !(fraction <= 1.0f)) {
            Preconditions4.fail("fraction must be a value between 0f and 1f");
            throw null;
        }
    }

    /**
     * The Playable getters map onto fields: isVisible gives isFractionEnabled, isPlaying
     * includePadding, isSeekable alignToBaseline, getVolume fraction and getOffset
     * alignmentOffset.
     */
    @Override
    public final boolean isVisible() {
        return this.isFractionEnabled;
    }

    @Override
    public final boolean isPlaying() {
        return this.includePadding;
    }

    @Override
    public final boolean isSeekable() {
        return this.alignToBaseline;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final float getVolume() {
        return this.fraction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubPositionAlignment)) {
            return false;
        }
        SubPositionAlignment subPositionAlignment = (SubPositionAlignment) obj;
        if (this.alignmentOffset != subPositionAlignment.alignmentOffset) {
            return false;
        }
        // -0.0f passes the constructor's range check because it compares equal to 0.0f there, yet
        // Float.compare makes it unequal to 0.0f here.
        if (Float.compare(this.fraction, subPositionAlignment.fraction) != 0) {
            return false;
        }
        if (this.isFractionEnabled != subPositionAlignment.isFractionEnabled) {
            return false;
        }
        if (this.includePadding != subPositionAlignment.includePadding) {
            return false;
        }
        if (this.alignToBaseline != subPositionAlignment.alignToBaseline) {
            return false;
        }
        if (this.alignmentViewId != subPositionAlignment.alignmentViewId) {
            return false;
        }
        return this.focusViewId == subPositionAlignment.focusViewId;
    }

    @Override
    public final int getOffset() {
        return this.alignmentOffset;
    }

    @Override
    public final int hashCode() {
        // Combines all seven fields that equals compares, and Float.hashCode agrees with
        // Float.compare on the fraction, so equal objects hash alike.
        return Integer.hashCode(this.focusViewId) + Helper.hashCombine(this.alignmentViewId, HashCodes.withBoolean(HashCodes.withBoolean(HashCodes.withBoolean((Float.hashCode(this.fraction) + Integer.hashCode(this.alignmentOffset) * 31) * 31, 31, this.isFractionEnabled), 31, this.includePadding), 31, this.alignToBaseline), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SubPositionAlignment(offset=");
        sb.append(this.alignmentOffset);
        sb.append(", fraction=");
        sb.append(this.fraction);
        sb.append(", isFractionEnabled=");
        sb.append(this.isFractionEnabled);
        sb.append(", includePadding=");
        sb.append(this.includePadding);
        sb.append(", alignToBaseline=");
        sb.append(this.alignToBaseline);
        sb.append(", alignmentViewId=");
        sb.append(this.alignmentViewId);
        sb.append(", focusViewId=");
        return ResultHelper.appendIntAndString(sb, this.focusViewId, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.alignmentOffset);
        parcel.writeFloat(this.fraction);
        parcel.writeByte(this.isFractionEnabled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.includePadding ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.alignToBaseline ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.alignmentViewId);
        parcel.writeInt(this.focusViewId);
    }

    public static final class SubPositionAlignmentCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            boolean alignToBaseline = false;
            int readInt = parcel.readInt();
            float readFloat = parcel.readFloat();
            // Any nonzero flag byte reads as true.
            boolean isFractionEnabled = parcel.readByte() != 0;
            boolean includePadding = parcel.readByte() != 0;
            if (parcel.readByte() != 0) {
                alignToBaseline = true;
            }
            // Arguments are evaluated left to right, so the first readInt gives alignmentViewId
            // and the second focusViewId; an out-of-range fraction makes the constructor fail here
            // too.
            return new SubPositionAlignment(readInt, readFloat, isFractionEnabled, includePadding, alignToBaseline, parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            // Array for Parcelable bulk creation; its slots start as null.
            return new SubPositionAlignment[i];
        }
    }
}
