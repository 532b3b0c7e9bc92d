/*
 * Key factory for two algorithm identifiers, which are passed to the base class at construction.
 * It builds public and private key objects from parsed key info and sets each key's encoded name
 * from its parameter set. It exports private keys only as PKCS#8 specs and public keys only as
 * X.509 specs. For translation it accepts only the two key classes it creates.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

public final class EdDsaKeyFactory extends KeyFactoryBase {
    /**
     * Filled once in the static block, before any constructor can pass it to the base class as the
     * accepted identifiers.
     */
    public static final HashSet SUPPORTED_OIDS = new HashSet();

    static {
        SUPPORTED_OIDS.add(AlgorithmIds.oidFirst);
        SUPPORTED_OIDS.add(AlgorithmIds.oidSecond);
    }

    public EdDsaKeyFactory() {
        super(SUPPORTED_OIDS);
    }

    @Override
    public final PublicKey generatePublic(PairSequence keyInfo) throws IOException {
        EncodedPublicKey eddsa = new EncodedPublicKey();
        eddsa.keyHolder = (PublicKeyHolder) KeyParser.parse(keyInfo);
        // The parsed holder's params must be FalconParams, or the cast throws ClassCastException.
        eddsa.encodedBytes = KeyEncoder.encode(((FalconParams) eddsa.keyHolder.params).name);
        return eddsa;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateSequence privateKeyInfo) throws IOException {
        EncodedPrivateKey eddsa = new EncodedPrivateKey();
        PrivateKeyHolder eddsaPrivateKeyHolder = (PrivateKeyHolder) PrivateKeyParser.parse(privateKeyInfo);
        // The private key info's attributes are stored on the key alongside the parsed holder.
        eddsa.keyParams = privateKeyInfo.attributes;
        eddsa.keyHolder = eddsaPrivateKeyHolder;
        eddsa.algorithmName = KeyEncoder.encode(((FalconParams) eddsaPrivateKeyHolder.params).name);
        return eddsa;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof EncodedPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(((EncodedPrivateKey) key).getEncoded());
            }
        } else if (!(key instanceof EncodedPublicKey)) {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        } else if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
            return new X509EncodedKeySpec(((EncodedPublicKey) key).getEncoded());
        }
        // Reached when a supported key asks for the other encoding, such as a private key asked
        // for an X509EncodedKeySpec; the requested class is passed to Diagnostics.check.
        Diagnostics.check(cls, "Unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (key instanceof EncodedPrivateKey) {
            return key;
        }
        if (key instanceof EncodedPublicKey) {
            return key;
        }
        // Other key types are not converted and go to ResourceUtils.throwInvalidKey.
        ResourceUtils.throwInvalidKey("Unsupported key type");
        return null;
    }
}
