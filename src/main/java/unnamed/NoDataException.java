package unnamed;

/** Thrown for an image request whose data is null; the request then shows its error drawable. */
public class NoDataException extends RuntimeException {
    public NoDataException() {
        super("The request's data is null.");
    }
}
