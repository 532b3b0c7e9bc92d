/*
 * Hands out threads whose names combine a fixed prefix with a counter kept per factory, so each
 * thread made by one factory gets a distinct name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final String prefix;
    public final AtomicInteger counter;

    public AdWorkerThreadFactory(String prefix) {
        this.prefix = prefix;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
       // getAndIncrement is atomic and starts at 1, so concurrent calls never share a number; with
       // prefix "io" the first two threads are "AdWorker(io) #1" and "AdWorker(io) #2".
       int num = counter.getAndIncrement();
       String prefix = this.prefix;
       StringBuilder nameBuilder = new StringBuilder();
       nameBuilder.append("AdWorker(");
       nameBuilder.append(prefix);
       nameBuilder.append(") #");
       nameBuilder.append(num);
       String name = nameBuilder.toString();

        return new Thread(runnable, name);
    }
}
