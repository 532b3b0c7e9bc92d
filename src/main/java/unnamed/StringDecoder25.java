/*
 * Rebuilds the string at an index by XORing each stored char with a key byte that cycles every
 * seven positions, itself XORed with a PageIndexLoader lookup; when the loader reports missing, a
 * class-name-plus-index placeholder is returned.
 */
package unnamed;

public final class StringDecoder25 {
  private static final char[] ENCODED_CHARS = {};
  private static final int[] OFFSETS = {0, 28, 35, 44, 60};
  private static final int[] LENGTHS = {};
  private static final byte[] KEY = {
  };

  public static String decode(int index) {
      if (PageIndexLoader.missing()) {
          return "StringDecoder25_" + index;
      }
    int offset = OFFSETS[index];
    int length = LENGTHS[index];
    char[] chars = new char[length];

    for (int pos = 0; pos < length; pos++) {
      char ch = ENCODED_CHARS[offset + pos];
      int mask = KEY[pos % 7] & 0xFF;
      mask ^= PageIndexLoader.lookup(pos % 7 + 92);

      chars[pos] = (char) (ch ^ mask);
    }

    return new String(chars);
  }
}
