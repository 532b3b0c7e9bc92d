package unnamed;

/** Labels with a count. */
public final class TextFormat {
    private TextFormat() {
    }

    /** The last part of path (after the last separator) followed by the count in brackets. */
    public static String withCount(int count, String path, String separator) {
        int index = path.lastIndexOf(separator);
        String name = index >= 0 ? path.substring(index + separator.length()) : path;
        return name + " (" + count + ")";
    }
}
