/*
 * Holds three final values set once in the constructor: a Timeline, an int index and a long time.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

public final class SeekTarget {

    public final Timeline source;
    public final int index;
    public final long timeUs;

    public SeekTarget(Timeline source, int index, long timeUs) {
        this.source = source;
        this.index = index;
        this.timeUs = timeUs;
    }
}
