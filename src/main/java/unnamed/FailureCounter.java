package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the failed calls into the native VLC engine (VlcPlayer and VlcPlayerEngine add one when
 * LibVLC.version() throws, that is when the engine's native library could not be used).
 */
public final class FailureCounter {
    public static final AtomicInteger count = new AtomicInteger();

    private FailureCounter() {
    }

    public static void increment(int n) {
        count.addAndGet(n);
    }
}
