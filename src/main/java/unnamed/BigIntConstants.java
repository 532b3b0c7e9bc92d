/*
 * Holds two shared BigIntHolder constants for the values three and two, created once when the
 * class loads.
 */
package unnamed;

import java.math.BigInteger;

public abstract class BigIntConstants {
    public static final BigIntHolder THREE = new BigIntHolder(BigInteger.valueOf(3));
    public static final BigIntHolder TWO = new BigIntHolder(BigInteger.valueOf(2));
}
