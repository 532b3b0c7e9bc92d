/*
 * Key factory for the six object identifiers registered in the static block, whose decoded
 * parameters must be DilithiumParameters. Public keys decode into X509PublicKey and private keys
 * into EncodedKey, each named by the normalized parameter name. engineGetKeySpec and
 * engineTranslateKey accept only those two key classes.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumParameters;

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

public final class AlgorithmKeyFactory
    extends KeyFactoryBase
{
    /**
     * Shared by every instance and filled once during class initialization, before any constructor
     * runs.
     */
    public static final HashSet supportedAlgorithms = new HashSet();

    public AlgorithmKeyFactory()
    {
        super(supportedAlgorithms);
    }

    @Override
    public final PublicKey generatePublic(PairSequence keyInfo)
        throws IOException
    {
        X509PublicKey publicKey = new X509PublicKey();
        // Decoded parameters must be DilithiumParameters, or the cast throws ClassCastException. The
        // algorithm name is normalized before it is stored.
        publicKey.keyHolder = (DilithiumPublicKeyData) PublicKeyDecoder.decode(keyInfo);
        publicKey.algorithm = AlgorithmNames.normalize(((DilithiumParameters) publicKey.keyHolder.params).getName());
        return publicKey;
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyContainer keyInfo)
        throws IOException
    {
        EncodedKey encodedKey = new EncodedKey();
        SessionKeyMaterial keyMaterial = (SessionKeyMaterial) PrivateKeyDecoder.decode(keyInfo);
        // The container's settings object is stored by reference next to the decoded material.
        encodedKey.settings = keyInfo.settings;
        encodedKey.source = keyMaterial;
        encodedKey.algorithm = AlgorithmNames.normalize(((DilithiumParameters) keyMaterial.params).getName());
        return encodedKey;
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class cls)
        throws InvalidKeySpecException
    {
        // A private key exports only to PKCS8EncodedKeySpec or a subclass, and a public key only
        // to X509EncodedKeySpec or a subclass. Asking for KeySpec itself, or for the other format,
        // skips both returns and reaches rejectSpec.
        if (key instanceof EncodedKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls))
            {
                return new PKCS8EncodedKeySpec(((EncodedKey)key).getEncoded());
            }
        }
        else
        {
            if (!(key instanceof X509PublicKey))
            {
                // Any other key class fails at once, with its class name in the message.
                throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
            }

            if (X509EncodedKeySpec.class.isAssignableFrom(cls))
            {
                return new X509EncodedKeySpec(((X509PublicKey)key).getEncoded());
            }
        }

        Diagnostics.rejectSpec(cls, "Unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // Keys of this factory's own two classes are returned unchanged; everything else goes to
        // throwInvalidKey.
        if (key instanceof EncodedKey)
        {
            return key;
        }

        if (key instanceof X509PublicKey)
        {
            return key;
        }

        ResourceUtils.throwInvalidKey("Unsupported key type");
        return null;
    }

    static
    {
        supportedAlgorithms.add(KeyOids.firstOid);
        supportedAlgorithms.add(KeyOids.secondOid);
        supportedAlgorithms.add(KeyOids.thirdOid);
        supportedAlgorithms.add(KeyOids.fourthOid);
        supportedAlgorithms.add(KeyOids.fifthOid);
        supportedAlgorithms.add(KeyOids.sixthOid);
    }
}
