package unnamed;

import java.security.GeneralSecurityException;

/** Decrypts what its key's cipher encrypted, checking it against the associated data. */
public interface DecryptionPrimitive {
    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;
}
