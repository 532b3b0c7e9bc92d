package unnamed;

/** A value that could not be parsed; the message names it. */
public final class ParsingException extends Exception {
    public ParsingException(String message) {
        super(message);
    }
}
