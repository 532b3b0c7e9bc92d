/*
 * A key factory for two key families chosen by variant: 0 produces PrivateKeyWrapper2 and
 * PublicKeyWrapper2, and any other value produces the Sphincs key classes. Encoded specs are
 * decoded into structures and passed to loadPrivateKey or loadPublicKey, which wrap the parsed
 * parameters in the variant's key class. engineGetKeySpec turns those keys back into PKCS#8 or
 * X.509 specs built from their encodings. engineTranslateKey accepts only the variant's own
 * classes and returns them unchanged.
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

public final class AsymmetricKeyFactory2
        extends KeyFactorySpi
        implements KeyLoader
{
    /**
     * 0 selects the wrapper key classes, and every other value selects the Sphincs classes, in
     * every method.
     */
    public final int variant;

    public AsymmetricKeyFactory2(int variant)
    {
        this.variant = variant;
    }

    @Override
    public final PrivateKey loadPrivateKey(EncodedKey encodedKey)
            throws IOException
    {
        switch (this.variant)
        {
            case 0:
                PrivateKeyWrapper2 kp = new PrivateKeyWrapper2();
                // Keeps the structure's attributes on the key, then parses the key parameters from
                // the same structure. The cast fails if the parser returns another parameter type.
                kp.encoding = encodedKey.attributes;
                kp.keyParams = (PrivateKeyParams)PrivateKeyParser.parse(encodedKey);

                return kp;
            default:
                SphincsPrivateKey sk = new SphincsPrivateKey();
                sk.encoding = encodedKey.attributes;
                sk.keyParams = (EcPrivateKey)PrivateKeyParser.parse(encodedKey);

                return sk;
        }
    }

    @Override
    public final PublicKey loadPublicKey(PairSequence keyInfo)
            throws IOException
    {
        switch (this.variant)
        {
            case 0:
                PublicKeyWrapper2 pkw = new PublicKeyWrapper2();
                pkw.keyParams = (PublicKeyParams)KeyParser.parse(keyInfo);

                return pkw;
            default:
                SphincsPublicKey spk = new SphincsPublicKey();
                spk.keyParams = (EcPublicKey)KeyParser.parse(keyInfo);

                return spk;
        }
    }

    @Override
    public final Key engineTranslateKey(Key inKey)
            throws InvalidKeyException
    {
        switch (this.variant)
        {
            case 0:
                if ((inKey instanceof PrivateKeyWrapper2) || (inKey instanceof PublicKeyWrapper2))
                {
                    return inKey;
                }

                // A key of any other class is rejected through throwInvalidKey with this message.
                ResourceUtils.throwInvalidKey("Unsupported key type");

                return null;
            default:
                if ((inKey instanceof SphincsPrivateKey) || (inKey instanceof SphincsPublicKey))
                {
                    return inKey;
                }

                ResourceUtils.throwInvalidKey("Unsupported key type");

                return null;
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
            throws InvalidKeySpecException
    {
        switch (this.variant)
        {
            case 0:
                // A private key yields a spec only when a PKCS8EncodedKeySpec is requested, and a
                // public key only for X509EncodedKeySpec. A matching key with any other requested
                // class breaks out to the rejectSpec call below, while an unknown key type throws
                // at once.
                if (key instanceof PrivateKeyWrapper2)
                {
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
                    {
                        return new PKCS8EncodedKeySpec(((PrivateKeyWrapper2)key).getEncoded());
                    }
                }
                else if (key instanceof PublicKeyWrapper2)
                {
                    if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
                    {
                        return new X509EncodedKeySpec(((PublicKeyWrapper2)key).getEncoded());
                    }
                }
                else
                {
                    throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
                }

                break;
            default:
                if (key instanceof SphincsPrivateKey)
                {
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
                    {
                        return new PKCS8EncodedKeySpec(((SphincsPrivateKey)key).getEncoded());
                    }
                }
                else if (key instanceof SphincsPublicKey)
                {
                    if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
                    {
                        return new X509EncodedKeySpec(((SphincsPublicKey)key).getEncoded());
                    }
                }
                else
                {
                    throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
                }

                break;
        }

        Diagnostics.rejectSpec(keySpec, "Unknown key specification: ");

        return null;
    }

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        switch (this.variant)
        {
            // Both variants share this path; the variant matters only inside loadPrivateKey, which
            // picks the key class.
            case 0:
            default:
                if (!(keySpec instanceof PKCS8EncodedKeySpec))
                {
                    throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
                }

                PKCS8EncodedKeySpec p8s = (PKCS8EncodedKeySpec)keySpec;

                try
                {
                    // The bytes are parsed into an ASN object, wrapped as an EncodedKey and then
                    // loaded. Any failure along the way is passed to Preconditions4.rethrow.
                    return loadPrivateKey(EncodedKey.getInstance(AsnObject.fromBytes(p8s.getEncoded())));
                }
                catch (Exception e)
                {
                    Preconditions4.rethrow(e);

                    return null;
                }
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        switch (this.variant)
        {
            case 0:
                // Only an X509EncodedKeySpec is accepted; its encoding is read as a PairSequence
                // and loaded. Any other spec goes to rejectSpec.
                if ((keySpec instanceof X509EncodedKeySpec))
                {
                    X509EncodedKeySpec x509s = (X509EncodedKeySpec)keySpec;
                    try
                    {
                        return loadPublicKey(PairSequence.getInstance(x509s.getEncoded()));
                    }
                    catch (Exception e)
                    {
                        Preconditions4.rethrow(e);

                        return null;
                    }
                }

                Diagnostics.rejectSpec(keySpec, "Unknown key specification: ");

                return null;
            default:
                if ((keySpec instanceof X509EncodedKeySpec))
                {
                    X509EncodedKeySpec x509s = (X509EncodedKeySpec)keySpec;
                    try
                    {
                        return loadPublicKey(PairSequence.getInstance(x509s.getEncoded()));
                    }
                    catch (Exception e)
                    {
                        Preconditions4.rethrow(e);

                        return null;
                    }
                }

                Diagnostics.rejectSpec(keySpec, "Unknown key specification: ");

                return null;
        }
    }
}
