/*
 * Callable that waits for two futures, builds a ConfigSnapshot from their results and appends it
 * to a size-capped cache. It returns the first result's content as a UTF-8 byte stream. Both get()
 * calls block the calling thread, and their InterruptedException or ExecutionException propagates
 * to whoever runs the task.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class ConfigSnapshotTask implements Callable {
    public final SnapshotCache cache;
    public final NamedFutureWrapper configA;
    public final NamedFutureWrapper configB;
    public final LaunchInfo settings;
    public final TrackingSession logger;

    public ConfigSnapshotTask(SnapshotCache snapshotCache, NamedFutureWrapper namedFutureWrapper, NamedFutureWrapper namedFutureWrapper2, LaunchInfo launchInfo, TrackingSession trackingSession) {
        this.cache = snapshotCache;
        this.configA = namedFutureWrapper;
        this.configB = namedFutureWrapper2;
        this.settings = launchInfo;
        this.logger = trackingSession;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        SnapshotCache snapshotCache = this.cache;
        // configA is read twice. The content string feeds the returned stream, and the whole
        // object goes into the snapshot.
        String str = ((AdRequestInfo) this.configA.delegate.get()).content;
        JSONObject jsonObject = (JSONObject) this.configB.delegate.get();
        String callerPackage = this.settings.callerPackage;
        ConfigSnapshot configSnapshot = new ConfigSnapshot((AdRequestInfo) this.configA.delegate.get(), jsonObject, callerPackage, this.logger);
        synchronized (snapshotCache) {
            // Drop the oldest entries so the cache stays below the configured size.
            synchronized (snapshotCache) {
                int intValue = ((Long) UrlGenerationFlags.urlCacheMaxSize.getValue()).intValue();
                // With a limit of 3 and 3 entries, one is removed and then one is added, so the
                // cache ends at 3. The oldest entries go first because new ones are appended with
                // addLast.
                while (snapshotCache.entries.size() >= intValue) {
                    snapshotCache.entries.removeFirst();
                }
            }
            snapshotCache.entries.addLast(configSnapshot);
        }
        // The stream carries only configA's content and none of the snapshot's other data.
        return new ByteArrayInputStream(str.getBytes(StandardCharsets.UTF_8));
    }
}
