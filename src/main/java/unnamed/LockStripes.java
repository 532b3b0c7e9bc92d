package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * A fixed set of locks that keys (here shard ids) are spread over, so writers of different
 * shards rarely wait on each other while one shard's writers are serialized.
 */
public final class LockStripes {
    private final ReentrantLock[] locks;

    public LockStripes(int count) {
        if (count <= 0) {
            throw new IllegalArgumentException("stripe count must be positive: " + count);
        }
        locks = new ReentrantLock[count];
        for (int i = 0; i < count; i++) {
            locks[i] = new ReentrantLock();
        }
    }

    public ReentrantLock get(int key) {
        return locks[(key & Integer.MAX_VALUE) % locks.length];
    }

    /** The lock of an object key, picked by its hash. */
    public ReentrantLock lockFor(Object key) {
        return get(key.hashCode());
    }
}
