package unnamed;

/**
 * HTTP/2 connection settings (RFC 7540 section 6.5): up to ten identifiers, each with a value and a bit
 * in {@link #setBits} saying whether the peer sent it. {@link SettingsApplyTask} merges the peer's
 * settings over the connection's current ones with {@link #set} and compares their {@link #getInitialWindowSize}.
 */
public final class Settings {
    public static final int COUNT = 10;
    public static final int HEADER_TABLE_SIZE = 1;
    public static final int ENABLE_PUSH = 2;
    public static final int MAX_CONCURRENT_STREAMS = 4;
    public static final int INITIAL_WINDOW_SIZE = 7;
    public static final int MAX_FRAME_SIZE = 5;
    public static final int MAX_HEADER_LIST_SIZE = 6;
    public static final int DEFAULT_INITIAL_WINDOW_SIZE = 65535;

    public int setBits;
    public final int[] values = new int[COUNT];

    /** Stores value under id; ids outside 0..9 are ignored, as the spec says unknown settings must be. */
    public final Settings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            setBits |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    public final boolean isSet(int id) {
        return ((1 << id) & setBits) != 0;
    }

    public final int get(int id) {
        return values[id];
    }

    /** How many settings carry a value. */
    public final int size() {
        return Integer.bitCount(setBits);
    }

    public final void clear() {
        setBits = 0;
        java.util.Arrays.fill(values, 0);
    }

    public final int getHeaderTableSize() {
        return isSet(HEADER_TABLE_SIZE) ? values[HEADER_TABLE_SIZE] : -1;
    }

    public final int getInitialWindowSize() {
        return isSet(INITIAL_WINDOW_SIZE) ? values[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
    }

    public final int getMaxConcurrentStreams() {
        return isSet(MAX_CONCURRENT_STREAMS) ? values[MAX_CONCURRENT_STREAMS] : Integer.MAX_VALUE;
    }

    public final int getMaxFrameSize(int defaultValue) {
        return isSet(MAX_FRAME_SIZE) ? values[MAX_FRAME_SIZE] : defaultValue;
    }

    public final int getMaxHeaderListSize(int defaultValue) {
        return isSet(MAX_HEADER_LIST_SIZE) ? values[MAX_HEADER_LIST_SIZE] : defaultValue;
    }

    /** Copies every setting that other carries over this one. */
    public final void merge(Settings other) {
        for (int i = 0; i < COUNT; i++) {
            if (other.isSet(i)) {
                set(i, other.values[i]);
            }
        }
    }
}
