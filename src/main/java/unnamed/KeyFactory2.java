/*
 * Makes a new key with fresh random bytes for the parameters it is given, choosing the kind of key
 * by the variant fixed at construction.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyFactory2 implements KeyWrapperFactory {
    public final int variant;

    public KeyFactory2(int variant) {
        this.variant = variant;
    }

    @Override // unnamed.KeyWrapperFactory
    public final KeyBase createKey(Gate input, Integer c) throws GeneralSecurityException {
        // Variant 0 expects ChaChaParameters and always takes 32 random bytes; any other variant
        // expects HmacKeyData and sizes the random bytes by its keySize, so an input of the wrong
        // type throws ClassCastException.
        switch (variant) {
            case 0:
                ChaChaParameters hf = (ChaChaParameters) input;
                PrimitiveWrapper primitive = AesParams.primitiveWrapper;
                return AesKeys.create(hf.variant, SecretKeyBytes.random(32), c);
            default:
                HmacKeyData jk = (HmacKeyData) input;
                PrimitiveWrapper primitive1 = HmacKeyManagerConstants.keyTemplate;
                KeyDataBuilder ck = new KeyDataBuilder();
                ck.key = jk;
                ck.keyBytes = SecretKeyBytes.random(jk.keySize);
                ck.variant = c;
                return ck.build();
        }
    }
}
