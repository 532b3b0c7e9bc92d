/*
 * Returns strings by index, rebuilding each one from its slice of chars XORed with a repeating
 * 8-byte key combined with a value from PageIndexLoader. When PageIndexLoader reports that it is
 * missing, a placeholder built from the class name and the index is returned instead.
 */
package unnamed;

/** Table of encoded strings. */
public final class StringTable17 {
  public static String lookupString(int index) {
      if (PageIndexLoader.missing()) {
          return "StringTable17_" + index;
      }
    int offset = offsets[index];
    int length = lengths[index];
    char[] out = new char[length];
    for (int i = 0; i < length; i++) {
      char c = chars[offset + i];
      int keyIndex = i % 8;
      out[i] = (char) (c ^ (key[keyIndex] & 0xff ^ PageIndexLoader.lookup(keyIndex + 166)));
    }
    return new String(out);
  }

  private static final char[] chars = {
      
  };
  private static final int[] offsets = {
    0,
    9,
    22,
    33,
    41,
    
  };
  private static final int[] lengths = {
    
  };
  private static final byte[] key = {
    
  };
}
