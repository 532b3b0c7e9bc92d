/*
 * AEAD that puts a fixed output prefix before each ciphertext and checks and strips it when
 * decrypting. It either encrypts directly with ChaCha20-Poly1305 under a random 12-byte nonce
 * stored beside the ciphertext, or hands the part after the prefix to another Aead. decrypt
 * removes the prefix and passes the rest to decryptRaw, which reverses whichever mode the object
 * was built in.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.internal.InsecureNonceChaCha20Poly1305;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.subtle.Bytes;
import com.google.crypto.tink.subtle.Random;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedAead implements Aead {
    public final InsecureNonceChaCha20Poly1305 aead;
    public final byte[] prefix;

    /** Set instead of the ChaCha cipher when another Aead does the work under the prefix. */
    public final Aead inner;

    /**
     * ChaCha20-Poly1305 uses a 32-byte key; the cipher constructor declares
     * GeneralSecurityException for keys it rejects.
     */
    public PrefixedAead(byte[] key, byte[] prefix) throws GeneralSecurityException {
        this.aead = new InsecureNonceChaCha20Poly1305(key);
        this.prefix = prefix;
        this.inner = null;
    }

    /** The prefix before what inner gives (a key's output prefix over its own Aead). */
    public PrefixedAead(Aead inner, byte[] prefix) {
        this.aead = null;
        this.prefix = prefix;
        this.inner = inner;
    }

    /** The prefix, a fresh 12-byte nonce, then the ciphertext with its tag: what decrypt reads. */
    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        if (this.inner != null) {
            return Bytes.concat(this.prefix, this.inner.encrypt(plaintext, aad));
        }
        // ChaCha20-Poly1305 must not see the same nonce twice under one key, and this cipher takes
        // the nonce from the caller, so a fresh random one is drawn on every call.
        byte[] nonce = Random.randBytes(12);
        return Bytes.concat(this.prefix, nonce, this.aead.encrypt(nonce, plaintext, aad));
    }

    public final byte[] decryptRaw(byte[] ciphertextAndIv, byte[] aad) throws GeneralSecurityException {
        // Delegated mode passes the bytes on without the length check below.
        if (this.inner != null) {
            return this.inner.decrypt(ciphertextAndIv, aad);
        }
        int ivSize = 12;
        int tagSize = 16;
        int totalLength = ciphertextAndIv.length;
        // 28 bytes is the least a valid input can hold: 12 nonce bytes plus a 16-byte tag for an
        // empty plaintext. For example, a 40-byte input gives nonce bytes 0-11 and 28 bytes of
        // ciphertext and tag, so 12 plaintext bytes.
        if (totalLength >= (ivSize + tagSize)) {
            byte[] iv = Arrays.copyOf(ciphertextAndIv, ivSize);
            int ciphertextLength = totalLength - ivSize;
            // Wraps the same array from offset 12 instead of copying the ciphertext out.
            ByteBuffer ciphertextBuffer = ByteBuffer.wrap(ciphertextAndIv, ivSize, ciphertextLength);
            InsecureNonceChaCha20Poly1305 cipher = this.aead;
            return cipher.decrypt(ciphertextBuffer, iv, aad);
        }
        ConfigFunctions.throwSecurityException("ciphertext too short");
        return null;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertextWithPrefix, byte[] aad) throws GeneralSecurityException {
        byte[] prefix = this.prefix;
        int prefixLen = prefix.length;
        // An empty prefix means the whole input is nonce plus ciphertext, so nothing is compared
        // or stripped.
        if (prefixLen == 0) {
            return this.decryptRaw(ciphertextWithPrefix, aad);
        }
        if (Util.isPrefix(prefix, ciphertextWithPrefix)) {
            int cipherLen = ciphertextWithPrefix.length;
            int startOffset = prefixLen;
            // For example, with a 5-byte prefix and a 45-byte input, bytes 5 to 44 are copied out,
            // leaving 40 bytes for decryptRaw.
            return this.decryptRaw(Arrays.copyOfRange(ciphertextWithPrefix, startOffset, cipherLen), aad);
        }
        ConfigFunctions.throwSecurityException("Decryption failed (OutputPrefixType mismatch).");
        return null;
    }
}
