package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

/**
 * The bitmap cues that one PGS sample decodes to. They hold for the whole sample, so the list has a
 * single event time, 0, and the same cues at every position.
 */
public final class PgsCueList implements Subtitle {
    public final List<Cue> cues;

    public PgsCueList(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return -1;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return this.cues;
    }
}
