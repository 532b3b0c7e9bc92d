/*
 * Holds a Dilithium public key for one parameter set as two byte arrays, a 32-byte leading prefix
 * and the remaining body, built either by splitting one encoding or from both parts given
 * separately.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumParameters;

public final class DilithiumPublicKeyData extends KeyBase {

    public final byte[] prefix;

    public final byte[] body;

    public DilithiumPublicKeyData(DilithiumParameters dilithiumParams, byte[] encoded) {
        super(dilithiumParams, false);
        // The split is at byte 32, so a 100-byte encoding gives a 32-byte prefix and a 68-byte
        // body.
        this.prefix = ByteArrayUtils.copyRange(0, encoded, 32);
        this.body = ByteArrayUtils.copyRange(32, encoded, encoded.length);
    }

    public DilithiumPublicKeyData(DilithiumParameters dilithiumParams, byte[] prefixBytes, byte[] bodyBytes) {
        super(dilithiumParams, false);
        this.prefix = ByteArrayUtils.copyOf(prefixBytes);
        this.body = ByteArrayUtils.copyOf(bodyBytes);
    }
}
