/*
 * Wraps Tink's AesGcmSiv in an Aead that handles the key's output prefix. Encryption puts the
 * prefix before the cipher's output. Decryption checks the prefix and strips it, then gives the
 * remaining bytes to the cipher. A key with an empty prefix passes straight through in both
 * directions.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.subtle.AesGcmSiv;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.subtle.Bytes;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Makes the AEAD of an AES-GCM-SIV key (after Tink's AesGcmSiv.create): the cipher itself is
 * Tink's AesGcmSiv; the key's output prefix is put before each ciphertext and checked on the way
 * back.
 */
public final class AeadFactory {
    private AeadFactory() {
    }

    public static Aead create(SivKey key) throws GeneralSecurityException {
        // Any GeneralSecurityException from building the AesGcmSiv, such as one for unusable key
        // bytes, is passed on to the caller.
        return new Prefixed(new AesGcmSiv(key.keyBytes.toByteArray()), key.outputPrefix.toByteArray());
    }

    private static final class Prefixed implements Aead {
        private final Aead aead;
        private final byte[] prefix;

        Prefixed(Aead aead, byte[] prefix) {
            this.aead = aead;
            this.prefix = prefix;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
            byte[] ciphertext = aead.encrypt(plaintext, aad);
            // For example, a 5-byte prefix and a 40-byte cipher output give 45 bytes.
            return prefix.length == 0 ? ciphertext : Bytes.concat(prefix, ciphertext);
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
            if (prefix.length == 0) {
                return aead.decrypt(ciphertext, aad);
            }
            // A ciphertext shorter than the prefix, or one starting with other bytes, fails here
            // before the cipher is used.
            if (!Util.isPrefix(prefix, ciphertext)) {
                throw new GeneralSecurityException("Decryption failed (OutputPrefixType mismatch).");
            }
            // Only the bytes after the prefix reach the inner cipher, which is exactly what its
            // encrypt produced.
            return aead.decrypt(Arrays.copyOfRange(ciphertext, prefix.length, ciphertext.length), aad);
        }
    }
}
