/*
 * Key factory for three key families chosen by keyType, turning encoded specs into key objects and
 * back. engineGeneratePublic and engineGeneratePrivate parse X.509 or PKCS#8 bytes and hand the
 * parsed structure to loadPublicKey or loadPrivateKey. Those methods build the family's key class
 * and fill it from ParamsDecoder1 or ParamsDecoder2. engineGetKeySpec goes the other way through
 * each key's getEncoded, and engineTranslateKey only lets through keys already of the family's
 * classes. Parse and decode failures are caught, passed to Preconditions4.reportError and turned
 * into a null result.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public final class KeyFactoryImpl extends KeyFactorySpi implements KeyLoader {
    /**
     * Fixed at construction and switched on by every method, so one instance only creates,
     * inspects or accepts keys of one family: 0 picks the V1 classes, 1 the V2 classes, and any
     * other value, negatives included, the PrivateKeyV3 and BCSphincs256PublicKey pair.
     */
    public final int keyType;

    public KeyFactoryImpl(int keyType) {
        super();
        this.keyType = keyType;
    }

    @Override
    public final PublicKey loadPublicKey(PairSequence sequence) throws IOException {
        switch (this.keyType) {
            case 0:
                PublicKeyV1 key1 = new PublicKeyV1();
                key1.params = (PublicParams1) ParamsDecoder1.decode(sequence);
                return key1;
            case 1:
                PublicKeyV2 key2 = new PublicKeyV2();
                key2.params = (PublicParams2) ParamsDecoder1.decode(sequence);
                return key2;
            default:
                BCSphincs256PublicKey keyObj = new BCSphincs256PublicKey();
                // The third family also records parameters read through SequenceHolder from the
                // second part of the sequence's first element, before the key data itself is
                // decoded.
                keyObj.parameters = SequenceHolder.getInstance(sequence.first.second).keyData.first;
                keyObj.keyData = (PublicParams3) ParamsDecoder1.decode(sequence);
                return keyObj;
        }
    }

    @Override
    public final PrivateKey loadPrivateKey(PrivateKeyInfo info) throws IOException {
        switch (this.keyType) {
            case 0:
                PrivateKeyV1 keyV1 = new PrivateKeyV1();
                keyV1.attributes = info.attributes;
                keyV1.params = (PrivateParams1) ParamsDecoder2.decode(info);
                return keyV1;
            case 1:
                PrivateKeyV2 keyV2 = new PrivateKeyV2();
                keyV2.attributes = info.attributes;
                keyV2.payload = (ShortArrayPayload) ParamsDecoder2.decode(info);
                return keyV2;
            default:
                PrivateKeyV3 keyV3 = new PrivateKeyV3();
                keyV3.attributes = info.attributes;
                // As on the public side, the third family takes its parameters from the info's
                // algorithm sequence via SequenceHolder.
                keyV3.params = SequenceHolder.getInstance(info.algorithm.sequence).keyData.first;
                keyV3.keyData = (ByteArrayPayload) ParamsDecoder2.decode(info);
                return keyV3;
        }
    }

    @Override // java.security.KeyFactorySpi
    public final PrivateKey engineGeneratePrivate(KeySpec spec) throws InvalidKeySpecException {
        PrivateKey key1 = null;
        switch (this.keyType) {
            case 0:
                if (spec instanceof PKCS8EncodedKeySpec) {
                    byte[] encData1 = ((PKCS8EncodedKeySpec) spec).getEncoded();
                    try {
                        key1 = loadPrivateKey(PrivateKeyInfo.getInstance(AsnObject.fromBytes(encData1)));
                        return key1;
                    } catch (Exception e) {
                        Preconditions4.reportError(e);
                        return null;
                    }
                } else {
                    // Any other spec class, an X509EncodedKeySpec for instance, is rejected with
                    // an exception naming the class.
                    throw new InvalidKeySpecException("Unsupported key specification: " + String.valueOf(spec.getClass()) + ".");
                }
            case 1:
                if (spec instanceof PKCS8EncodedKeySpec) {
                    byte[] encData2 = ((PKCS8EncodedKeySpec) spec).getEncoded();
                    try {
                        key1 = loadPrivateKey(PrivateKeyInfo.getInstance(AsnObject.fromBytes(encData2)));
                    } catch (Exception e2) {
                        Preconditions4.reportError(e2);
                    }
                    // key1 is only assigned when loadPrivateKey returns, so after a caught failure
                    // this returns the initial null, the same result as the explicit null in case
                    // 0.
                    return key1;
                } else {
                    throw new InvalidKeySpecException("Unsupported key specification: " + String.valueOf(spec.getClass()) + ".");
                }
            default:
                if (spec instanceof PKCS8EncodedKeySpec) {
                    byte[] encData3 = ((PKCS8EncodedKeySpec) spec).getEncoded();
                    try {
                        key1 = loadPrivateKey(PrivateKeyInfo.getInstance(AsnObject.fromBytes(encData3)));
                    } catch (Exception e3) {
                        Preconditions4.reportError(e3);
                    }
                    return key1;
                } else {
                    throw new InvalidKeySpecException("Unsupported key specification: " + String.valueOf(spec.getClass()) + ".");
                }
        }
    }

    @Override // java.security.KeyFactorySpi
    public final PublicKey engineGeneratePublic(KeySpec spec) throws InvalidKeySpecException {
        PublicKey key1 = null;
        switch (this.keyType) {
            case 0:
                if (spec instanceof X509EncodedKeySpec) {
                    byte[] encData1 = ((X509EncodedKeySpec) spec).getEncoded();
                    try {
                        key1 = loadPublicKey(PairSequence.getInstance(encData1));
                        return key1;
                    } catch (Exception e) {
                        Preconditions4.reportError(e);
                        return null;
                    }
                } else {
                    Diagnostics.checkUnknown(spec, "Unknown key specification: ");
                    return null;
                }
            case 1:
                if (spec instanceof X509EncodedKeySpec) {
                    byte[] encData2 = ((X509EncodedKeySpec) spec).getEncoded();
                    try {
                        key1 = loadPublicKey(PairSequence.getInstance(encData2));
                    } catch (Exception e2) {
                        Preconditions4.reportError(e2);
                    }
                    return key1;
                } else {
                    Diagnostics.checkUnknown(spec, "Unknown key specification: ");
                    return null;
                }
            default:
                if (spec instanceof X509EncodedKeySpec) {
                    byte[] encData3 = ((X509EncodedKeySpec) spec).getEncoded();
                    try {
                        key1 = loadPublicKey(PairSequence.getInstance(encData3));
                    } catch (Exception e3) {
                        Preconditions4.reportError(e3);
                    }
                    return key1;
                } else {
                    Diagnostics.checkUnknown(spec, "Unknown key specification: ");
                    return null;
                }
        }
    }

    @Override // java.security.KeyFactorySpi
    public final KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        EncodedKeySpec spec = null;
        switch (this.keyType) {
            case 0:
                if (key instanceof PrivateKeyV1) {
                    // isAssignableFrom passes only when the requested class is PKCS8EncodedKeySpec
                    // itself or a subclass, so asking for KeySpec or EncodedKeySpec takes the
                    // unknown-spec path.
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                        spec = new PKCS8EncodedKeySpec(((PrivateKeyV1) key).getEncoded());
                        return spec;
                    }
                } else if (!(key instanceof PublicKeyV1)) {
                    throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
                } else if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                    spec = new X509EncodedKeySpec(((PublicKeyV1) key).getEncoded());
                    return spec;
                }
                Diagnostics.checkUnknown(keySpec, "Unknown key specification: ");
                return null;
            case 1:
                if (key instanceof PrivateKeyV2) {
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                        spec = new PKCS8EncodedKeySpec(((PrivateKeyV2) key).getEncoded());
                        return spec;
                    }
                } else if (!(key instanceof PublicKeyV2)) {
                    throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
                } else if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                    spec = new X509EncodedKeySpec(((PublicKeyV2) key).getEncoded());
                    return spec;
                }
                Diagnostics.checkUnknown(keySpec, "Unknown key specification: ");
                return null;
            default:
                if (key instanceof PrivateKeyV3) {
                    if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                        spec = new PKCS8EncodedKeySpec(((PrivateKeyV3) key).getEncoded());
                        return spec;
                    }
                } else if (!(key instanceof BCSphincs256PublicKey)) {
                    throw new InvalidKeySpecException("Unsupported key type: " + String.valueOf(key.getClass()) + ".");
                } else if (X509EncodedKeySpec.class.isAssignableFrom(keySpec)) {
                    spec = new X509EncodedKeySpec(((BCSphincs256PublicKey) key).getEncoded());
                    return spec;
                }
                Diagnostics.checkUnknown(keySpec, "Unknown key specification: ");
                return null;
        }
    }

    @Override // java.security.KeyFactorySpi
    public final Key engineTranslateKey(Key input) throws InvalidKeyException {
        Key key = null;
        switch (this.keyType) {
            case 0:
                if ((input instanceof PrivateKeyV1) || (input instanceof PublicKeyV1)) {
                    key = input;
                } else {
                    ResourceUtils.throwInvalidKey("Unsupported key type");
                }
                return key;
            case 1:
                if ((input instanceof PrivateKeyV2) || (input instanceof PublicKeyV2)) {
                    key = input;
                } else {
                    ResourceUtils.throwInvalidKey("Unsupported key type");
                }
                return key;
            default:
                if ((input instanceof PrivateKeyV3) || (input instanceof BCSphincs256PublicKey)) {
                    key = input;
                } else {
                    ResourceUtils.throwInvalidKey("Unsupported key type");
                }
                return key;
        }
    }
}
