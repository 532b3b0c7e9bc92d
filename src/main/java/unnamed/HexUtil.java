/*
 * Decodes a hex string to bytes through one shared HexCodec and wraps any failure, including a
 * null input, in a WrappedStateException that keeps the cause.
 */
package unnamed;

public final class HexUtil {
    public static final HexCodec decoder = new HexCodec();

    public static byte[] decodeHex(String hexData) {
        try {
            byte[] bytes = decoder.decodeHex(hexData.length(), hexData);

            return bytes;
        } catch (Exception e) {
            throw new WrappedStateException("exception decoding Hex string: " + e.getMessage(), e);
        }
    }
}
