/*
 * Holds a microsecond time with its own lock object; lastTimeUs starts at Long.MIN_VALUE, below
 * any real time.
 */
package unnamed;

public final class Timestamp {
    public long lastTimeUs;
    public final Object lock;
    public long timeUs;

    public Timestamp(long timeUs) {
        this.lock = new Object();
        this.timeUs = timeUs;
        this.lastTimeUs = Long.MIN_VALUE;
    }
}
