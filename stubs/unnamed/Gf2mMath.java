package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/** Small helpers that several classes share: optional callbacks, byte dumps and info logging. */
public final class Gf2mMath {
    /** A binding of the ad SDK's component graph that no module backs here (it gives no value). */
    public static final ModeBinding mode = new ModeBinding(0);

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private Gf2mMath() {
    }

    /** Hands the value that ref holds, if any, to action. */
    public static void applyIfPresent(AtomicReference ref, ResultConsumer action) {
        Object value = ref.get();
        if (value != null) {
            action.onResult(value);
        }
    }

    /** The bytes as hexadecimal digits, two to a byte. */
    public static StringBuilder toStringBuilder(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            builder.append(HEX_DIGITS[(b >> 4) & 0xF]).append(HEX_DIGITS[b & 0xF]);
        }
        return builder;
    }

    public static void logInfo(String message) {
        Log.i("Gf2mMath", message);
    }

    /**
     * The X.509 SubjectPublicKeyInfo of a SPHINCS+ public key (SphincsPublicKey's encoding): the
     * key's encoding is its parameter set's id (4 bytes, big-endian), then the seed and the root.
     */
    public static org.bouncycastle.asn1.x509.SubjectPublicKeyInfo createPublicKeyInfo(EcPublicKey key) throws java.io.IOException {
        byte[] encoded = key.getEncoded();
        org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusParameters parameters =
                org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusParameters.getParams(org.bouncycastle.util.Pack.bigEndianToInt(encoded, 0));
        return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(
                new org.bouncycastle.pqc.crypto.sphincsplus.SPHINCSPlusPublicKeyParameters(parameters, java.util.Arrays.copyOfRange(encoded, 4, encoded.length)));
    }
}
