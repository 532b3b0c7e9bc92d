package unnamed;

/** A ClearKey-protected sample could not be decrypted (no key for it, no IV, or a cipher failure). */
public final class ClearKeyDecryptionException extends Exception {
    public ClearKeyDecryptionException(String message) {
        super(message);
    }
}
