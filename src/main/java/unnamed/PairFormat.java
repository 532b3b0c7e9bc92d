package unnamed;

/**
 * The info line's text for a title's two catalogue numbers (ProgramEntry.getFirstExtra /
 * getSecondExtra): null when neither is set, so the line leaves it out; else the set ones joined by "/".
 */
public final class PairFormat {
    private PairFormat() {
    }

    public static String format(int first, int second) {
        if (first <= 0 && second <= 0) {
            return null;
        }
        if (second <= 0) {
            return String.valueOf(first);
        }
        if (first <= 0) {
            return String.valueOf(second);
        }
        return first + "/" + second;
    }
}
