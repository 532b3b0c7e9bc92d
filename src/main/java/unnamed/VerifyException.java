package unnamed;

/** Thrown by a PayloadVerifier that cannot check a payload. */
public class VerifyException extends Exception {
    public VerifyException(String message) {
        super(message);
    }
}
