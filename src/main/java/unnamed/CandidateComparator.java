package unnamed;

import java.util.Comparator;

/**
 * Orders the showings of one event (SportsGuideUpdater kind 3) by their start, the earliest first,
 * so that the event's main showing is the first one that is neither a repeat nor time-shifted.
 */
public final class CandidateComparator implements Comparator<Object> {
    public final int kind;

    public CandidateComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((SportsGuideUpdater.Candidate) first).start, ((SportsGuideUpdater.Candidate) second).start);
    }
}
