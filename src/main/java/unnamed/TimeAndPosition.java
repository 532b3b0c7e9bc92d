/*
 * An immutable pair of a time value and a position, where ZERO holds both as 0; equals needs the
 * exact same class and both values equal.
 */
package unnamed;

public final class TimeAndPosition {
    public static final TimeAndPosition ZERO = new TimeAndPosition(0, 0);

    public final long timeUs;
    public final long position;

    public TimeAndPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && TimeAndPosition.class == other.getClass()) {
            TimeAndPosition that = (TimeAndPosition) other;
            if (timeUs == that.timeUs && position == that.position) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode(){
        // Uses the low 32 bits of each value: timeUs 2 and position 5 give 31*2+5 = 67.
        return 31 * (int) timeUs + (int) ((long) 0xFFFFFFFF & position);
    }

    @Override
    public final String toString(){
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }

}
