/*
 * Returns a string by id. When PageIndexLoader reports missing, it returns the class name joined
 * to the id. Otherwise it takes the id's slice of the char table and XORs each char with a key
 * byte, cycling every seven bytes, combined with a PageIndexLoader lookup value.
 */
package unnamed;

public final class StringDecoder33 {
  // region Crypto/Encoded
  private static final char[] ENCODED_CHARS = new char[]{};
  private static final int[] OFFSETS = new int[]{0, 12, 15, 29, 60};
  private static final int[] LENGTHS = new int[]{};
  private static final byte[] KEY_BYTES = new byte[]{};
  // endregion Crypto/Encoded

  public static String decodeString(int stringId) {
      if (PageIndexLoader.missing()) {
          return "StringDecoder33_" + stringId;
      }
    int offset = OFFSETS[stringId];
    int length = LENGTHS[stringId];
    char[] buffer = new char[length];
    for (int i = 0; i < length; i++) {
      int keyIndex = i % 7;
      buffer[i] = (char) (ENCODED_CHARS[offset + i] ^ (KEY_BYTES[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 76)));
    }
    return new String(buffer);
  }
}
