package unnamed;

public interface TimeSource {
    /**
     * Default instance: never available and returns 0 for any input.
     */
    TimeSource NONE = new TimeSource() {
        @Override
        public final boolean isAvailable() {
            return false;
        }

        @Override
        public final long getTime(long value) {
            return 0L;
        }
    };

    /** The instance the ad graph reads (HexCodec): the default one. */
    TimeSource instance = NONE;

    boolean isAvailable();

    long getTime(long value);
}
