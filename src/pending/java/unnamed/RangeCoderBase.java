package unnamed;

/**
 * The LZMA coder's shared model (xz's LZMACoder): the position-state mask, the four most recent
 * match distances (stored minus one), the state machine and the bit probabilities for the match,
 * rep and distance decisions. reset() puts every probability back at one half (1024 of 2048).
 */
public abstract class RangeCoderBase {
    public static final int POS_STATES_MAX = 1 << 4;
    public static final int DIST_STATES = 4;
    public static final int DIST_SLOTS = 1 << 6;
    public static final int ALIGN_SIZE = 1 << 4;

    /**
     * The LZMA state: 0 to 6 after a literal, 7 to 11 after a match, a long rep or a short rep.
     */
    public static final class State {
        public static final int STATES = 12;
        public int value;

        public void reset() {
            value = 0;
        }

        public void updateLiteral() {
            if (value <= 3) {
                value = 0;
            } else if (value <= 9) {
                value -= 3;
            } else {
                value -= 6;
            }
        }

        public void updateMatch() {
            value = value < 7 ? 7 : 10;
        }

        public void updateLongRep() {
            value = value < 7 ? 8 : 11;
        }

        public void updateShortRep() {
            value = value < 7 ? 9 : 11;
        }
    }

    public final int posMask;
    public final int[] reps = new int[4];
    public final State state = new State();
    public final short[][] isMatch = new short[State.STATES][POS_STATES_MAX];
    public final short[] isRep = new short[State.STATES];
    public final short[] isRep0 = new short[State.STATES];
    public final short[] isRep1 = new short[State.STATES];
    public final short[] isRep2 = new short[State.STATES];
    public final short[][] isRep0Long = new short[State.STATES][POS_STATES_MAX];
    public final short[][] distSlots = new short[DIST_STATES][DIST_SLOTS];
    public final short[][] distSpecial = {new short[2], new short[2], new short[4], new short[4], new short[8],
            new short[8], new short[16], new short[16], new short[32], new short[32]};
    public final short[] distAlign = new short[ALIGN_SIZE];

    public RangeCoderBase(int posStateBits) {
        this.posMask = (1 << posStateBits) - 1;
    }

    public void reset() {
        reps[0] = reps[1] = reps[2] = reps[3] = 0;
        state.reset();
        for (short[] probs : isMatch) {
            SerialBase.fillShortArray(probs);
        }
        SerialBase.fillShortArray(isRep);
        SerialBase.fillShortArray(isRep0);
        SerialBase.fillShortArray(isRep1);
        SerialBase.fillShortArray(isRep2);
        for (short[] probs : isRep0Long) {
            SerialBase.fillShortArray(probs);
        }
        for (short[] probs : distSlots) {
            SerialBase.fillShortArray(probs);
        }
        for (short[] probs : distSpecial) {
            SerialBase.fillShortArray(probs);
        }
        SerialBase.fillShortArray(distAlign);
    }
}
