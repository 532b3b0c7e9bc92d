package studio.daldefen.ottnavigator.recording;

import java.util.Comparator;

import unnamed.gq6;

/** Puts in-progress recordings first. */
public final class ActiveFirstComparator<T> implements Comparator {
    /**
     * t2 is passed first, reversing the order so a recording in progress sorts ahead of one that
     * is not.
     */
    @Override
    public final int compare(Object t, Object t2) {
        Recording.RecordingState it = ((Recording) t2).state;
        return gq6.l(it == Recording.RecordingState.InProgress, ((Recording) t).state == Recording.RecordingState.InProgress);
    }
}
