package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class Flags {
    /** The app's state bits (2: channels ready, 0x80: VOD ready, the rest set by start-up and sync); changes notify the lifecycle listeners. */
    public static volatile int state;
    public static final AtomicBoolean flag = new AtomicBoolean(false);
    @Deprecated
    public static final AtomicBoolean deprecatedFlag = new AtomicBoolean(false);
}
