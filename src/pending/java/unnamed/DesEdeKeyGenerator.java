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
            WeakKeyChecker.adjustParity(key);
            if (++attempts >= 20) {
                break;
            }
            for (int i = 0; i < size; i += 8) {
                if (WeakKeyChecker.isWeakKeyAt(i, key)) {
                    continue retry;
                }
            }
            if (WeakKeyChecker.isValidEdeKey(key)) {
                break;
            }
        }
        while (true) {
            if (offset >= size) {
                if (WeakKeyChecker.isValidEdeKey(key)) {
                    return key;
                }
                break;
            }
            if (WeakKeyChecker.isWeakKeyAt(offset, key)) {
                break;
            }
            offset += 8;
        }
        Diagnostics.error("Unable to generate DES-EDE key");
        return null;
    }

    @Override // unnamed.DesKeyGenerator
    public final void init(KeyGenParameters keyGenParameters) {
        this.random = (SecureRandom) keyGenParameters.random;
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
            this.keySize = 24;
        }
        DigestRegistry.instance.get().getClass();
    }
}
