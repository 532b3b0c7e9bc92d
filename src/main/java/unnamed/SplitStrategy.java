package unnamed;

/** Where a splitter cuts its input: the next separator at or after a position, and its end. */
public interface SplitStrategy {
    /** The index of the next separator at or after start, or -1 when there is none. */
    int separatorStart(CharSequence input, int start);

    /** The index just past the separator that starts at separatorPosition. */
    int separatorEnd(int separatorPosition);
}
