/*
 * Value holder for an MLLT frame: the constructor passes that identifier to TextWrapper and stores
 * three reference spacings and two deviation arrays, and equals and hashCode compare them by
 * value.
 */
package unnamed;

import java.util.Arrays;

/**
 * MPEG Location Lookup Table frame.
 */
public final class MpegLookupTableFrame extends TextWrapper {

    public final int framesBetweenReference;
    public final int bytesBetweenReference;
    public final int millisBetweenReference;
    public final int[] bytesDeviationBits;
    public final int[] millisDeviationBits;

    public MpegLookupTableFrame(
            int framesBetweenReference,
            int bytesBetweenReference,
            int millisBetweenReference,
            int[] bytesDeviationBits,
            int[] millisDeviationBits) {
        super("MLLT");
        this.framesBetweenReference = framesBetweenReference;
        this.bytesBetweenReference = bytesBetweenReference;
        this.millisBetweenReference = millisBetweenReference;
        // The arrays are stored as given, not copied, so later changes by the caller alter equals
        // and hashCode.
        this.bytesDeviationBits = bytesDeviationBits;
        this.millisDeviationBits = millisDeviationBits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // getClass equality rejects any object of another class, including other TextWrapper
        // frames.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MpegLookupTableFrame mlltFrame = (MpegLookupTableFrame) other;
        return framesBetweenReference == mlltFrame.framesBetweenReference
                && bytesBetweenReference == mlltFrame.bytesBetweenReference
                && millisBetweenReference == mlltFrame.millisBetweenReference
                && Arrays.equals(bytesDeviationBits, mlltFrame.bytesDeviationBits)
                && Arrays.equals(millisDeviationBits, mlltFrame.millisDeviationBits);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode matches Arrays.equals on contents; e.g. frames 1, the other ints 0 and
        // both arrays null give 17*31+1 = 528, then 528*31^4 = 487619088.
        int result = 17;
        result = 31 * result + framesBetweenReference;
        result = 31 * result + bytesBetweenReference;
        result = 31 * result + millisBetweenReference;
        result = 31 * result + Arrays.hashCode(bytesDeviationBits);
        result = 31 * result + Arrays.hashCode(millisDeviationBits);
        return result;
    }
}
