/*
 * Third link of the recordings sort chain. It defers to the wrapped start-time comparison and uses
 * the recording id only when that comparison ties.
 */
package studio.daldefen.ottnavigator.recording;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class IdTieBreakComparator<T> implements Comparator {
    public final StartTimeComparator<T> startTimeComparator;

    public IdTieBreakComparator(StartTimeComparator<T> startTimeComparator) {
        this.startTimeComparator = startTimeComparator;
    }

    @Override
    public final int compare(Object t, Object t2) {
        int result = this.startTimeComparator.compare(t, t2);
        // Ids compare ascending, so recordings that tie on state and start time still get a
        // repeatable order.
        return result != 0 ? result : ComparisonsKt.compareValues(((Recording) t).id, ((Recording) t2).id);
    }
}
