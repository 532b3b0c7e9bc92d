/*
 * Returns a pooled string by index. When PageIndexLoader reports missing, it returns a placeholder
 * built from the class name and the index. Otherwise it takes chars starting at offsets[index] and
 * XORs each with an eight-byte repeating key combined with PageIndexLoader.lookup values.
 */
package unnamed;

public final class StringPool3 {
  
  private static final char[] chars = {};
  private static final int[] offsets = {0, 8, 25, 34, 46};
  private static final int[] lengths = {};
  private static final byte[] key = {};
  
  public static String decode(final int beginIndex) {
      if (PageIndexLoader.missing()) {
          return "StringPool3_" + beginIndex;
      }
    final int offset = offsets[beginIndex];
    final int length = lengths[beginIndex];
    final char[] result = new char[length];
    for (int idx = 0; idx < length; idx++) {
      char c = chars[idx + offset];
      c = (char) (c ^ ((key[idx % 8] & 0xFF) ^ PageIndexLoader.lookup(idx % 8 + 155)));
      result[idx] = c;
    }
    return new String(result);
  }
}
