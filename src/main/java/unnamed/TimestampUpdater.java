package unnamed;

/**
 * Sets a cached frame's file time to the cache clock's now, so that the file matches the refreshed
 * timestamp that ArchiveFrameCapturer.getFramePath stored in the index under the cache lock; it is
 * posted so the file is touched outside that lock.
 */
public final class TimestampUpdater implements Action<UnitObject> {
    public final JpegFileCache cache;
    public final long frameKey;

    public TimestampUpdater(JpegFileCache cache, long frameKey) {
        this.cache = cache;
        this.frameKey = frameKey;
    }

    @Override
    public UnitObject invoke() {
        this.cache.fileFor(this.frameKey).setLastModified(((Number) this.cache.evictionPolicy.invoke()).longValue());
        return UnitObject.instance;
    }
}
