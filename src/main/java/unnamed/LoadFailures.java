package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the ad loads that failed since start. */
public final class LoadFailures {
    public static final AtomicInteger count = new AtomicInteger();

    private LoadFailures() {
    }

    public static int record() {
        return count.incrementAndGet();
    }
}
