package unnamed;

import java.util.List;

// Forwards to the wrapped source with all times shifted by offsetUs.
public abstract class OffsetTimeline2 extends TimedAction implements TimelineSource {
    public TimelineSource delegate;
    public long offsetUs;

    @Override
    public final void clear() {
        this.flags = 0;
        this.delegate = null;
    }

    @Override
    public final int nextIndex(long positionUs) {
        TimelineSource src = delegate;
        src.getClass();
        return src.nextIndex(positionUs - offsetUs);
    }

    @Override
    public final long timeAt(int windowIndex) {
        TimelineSource src = delegate;
        src.getClass();
        return src.timeAt(windowIndex) + offsetUs;
    }

    @Override
    public final List<TextCue> cuesAt(long positionUs) {
        TimelineSource src = delegate;
        src.getClass();
        return src.cuesAt(positionUs - offsetUs);
    }

    @Override
    public final int count() {
        TimelineSource src = delegate;
        src.getClass();
        return src.count();
    }
}
