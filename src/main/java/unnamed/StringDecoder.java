package unnamed;

public final class StringDecoder {

    private static final int[] offsets = new int[]{0, 36, 42, 47, 56};
    private static final int[] lengths = new int[]{};

    private static final byte[] key = new byte[]{};
    private static final char[] chars = new char[]{};

    public static String decode(int index) {
        int offset = offsets[index];
        int size = lengths[index];

        char[] data = new char[size];

        for (int i = 0; i < size; i++) {
            char c = chars[offset + i];
            byte b = key[i % 6];

            int v = ((b & 255) ^ PageIndexLoader.lookup(i % 6 + 74));
            data[i] = (char) (c ^ v);
        }

        return new String(data);
    }
}
