package unnamed;

/** Slices of strings. */
public final class StringSlices {
    private StringSlices() {
    }

    /** The first count characters of text, or all of it when it is shorter. */
    public static String take(int count, String text) {
        return text.substring(0, Math.min(count, text.length()));
    }
}
