package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class Flags {
    /** The app's state bits (2: channels ready, 0x80: VOD ready, the rest set by start-up and sync); changes notify the lifecycle listeners. */
    public static volatile int state;
    public static final AtomicBoolean flag = new AtomicBoolean(false);
    @Deprecated
    public static final AtomicBoolean deprecatedFlag = new AtomicBoolean(false);
    /** the app's state bits (2: channels loaded, 4: loaded from the cache, 256: loading, ...) */
    public static volatile int bits;

    /** Sets (on) or clears the bits of mask. */
    public static synchronized void setFlag(int mask, boolean on) {
        bits = on ? bits | mask : bits & ~mask;
    }
}
