package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class Flags {
    /** The app's state bits (2: channels ready, 0x80: VOD ready, the rest set by start-up and sync); changes notify the lifecycle listeners. */
    public static volatile int state;
    /** Read by MultiTypeHandler's tracks-changed call before it notifies; 0, as in DataSpec2 and WorkScheduler. */
    public static final int DEFAULT_FLAGS = 0;
    public static final AtomicBoolean flag = new AtomicBoolean(false);
    @Deprecated
    public static final AtomicBoolean deprecatedFlag = new AtomicBoolean(false);

    /** Sets (on) or clears the state bits of mask (4: the channels came from the cache, 256: loading). */
    public static synchronized void setFlag(int mask, boolean on) {
        state = on ? state | mask : state & ~mask;
    }
}
