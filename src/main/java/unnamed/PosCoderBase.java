package unnamed;

/**
 * Picks the literal probability table (xz's LiteralCoder): from the high lc bits of the previous
 * byte and the low lp bits of the position.
 */
public abstract class PosCoderBase {
    public final int lc;
    public final int literalPosMask;

    public PosCoderBase(int lc, int lp) {
        this.lc = lc;
        this.literalPosMask = (1 << lp) - 1;
    }

    public final int getSubcoderIndex(int prevByte, int pos) {
        int low = prevByte >> (8 - lc);
        int high = (pos & literalPosMask) << lc;
        return low + high;
    }
}
