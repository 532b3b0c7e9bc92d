/*
 * Compares two recordings only by whether each one's state is InProgress, and ignores every other
 * field.
 */
package studio.daldefen.ottnavigator.recording;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Puts in-progress recordings first. */
public final class ActiveFirstComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        Recording.RecordingState it = ((Recording) t2).state;
        // compareValues puts false before true. With t in progress and t2 not, the call is
        // compareValues(false, true), which is negative, so t sorts first.
        return ComparisonsKt.compareValues(it == Recording.RecordingState.InProgress, ((Recording) t).state == Recording.RecordingState.InProgress);
    }
}
