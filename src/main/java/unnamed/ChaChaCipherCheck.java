package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Tells whether a provider's "ChaCha20-Poly1305" cipher takes a ChaCha20 key and a 12-byte nonce. */
public final class ChaChaCipherCheck {
    private ChaChaCipherCheck() {
    }

    public static boolean isUsable(Cipher cipher) {
        try {
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(new byte[32], "ChaCha20"), new IvParameterSpec(new byte[12]));
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }
}
