package unnamed;

/** A checked failure that carries only its message. */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
