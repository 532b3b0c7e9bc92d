/*
 * Encrypts and decrypts with ChaCha20-Poly1305, using one cipher object per thread. The
 * constructor checks the key size and that the calling thread has a cipher. Encrypt builds the
 * prefix, the nonce and the sealed text in a single array. Decrypt checks the length and the
 * prefix, then passes the rest to the cipher. Each call re-initialises that thread's cipher, so it
 * can be reused across calls.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.subtle.Random;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * ChaCha20-Poly1305 through the JCE's own cipher (after Tink's ChaCha20Poly1305Jce): the output
 * prefix, a fresh 12-byte nonce, then the ciphertext with its 16-byte tag. cipherHolder holds each
 * thread's cipher, or null where no provider has a usable one (then PrefixedAead does the work).
 */
public final class JceChaChaAead implements Aead {
    public static final ThreadLocal cipherHolder = new ChaChaCipherThreadLocal();

    public final SecretKey keySpec;
    public final byte[] outputPrefix;

    public JceChaChaAead(byte[] key, byte[] outputPrefix) throws GeneralSecurityException {
        if (key.length != 32) {
            throw new java.security.InvalidKeyException("The key length in bytes must be 32.");
        }
        // The check uses the constructing thread's cipher, so construction fails where no provider
        // supplies one.
        if (cipherHolder.get() == null) {
            throw new GeneralSecurityException("JCE does not support algorithm: ChaCha20-Poly1305");
        }
        this.keySpec = new SecretKeySpec(key, "ChaCha20");
        this.outputPrefix = outputPrefix;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        if (plaintext == null) {
            throw new NullPointerException("plaintext is null");
        }
        byte[] nonce = Random.randBytes(12);
        Cipher cipher = (Cipher) cipherHolder.get();
        // Init with a fresh random nonce resets any earlier use of this thread's cipher. A nonce
        // must not repeat under one key.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(nonce));
        if (associatedData != null && associatedData.length != 0) {
            cipher.updateAAD(associatedData);
        }
        // The output size is the plaintext length plus the 16-byte tag. For example, a 5-byte
        // prefix and a 10-byte plaintext give 5+12+26 = 43 bytes, with the cipher writing from
        // offset 17.
        int outputSize = cipher.getOutputSize(plaintext.length);
        byte[] output = new byte[outputPrefix.length + 12 + outputSize];
        System.arraycopy(outputPrefix, 0, output, 0, outputPrefix.length);
        System.arraycopy(nonce, 0, output, outputPrefix.length, 12);
        int written = cipher.doFinal(plaintext, 0, plaintext.length, output, outputPrefix.length + 12);
        if (written != outputSize) {
            throw new GeneralSecurityException("not enough data written");
        }
        return output;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext == null) {
            throw new NullPointerException("ciphertext is null");
        }
        // The shortest valid input is the prefix, the nonce and the tag of an empty plaintext.
        // With a 5-byte prefix, anything under 33 bytes fails here.
        if (ciphertext.length < outputPrefix.length + 12 + 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        if (!Util.isPrefix(outputPrefix, ciphertext)) {
            throw new GeneralSecurityException("Decryption failed (OutputPrefixType mismatch).");
        }
        byte[] nonce = Arrays.copyOfRange(ciphertext, outputPrefix.length, outputPrefix.length + 12);
        Cipher cipher = (Cipher) cipherHolder.get();
        cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(nonce));
        if (associatedData != null && associatedData.length != 0) {
            cipher.updateAAD(associatedData);
        }
        int offset = outputPrefix.length + 12;
        // doFinal verifies the tag and throws on a mismatch. Null and empty associated data match
        // each other, since neither reaches updateAAD.
        return cipher.doFinal(ciphertext, offset, ciphertext.length - offset);
    }
}
