package unnamed;

import kotlin.Unit;

/**
 * Background task that compacts one shard of a ShardedDiskCache once a put found it fragmented.
 * The second argument picks the job, the way the app's numbered task classes do: 0 compacts.
 */
public final class ShardRunner implements KtFunction0<Unit> {
    private final int shardId;
    private final int job;
    private final ShardedDiskCache cache;

    public ShardRunner(int shardId, int job, ShardedDiskCache cache) {
        this.shardId = shardId;
        this.job = job;
        this.cache = cache;
    }

    @Override
    public Unit invoke() {
        if (job == 0 && !cache.closed && cache.shouldCompact(shardId)) {
            cache.compactShard(shardId);
        }
        return Unit.INSTANCE;
    }
}
