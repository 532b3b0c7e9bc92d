/*
 * Undoes zigzag encoding, mapping 0, 1, 2 and 3 back to 0, -1, 1 and -2; for example, 3 gives 1
 * XOR -1, which is -2.
 */
package unnamed;

public class ZigZag {
    public static int zigZagDecode(int zigZag) {
        return (zigZag >>> 1) ^ (-(zigZag & 1));
    }

    public static long zigZagDecodeLong(long zigZag) {
        return (zigZag >>> 1) ^ (-(zigZag & 1));
    }
}
