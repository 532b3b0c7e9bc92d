package unnamed;

/**
 * The player's fast seek: its level (positive forward, negative back, each key press one step
 * further) and the wall-clock time, in ms, of the last seek key press.
 */
public final class SeekingState {
    public final int level;
    public final long requestedAt;

    public SeekingState(int level, long requestedAt) {
        this.level = level;
        this.requestedAt = requestedAt;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SeekingState)) {
            return false;
        }
        SeekingState that = (SeekingState) other;
        return level == that.level && requestedAt == that.requestedAt;
    }

    @Override
    public int hashCode() {
        return level * 31 + Long.hashCode(requestedAt);
    }
}
