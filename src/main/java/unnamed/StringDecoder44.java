/*
 * Returns the string at an index: a placeholder of the class name and index when PageIndexLoader
 * reports missing, otherwise chars XORed against key bytes and lookup values.
 */
package unnamed;

public final class StringDecoder44 {
  private static final char[] encodedChars = new char[]{};
  private static final int[] offsets = new int[]{ 0, 4, 12, 46, 51 };
  private static final int[] lengths = new int[]{};
  private static final byte[] key = new byte[]{};

  public static String decodeString(int index) {
      if (PageIndexLoader.missing()) {
          return "StringDecoder44_" + index;
      }
    int start = offsets[index];
    int len = lengths[index];
    char[] chars = new char[len];
    int i = 0;
    while (i < len) {
      char encoded = encodedChars[start + i];
      byte keyByte = key[i % 6];
      int lookup = PageIndexLoader.lookup(i % 6 + 2);
      // Each char is XORed with a key byte and a lookup value, and both cycle with a period of 6
      // across the string.
      chars[i] = (char) (encoded ^ (keyByte & 0xFF ^ lookup));
      i++;
    }
    return new String(chars);
  }
}
