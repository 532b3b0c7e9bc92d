/*
 * Two process-wide atomic counters, both starting at zero and shared through static fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdCounters {
    public static final AtomicInteger instanceCounter = new AtomicInteger(0);
    public static final AtomicInteger activeCounter = new AtomicInteger(0);
}
