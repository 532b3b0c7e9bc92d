package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the open search pages share: results by query, kept while at least one search page stands
 * and dropped when the channel data changes (generation then counts up, so a search that was under
 * way knows its results are stale).
 */
public final class SearchCache {
    public static final Map<String, Object> results = new ConcurrentHashMap<>();
    public static final AtomicInteger generation = new AtomicInteger();
    public static final AtomicInteger activeViews = new AtomicInteger();
    /** Heard from the channel repository: the cached results no longer hold. */
    public static final Runnable listener = () -> {
        generation.incrementAndGet();
        results.clear();
    };

    private SearchCache() {
    }

    /** A search page opens; the first one starts listening for channel changes. */
    public static void acquire() {
        if (activeViews.getAndIncrement() == 0) {
            Analytics.channelRepository.changes.addListener(listener);
        }
    }

    /** A search page closes; the last one stops listening and drops the shared results. */
    public static void release() {
        if (activeViews.decrementAndGet() <= 0) {
            Analytics.channelRepository.changes.removeListener(listener);
            generation.incrementAndGet();
            results.clear();
        }
    }
}
