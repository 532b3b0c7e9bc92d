package unnamed;

/**
 * Splits text into pieces of at most 4000 characters (the longest a log line takes), as DebugLog's
 * splitter does: GeneralUtils' split strategy hands it out.
 */
public final class SplitTokenIterator extends DelimitedSplitIterator {
    public SplitTokenIterator(CharSequence input) {
        super(input);
    }

    @Override
    public int findSeparatorStart(int index) {
        int end = index + 4000;
        return end < input.length() ? end : -1;
    }

    @Override
    public int findSeparatorEnd(int start) {
        return start;
    }
}
