/*
 * Contract for building Java public and private keys from encoded key structures; either step may
 * throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyLoader {
    PublicKey loadPublicKey(PairSequence keyInfo) throws IOException;

    PrivateKey loadPrivateKey(org.bouncycastle.asn1.pkcs.PrivateKeyInfo keyInfo) throws IOException;
}
