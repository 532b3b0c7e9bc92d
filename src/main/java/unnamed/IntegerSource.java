/*
 * Gives one value either as a Java int or as a BigInteger.
 */
package unnamed;

import java.math.BigInteger;

public interface IntegerSource {

    int toInt();

    BigInteger toBigInteger();

}
