package unnamed;

/** Labels like "Video 2": a caption and a number. */
public final class NumberedLabel {
    private NumberedLabel() {
    }

    public static String format(int number, String caption, String separator) {
        return caption + separator + number;
    }
}
