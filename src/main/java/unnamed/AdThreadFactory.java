package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates numbered threads for ad-related executors.
 *
 * @param prefix the label placed in each thread name
 */
public final class AdThreadFactory implements ThreadFactory {

    public final String prefix;

    public final AtomicInteger counter;

    public AdThreadFactory(String prefix) {
        this.prefix = prefix;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable r) {
        int id = counter.getAndIncrement();
        String name = "AdWorker(" + prefix + ") #" + id;
        return new Thread(r, name);
    }
}
