package unnamed;

/** A checked failure to parse a value, with the message that names it (StringJoiner.throwChecked). */
public final class ParseFailureException extends Exception {
    public ParseFailureException(String message) {
        super(message);
    }
}
