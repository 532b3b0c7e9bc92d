/*
 * A video format's colour attributes, set once by the constructor and compared by value. equals
 * and hashCode cover all six fields, while isValid looks only at space, range and transfer.
 */
package unnamed;

import java.util.Arrays;

/** The colour space, range, transfer, bit depths and HDR static info of a video format. */
public class ColorSpec {
    /** BT.709, limited range, SDR transfer, 8 bits. */
    public static final ColorSpec DEFAULT = new ColorSpec(1, 2, 3, 8, 8, null);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final int lumaBitdepth;
    public final int chromaBitdepth;
    public final byte[] hdrInfo;

    public ColorSpec(int colorSpace, int colorRange, int colorTransfer, int lumaBitdepth, int chromaBitdepth, byte[] hdrInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.lumaBitdepth = lumaBitdepth;
        this.chromaBitdepth = chromaBitdepth;
        this.hdrInfo = hdrInfo;
    }

    /** Whether space, range and transfer are all known (-1 means unknown). */
    public boolean isValid() {
        // Bit depths and hdrInfo play no part here, so a spec with unknown depths can still be
        // valid.
        return this.colorSpace != -1 && this.colorRange != -1 && this.colorTransfer != -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // This is an instanceof test, not a class check, so a ColorDescription equals a ColorSpec
        // with the same fields.
        if (!(o instanceof ColorSpec)) {
            return false;
        }
        ColorSpec other = (ColorSpec) o;
        // hdrInfo is compared by content, and two null arrays count as equal.
        return this.colorSpace == other.colorSpace && this.colorRange == other.colorRange
                && this.colorTransfer == other.colorTransfer && this.lumaBitdepth == other.lumaBitdepth
                && this.chromaBitdepth == other.chromaBitdepth && Arrays.equals(this.hdrInfo, other.hdrInfo);
    }

    @Override
    public int hashCode() {
        // This folds the fields in equals' order with multiplier 31. Arrays.hashCode gives 0 for a
        // null hdrInfo, so equal specs hash alike.
        return ((((31 * this.colorSpace + this.colorRange) * 31 + this.colorTransfer) * 31 + this.lumaBitdepth) * 31
                + this.chromaBitdepth) * 31 + Arrays.hashCode(this.hdrInfo);
    }
}
