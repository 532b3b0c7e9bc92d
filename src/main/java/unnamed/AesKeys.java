package unnamed;

import java.security.GeneralSecurityException;

/** KeyFactory2's name for the ChaCha20-Poly1305 key creator: ChaChaKey.create. */
public final class AesKeys {
    private AesKeys() {
    }

    public static ChaChaKey create(KeyVariant variant, SecretKeyBytes secret, Integer idRequirement) throws GeneralSecurityException {
        return ChaChaKey.create(variant, secret, idRequirement);
    }
}
