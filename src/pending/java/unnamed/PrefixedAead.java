package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class PrefixedAead implements AeadCipher {
    public final RawAeadCipher aead;
    public final byte[] prefix;

    public PrefixedAead(byte[] key, byte[] prefix) throws GeneralSecurityException {
        this.aead = new RawAeadCipher(key);
        this.prefix = prefix;
    }

    public final byte[] decryptRaw(byte[] ciphertextAndIv, byte[] aad) throws GeneralSecurityException {
        int ivSize = 12;
        int tagSize = 16;
        int totalLength = ciphertextAndIv.length;
        if (totalLength >= (ivSize + tagSize)) {
            byte[] iv = Arrays.copyOf(ciphertextAndIv, ivSize);
            int ciphertextLength = totalLength - ivSize;
            ByteBuffer ciphertextBuffer = ByteBuffer.wrap(ciphertextAndIv, ivSize, ciphertextLength);
            RawAeadCipher cipher = this.aead;
            return cipher.decrypt(ciphertextBuffer, iv, aad);
        }
        ConfigFunctions.throwSecurityException("ciphertext too short");
        return null;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertextWithPrefix, byte[] aad) throws GeneralSecurityException {
        byte[] prefix = this.prefix;
        int prefixLen = prefix.length;
        if (prefixLen == 0) {
            return this.decryptRaw(ciphertextWithPrefix, aad);
        }
        if (ByteMatcher.startsWith(prefix, ciphertextWithPrefix)) {
            int cipherLen = ciphertextWithPrefix.length;
            int startOffset = prefixLen;
            return this.decryptRaw(Arrays.copyOfRange(ciphertextWithPrefix, startOffset, cipherLen), aad);
        }
        ConfigFunctions.throwSecurityException("Decryption failed (OutputPrefixType mismatch).");
        return null;
    }
}
