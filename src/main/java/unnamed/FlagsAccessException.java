package unnamed;

/** Reported when the ad flags are read before they were initialized. */
public final class FlagsAccessException extends RuntimeException {
    public FlagsAccessException(String message) {
        super(message);
    }
}
