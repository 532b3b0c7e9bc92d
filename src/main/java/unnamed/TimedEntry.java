/*
 * Immutable record of a long timestamp, an int level, and message and source strings.
 */
package unnamed;

public final class TimedEntry {
    public final String message;
    public final String source;
    public final long timestamp;
    public final int level;

    public TimedEntry(long timestamp, int level, String message, String source) {
        this.timestamp = timestamp;
        this.message = message;
        this.source = source;
        this.level = level;
    }
}
