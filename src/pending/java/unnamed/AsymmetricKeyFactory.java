/*
 * Key factory for the six key OIDs registered in supportedOids, which turns encoded key info into
 * EncodedPrivateKey and BcKyberPublicKey objects. Both generate methods parse the key material
 * with their parser and set the key's algorithm from the normalized name of its parameter set. Key
 * specs and key translation accept only these two key classes.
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

public final class AsymmetricKeyFactory
    extends BaseKeyFactorySpi
{
    public static final HashSet supportedOids = new HashSet();

    /**
     * The set is filled once when the class loads, before any constructor passes it to the base
     * factory.
     */
    static
    {
        supportedOids.add(KeyOids.VARIANT_1);
        supportedOids.add(KeyOids.VARIANT_2);
        supportedOids.add(KeyOids.VARIANT_3);
        supportedOids.add(KeyOids.VARIANT_4);

        supportedOids.add(KeyOids.VARIANT_5);
        supportedOids.add(KeyOids.VARIANT_6);
    }

    public AsymmetricKeyFactory()
    {
        super(supportedOids);
    }

    @Override
    public final PublicKey generatePublic(
        PairSequence keyInfo)
        throws IOException
    {
        BcKyberPublicKey key = new BcKyberPublicKey();

        key.keySpec = (PublicKeyParams) PublicKeyParser.parse(keyInfo);
        key.algorithm = KeyCodec.normalize(((ParameterSet) key.keySpec.parameters).name);

        return key;
    }

    @Override
    public final PrivateKey generatePrivate(
        EncodedKeyInfo keyInfo)
        throws IOException
    {
        EncodedPrivateKey key = new EncodedPrivateKey();

        key.attributes = keyInfo.attributes;
        // Unlike the public path, the private key also keeps the attributes carried in the encoded
        // info.
        key.keySpec = (PrivateKeyParams) PrivateKeyParser.parse(keyInfo);
        key.algorithm = KeyCodec.normalize(((ParameterSet) key.keySpec.parameters).name);

        return key;
    }

    @Override
    public final KeySpec engineGetKeySpec(
        Key key,
        Class keySpec)
        throws InvalidKeySpecException
    {
        // A private key yields only a PKCS8 spec and a public key only an X.509 spec. A request
        // for any other spec class falls through to throwInvalidKeySpec, while any other key type
        // is rejected at once.
        if (key instanceof EncodedPrivateKey)
        {
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof BcKyberPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        ExceptionHelper.throwInvalidKeySpec(keySpec, "Unknown key specification: ");
        return null;
    }

    @Override
    public final Key engineTranslateKey(
        Key key)
        throws InvalidKeyException
    {
        // Keys of the two own classes come back as the same instance, with no re-encoding.
        if (key instanceof EncodedPrivateKey || key instanceof BcKyberPublicKey)
        {
            return key;
        }

        ResourceUtils.throwInvalidKey("Unsupported key type");

        return null;
    }
}
