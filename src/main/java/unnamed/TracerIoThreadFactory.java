/*
 * Each thread gets a name built from the prefix "tracer-io-" and a number from the shared counter;
 * getAndIncrement gives every call its own number, even across threads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class TracerIoThreadFactory implements ThreadFactory
{
    public final AtomicInteger counter;
    
    public TracerIoThreadFactory(final AtomicInteger counter) {
        this.counter = counter;
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        return new Thread(runnable, UtilityAdapter.appendInt(this.counter.getAndIncrement(), "tracer-io-"));
    }
}
