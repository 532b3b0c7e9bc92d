package unnamed;

public final class EncodedStrings {

    private static final char[] chars = {};

    private static final int[] offsets = {0x0, 0x4, 0x9, 0x14, 0x1e};

    private static final int[] lengths = {};

    private static final byte[] keys  = {};

    public static String getString(int index) {
        int offset = offsets[index];
        int length  = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i]
                    ^ (keys[i % 5] & 0xFF)
                    ^ PageIndexLoader.lookup(99 + i % 5));
        }
        return new String(result);
    }
}
