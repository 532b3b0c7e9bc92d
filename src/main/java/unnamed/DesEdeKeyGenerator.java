/*
 * Generates random DES-EDE keys of 16 or 24 bytes from the SecureRandom given to init(). Each
 * candidate gets odd parity and is rejected while any 8-byte DES block in it is weak or while it
 * is not a real EDE key; after 20 tries the last candidate is checked once more, and if it still
 * fails an error is reported. init() must run first, since it sets both random and keySize.
 */
package unnamed;

import java.security.SecureRandom;

public final class DesEdeKeyGenerator extends DesKeyGenerator {

    @Override // unnamed.DesKeyGenerator
    public final byte[] generateKey() {
        int size = this.keySize;
        byte[] key = new byte[size];
        int offset = 0;
        int attempts = 0;
        retry:
        while (true) {
            this.random.nextBytes(key);
            org.bouncycastle.crypto.params.DESParameters.setOddParity(key);
            // The try count is tested before the weak-key check, so the twentieth candidate leaves
            // this loop unchecked and is validated only by the loop below.
            if (++attempts >= 20) {
                break;
            }
            for (int i = 0; i < size; i += 8) {
                if (org.bouncycastle.crypto.params.DESParameters.isWeakKey(key, i)) {
                    continue retry;
                }
            }
            if (org.bouncycastle.crypto.params.DESedeParameters.isRealEDEKey(key, 0)) {
                break;
            }
        }
        // Final check of the chosen candidate: every 8-byte block must be non-weak and the key as
        // a whole a real EDE key, or the error below is reported.
        while (true) {
            if (offset >= size) {
                if (org.bouncycastle.crypto.params.DESedeParameters.isRealEDEKey(key, 0)) {
                    return key;
                }
                break;
            }
            if (org.bouncycastle.crypto.params.DESParameters.isWeakKey(key, offset)) {
                break;
            }
            offset += 8;
        }
        Diagnostics.error("Unable to generate DES-EDE key");
        return null;
    }

    @Override // unnamed.DesKeyGenerator
    public final void init(KeyGenParams keyGenParameters) {
        this.random = keyGenParameters.random;
        // Rounds bits up to whole bytes: 168 bits gives (168 + 7) / 8 = 21 and 112 bits gives 14,
        // which are mapped to 24 and 16 bytes below; 128 and 192 bits give 16 and 24 as they are.
        int i = (keyGenParameters.strength + 7) / 8;
        this.keySize = i;
        if (i != 0 && i != 21) {
            if (i == 14) {
                this.keySize = 16;
            } else if (i != 24 && i != 16) {
                ArgumentChecks.fail("DESede key must be 192 or 128 bits long.");
                return;
            }
        } else {
            // A strength of 0 or 168 bits selects the 24-byte key.
            this.keySize = 24;
        }
        SecureRandomProvider.provider.get().getClass();
    }
}
