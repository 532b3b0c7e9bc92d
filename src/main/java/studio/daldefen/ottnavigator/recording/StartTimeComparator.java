package studio.daldefen.ottnavigator.recording;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StartTimeComparator<T> implements Comparator {
    public final ActiveFirstComparator<T> activeFirstComparator;

    public StartTimeComparator(ActiveFirstComparator<T> activeFirstComparator) {
        this.activeFirstComparator = activeFirstComparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int result = this.activeFirstComparator.compare(t, t2);
        // Arguments are reversed so the later start comes first. This is consulted only when the
        // in-progress check ties.
        return result != 0 ? result : ComparisonsKt.compareValues(((Recording) t2).startTimeMillis, ((Recording) t).startTimeMillis);
    }
}
