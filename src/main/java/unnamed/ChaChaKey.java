/*
 * Builds ChaCha20-Poly1305 keys through create, which rejects inconsistent input before anything
 * is stored: the variant decides whether an id is needed, the key must be 32 bytes, and the output
 * prefix is derived from the variant and the id.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * A ChaCha20-Poly1305 key (after Tink's ChaCha20Poly1305Key): its parameters, the 32 key bytes,
 * the output prefix and the id requirement.
 */
public final class ChaChaKey extends KeyBase {
    public final ChaChaParameters parameters;
    public final SecretKeyBytes secret;
    public final ByteSequence outputPrefix;
    public final Integer idRequirement;

    /**
     * Stores its arguments unchecked; only create enforces the id, size and prefix rules.
     */
    public ChaChaKey(ChaChaParameters parameters, SecretKeyBytes secret, ByteSequence outputPrefix, Integer idRequirement) {
        super((byte) 0, 22);
        this.parameters = parameters;
        this.secret = secret;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }

    /**
     * The checks run in order: any variant but NO_PREFIX needs an id, NO_PREFIX forbids one, then
     * the size is checked; for example, NO_PREFIX with id 7 fails on the second check before the
     * key length is looked at.
     */
    public static ChaChaKey create(KeyVariant variant, SecretKeyBytes secret, Integer idRequirement) throws GeneralSecurityException {
        if (variant != KeyVariant.NO_PREFIX && idRequirement == null) {
            throw new GeneralSecurityException("For given Variant " + variant + " the value of idRequirement must be non-null");
        }
        if (variant == KeyVariant.NO_PREFIX && idRequirement != null) {
            throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
        }
        if (secret.size() != 32) {
            throw new GeneralSecurityException("ChaCha20Poly1305 key must be constructed with key of length 32 bytes, not " + secret.size());
        }
        return new ChaChaKey(new ChaChaParameters(variant), secret, AesCmacKeyBuilder.outputPrefix(variant, idRequirement), idRequirement);
    }
}
