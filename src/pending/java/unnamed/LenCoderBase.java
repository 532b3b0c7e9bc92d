package unnamed;

/**
 * The probabilities of an LZMA match length (xz's LengthCoder): two choice bits, then a 3-bit tree
 * per position state for lengths 2 to 9 (low) and 10 to 17 (mid), or one 8-bit tree for 18 and up
 * (high).
 */
public abstract class LenCoderBase {
    public final short[] choice = new short[2];
    public final short[][] low = new short[RangeCoderBase.POS_STATES_MAX][1 << 3];
    public final short[][] mid = new short[RangeCoderBase.POS_STATES_MAX][1 << 3];
    public final short[] high = new short[1 << 8];

    public void reset() {
        SerialBase.fillShortArray(choice);
        for (short[] probs : low) {
            SerialBase.fillShortArray(probs);
        }
        for (short[] probs : mid) {
            SerialBase.fillShortArray(probs);
        }
        SerialBase.fillShortArray(high);
    }
}
