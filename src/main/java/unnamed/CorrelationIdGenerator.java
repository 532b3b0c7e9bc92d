/*
 * Holds an IdProvider and an atomic counter that starts at a random multiple of 10000 between 0
 * and 655,350,000.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CorrelationIdGenerator {
    public MessageClient cache;
    public final IdProvider provider;
    public final AtomicLong nextId;

    public CorrelationIdGenerator(IdProvider idProvider) {
        this.provider = idProvider;
        this.nextId = new AtomicLong((RandomSource.random.nextLong() & 65535) * 10000);
    }
}
