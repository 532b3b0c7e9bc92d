package unnamed;

/** The pending result of one cache-service fetch: WorkerTask completes it with a CacheResult. */
public class CacheCallback extends PendingResult {
}
