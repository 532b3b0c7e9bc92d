package unnamed;

/** Stand-in for the ad SDK's internals: a write of the cached signals to the disk cache under a key. */
public final class WriteRequest {
    public final DiskCache cache;
    public final String key;

    public WriteRequest(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }
}
