package unnamed;

/**
 * Carries the format info with either a message or a nested cause.
 */
public final class ParseException2 extends Exception {
    public final Format2 info;

    public ParseException2(String message, Format2 info) {
        super(message);
        this.info = info;
    }

    public ParseException2(Throwable cause, Format2 info) {
        super(cause);
        this.info = info;
    }
}
