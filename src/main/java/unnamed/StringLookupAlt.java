/*
 * Returns the string at an index by XOR-ing its slice of chars, found through offsets and lengths,
 * with key byte i mod 6 and PageIndexLoader.lookup(i + 69).
 */
package unnamed;

public final class StringLookupAlt {
  private static final char[] chars = {
	 
  };
  
  private static final int[] offsets = {
	  0,
	  12,
	  13,
	  24,
	  38
  };
  
  private static final int[] lengths = {
	 
  };
  
  private static final byte[] key = {
	 
  };
  
  public static String decode(int index) {
      // If PageIndexLoader.missing() holds, index 2 yields "StringLookupAlt_2" instead.
      if (PageIndexLoader.missing()) {
          return "StringLookupAlt_" + index;
      }
    int offset = offsets[index];
    int length = lengths[index];
    char[] result = new char[length];
    for (int i=0; i < length; i++) {
      char c = chars[offset + i];
      result[i] = (char) (c ^ (key[i%6] & 0xff ^ PageIndexLoader.lookup(i+69)));
    }
    return new String(result);
  }
}
