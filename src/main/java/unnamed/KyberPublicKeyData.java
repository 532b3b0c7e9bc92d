/*
 * Holds a Kyber public key for one parameter set as a body and a trailing 32-byte suffix, built
 * either by splitting one encoding or from both parts given separately.
 */
package unnamed;

import org.bouncycastle.pqc.crypto.crystals.kyber.KyberParameters;

public final class KyberPublicKeyData extends KeyBase {

    public final byte[] body;

    public final byte[] suffix;

    public KyberPublicKeyData(KyberParameters params, byte[] encoded) {
        super(params, false);
        // The split counts from the end, so an 800-byte encoding gives a 768-byte body and a
        // 32-byte suffix.
        this.body = ByteArrayUtils.copyRange(0, encoded, encoded.length - 32);
        this.suffix = ByteArrayUtils.copyRange(encoded.length - 32, encoded, encoded.length);
    }

    public KyberPublicKeyData(KyberParameters params, byte[] bodyBytes, byte[] suffixBytes) {
        super(params, false);
        this.body = ByteArrayUtils.copyOf(bodyBytes);
        this.suffix = ByteArrayUtils.copyOf(suffixBytes);
    }
}
