package unnamed;

import java.io.InputStream;

/** Stand-in for the ad SDK's internals: what the ad cache service gave: the stream and its entry's flags. */
public final class CacheResult {
    public final InputStream stream;
    public final boolean cacheHit;
    public final boolean partial;
    public final long size;
    public final boolean complete;

    public CacheResult(InputStream stream, boolean cacheHit, boolean partial, long size, boolean complete) {
        this.stream = stream;
        this.cacheHit = cacheHit;
        this.partial = partial;
        this.size = size;
        this.complete = complete;
    }
}
