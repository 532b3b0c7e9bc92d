/*
 * Holds three BigInteger values and a ByteArrayKey as BouncyCastle cipher parameters, compared by
 * value.
 */
package unnamed;

import java.math.BigInteger;

public final class DsaParameters implements org.bouncycastle.crypto.CipherParameters {
    public final ByteArrayKey source;
    public final BigInteger lowerBound, step, upperBound;

    public DsaParameters(BigInteger lowerBound, BigInteger step, BigInteger upperBound, ByteArrayKey source) {
        this.lowerBound = lowerBound;
        this.step = step;
        this.upperBound = upperBound;
        this.source = source;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality compares only the three BigIntegers; two objects differing only in source are
        // equal.
        if (obj instanceof DsaParameters) {
            DsaParameters other = (DsaParameters) obj;
            return other.lowerBound.equals(lowerBound) && other.step.equals(step) && other.upperBound.equals(upperBound);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The XOR leaves source out too, keeping hashCode consistent with equals.
        int hash = lowerBound.hashCode() ^ step.hashCode();
        return upperBound.hashCode() ^ hash;
    }
}
