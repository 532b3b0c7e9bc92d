package unnamed;

import org.bouncycastle.math.ec.custom.sec.SecT193Field;

/** The arithmetic of the binary field with 193-bit values, under the names its element calls. */
public final class Gf2m193Field extends SecT193Field {
    public static void squareExtended(long[] x, long[] zz) {
        implSquare(x, zz);
    }

    public static void multiplyExtended(long[] x, long[] y, long[] zz) {
        implMultiply(x, y, zz);
    }

    public static void addExtended(long[] x, long[] y, long[] zz) {
        addExt(x, y, zz);
    }

    public static void squareTimes(long[] x, int n, long[] z) {
        squareN(x, n, z);
    }
}
