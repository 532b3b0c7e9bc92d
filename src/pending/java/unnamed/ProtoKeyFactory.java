/*
 * Acts as a java.security KeyFactorySpi for SigPublicKey and SigPrivateKey. It decodes X.509
 * public key specs and PKCS#8 private key specs through loadPublicKey and loadPrivateKey, and
 * encodes keys back into those specs. Exceptions raised while decoding go to
 * Preconditions4.rethrow.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class ProtoKeyFactory extends KeyFactorySpi implements KeyLoader {
    @Override
    public final PublicKey loadPublicKey(PairSequence keyInfo)
            throws IOException {
        SigPublicKey pub = new SigPublicKey();

        pub.keyParams = (PublicKeyParams) PublicKeyParser.parse(keyInfo);
        // The public key's tree digest is derived from the digest name in the parsed parameters.
        pub.treeDigest = SharedUtils.digestOid(pub.keyParams.digestName);
        return pub;
    }

    @Override
    public final PrivateKey loadPrivateKey(PrivateKeyData keyInfo) throws IOException {
        SigPrivateKey priv = new SigPrivateKey();

        priv.attributes = keyInfo.attributes;
        // The private key takes its tree digest from the algorithm identifier's parameters, not
        // from the parsed key body.
        priv.treeDigest = KeyParamsInfo.getInstance(keyInfo.algorithm.parameters).treeDigest.algorithm;
        priv.keyParams = (StatefulPrivateKey) PrivateKeyParser.parse(keyInfo);
        return priv;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            try {
                return this.loadPrivateKey(PrivateKeyData.getInstance(AsnObject.fromBytes(((PKCS8EncodedKeySpec) keySpec).getEncoded())));
            } catch (Exception e) {
                Preconditions4.rethrow(e);
                return null;
            }
        } else {
            // Spec types other than PKCS8EncodedKeySpec are rejected with the spec's class in the
            // message.
            throw new InvalidKeySpecException("unsupported key specification: " + keySpec.getClass() + ".");
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            try {
                return this.loadPublicKey(PairSequence.getInstance(((X509EncodedKeySpec) keySpec).getEncoded()));
            } catch (Exception e) {
                Preconditions4.rethrow(e);
            }
        } else {
            Diagnostics.throwSpecError(keySpec, "unknown key specification: ");
        }
        return null;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class spec)
            throws InvalidKeySpecException {
        if (key instanceof SigPrivateKey) {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(spec)) {
                return new PKCS8EncodedKeySpec(((SigPrivateKey) key).getEncoded());
            }
        } else if (key instanceof SigPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(spec)) {
                return new X509EncodedKeySpec(((SigPublicKey) key).getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("unsupported key type: " + key.getClass() + ".");
        }
        // A known key type paired with an unsupported spec class falls through to here.
        Diagnostics.throwSpecError(spec, "unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key)
            throws InvalidKeyException {
        // Only the factory's own key types are accepted, and they are returned unchanged; foreign
        // keys are not converted.
        if (key instanceof SigPrivateKey) {
            return key;
        }
        if (key instanceof SigPublicKey) {
            return key;
        }

        ResourceUtils.throwInvalidKey("unsupported key type");
        return null;
    }
}
