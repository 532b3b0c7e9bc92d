package unnamed;

/** Merges two comma-separated lists into one. */
public abstract class StringMerger {
    public abstract String mergeCommaLists(String first, String second);
}
