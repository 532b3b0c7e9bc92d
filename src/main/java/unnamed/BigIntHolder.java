/*
 * Represents a prime field by its characteristic alone. Two instances are equal, and hash alike,
 * exactly when their characteristics are equal.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.field.FiniteField;

/** The prime field GF(p) of a given characteristic p (BigIntConstants' GF(2) and GF(3)). */
public final class BigIntHolder implements FiniteField {
    public final BigInteger characteristic;

    public BigIntHolder(BigInteger characteristic) {
        this.characteristic = characteristic;
    }

    @Override
    public BigInteger getCharacteristic() {
        return this.characteristic;
    }

    @Override
    public int getDimension() {
        // A prime field is its own base field, so its extension degree is 1.
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof BigIntHolder && this.characteristic.equals(((BigIntHolder) obj).characteristic));
    }

    @Override
    public int hashCode() {
        return this.characteristic.hashCode();
    }
}
