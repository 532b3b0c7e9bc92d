package unnamed;

/**
 * A stand-in for the ad SDK's internals: its long-valued flags. duration is how long CachingProvider
 * keeps a signal; the SDK's value is not known, so 0 (nothing is kept).
 */
public final class LongFlags {
    public static final Flag duration = new Flag(0L);

    private LongFlags() {
    }

    public static final class Flag {
        public final Long value;

        public Flag(Long value) {
            this.value = value;
        }

        public Long value() {
            return value;
        }
    }
}
