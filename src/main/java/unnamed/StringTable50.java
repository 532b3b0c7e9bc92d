/*
 * Rebuilds the string at an index from a character table, XOR-ing each char with a value from
 * PageIndexLoader and a repeating key byte; it returns a placeholder name when the loader's data
 * is missing.
 */
package unnamed;

public final class StringTable50 {
  private static final int[] offsets = {
0x0000, 0x0007, 0x0012, 0x0025,
0x002b,
  };

  private static final int[] lengths = {
};

  private static final char[] chars = {
  };

  private static final byte[] keys = {
  };

  public static String decode(int index) {
      if (PageIndexLoader.missing()) {
          return "StringTable50_" + index;
      }
    int offset = offsets[index];
    int end = lengths[index];
    char[] result = new char[end];
    for (int i = 0; i < end; i++) {
      // Both the loader slot (28 to 33) and the key byte repeat every six characters.
      int k = PageIndexLoader.lookup(28 + i % 6);
      int c = chars[i + offset];
      result[i] = (char)(c ^ k ^ (keys[i % 6] & 0xff));
    }
    return new String(result);
  }

}
