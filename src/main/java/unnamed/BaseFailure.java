package unnamed;

/** A failure that is not declared: an unchecked exception with its message and cause. */
public class BaseFailure extends RuntimeException {
    public BaseFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
