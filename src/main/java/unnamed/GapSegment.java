package unnamed;

/** A byte range [start, end) of a key-value store file that holds a skipped (deleted) entry. */
public final class GapSegment {
    public int start;
    public int end;
}
