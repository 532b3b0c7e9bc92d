package unnamed;

/** One literal probability table (xz's LiteralSubcoder): 0x300 probabilities, plain and matched. */
public abstract class SlotBase {
    public final short[] probs = new short[0x300];

    public void reset() {
        SerialBase.fillShortArray(probs);
    }
}
