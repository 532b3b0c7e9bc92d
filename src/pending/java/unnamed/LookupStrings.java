package unnamed;

public final class LookupStrings {
    private static final char[] chars;
    private static final int[] lengths;
    private static final int[] offsets;
    private static final byte[] keys;

    public static String decode(int n) {
        final int n2 = LookupStrings.offsets[n];
        final int n3 = LookupStrings.lengths[n];
        final char[] array = new char[n3];
        for (int i = 0; i < n3; ++i) {
            array[i] = (char)(LookupStrings.chars[n2 + i] ^ (LookupStrings.keys[i % 7] & 0xFF ^ KeyMixer.hash(i % 7 + 66)));
        }
        return new String(array);
    }
    
    static {
        chars = new char[]{};
        offsets = new int[]{ 0, 38, 41, 47, 65 };
        keys = new byte[]{};
        lengths = new int[]{};
    }
}
