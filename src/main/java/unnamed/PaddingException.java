package unnamed;

import org.bouncycastle.crypto.InvalidCipherTextException;

/** Padding of a decrypted block that is not what the scheme writes. */
public class PaddingException extends InvalidCipherTextException {
    public PaddingException(String message) {
        super(message);
    }
}
