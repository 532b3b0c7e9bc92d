/*
 * Gives each thread its own AES cipher in ECB mode without padding, built through Tink's
 * EngineFactory on the thread's first get; a provider failure is rethrown unchecked, since
 * initialValue cannot throw checked exceptions.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        try {
            return com.google.crypto.tink.subtle.EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
