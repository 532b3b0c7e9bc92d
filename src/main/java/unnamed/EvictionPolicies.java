package unnamed;

/**
 * The clock a JpegFileCache stamps and ranks its frames by: OLDEST gives the wall-clock time in
 * milliseconds, which the cache writes as each file's last-modified time, so that the files with
 * the smallest stamps (the oldest) are the ones dropped past the limit.
 */
public enum EvictionPolicies implements Action<Long> {
    OLDEST;

    @Override
    public Long invoke() {
        return System.currentTimeMillis();
    }
}
