package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * One Cipher per thread, because a Cipher must not be shared between threads.
 */
public final class ChaChaCipherThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        try {
            Cipher cipher = com.google.crypto.tink.subtle.EngineFactory.CIPHER.getInstance("ChaCha20-Poly1305");
            if (ChaChaCipherCheck.isUsable(cipher)) {
                return cipher;
            }
        } catch (GeneralSecurityException e) {
            // no supported implementation of ChaCha20-Poly1305 in the Security providers registered
            // with the runtime.
        }
        // Null is stored for this thread, and later get() calls return it without retrying.
        return null;
    }
}
