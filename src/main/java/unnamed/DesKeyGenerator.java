/*
 * Generates single DES keys: 8 random bytes get odd parity and are redrawn until they are not a
 * weak DES key.
 */
package unnamed;

import org.bouncycastle.crypto.params.DESParameters;

public class DesKeyGenerator extends KeyGeneratorBase {

    @Override
    public byte[] generateKey() {
        byte[] tmp = new byte[8];
        do {
            this.random.nextBytes(tmp);
            DESParameters.setOddParity(tmp);
        } while (DESParameters.isWeakKey(tmp, 0));
        return tmp;
    }

    @Override
    public void init(KeyGenParams param) {
        super.init(param);
        int keySize = this.keySize;
        // A size of 0 or 7 becomes 8 bytes; any size other than 8 fails.
        if (keySize != 0 && keySize != 7) {
            if (keySize != 8) {
                Checks.fail("DES key must be 64 bits long.");
                return;
            }
        } else {
            this.keySize = 8;
        }
        SecureRandomProvider.provider.get();
    }
}
