/*
 * Returns strings by index from packed tables. When PageIndexLoader.missing() is true, it returns
 * the class name with the index appended. Otherwise it takes lengths[index] characters of charData
 * starting at offsets[index]. It XORs each one with a key byte, cycled every 8 positions, and with
 * the PageIndexLoader.lookup value for that key position.
 */
package unnamed;

public final class StringTable21 {

    private static final char[] charData = {};

    private static final int[] offsets = {
            0,17,22,33,40
    };

    private static final int[] lengths = {

    };

    private static final byte[] keys = {};

    public static String decodeString(int stringIndex) {
        if (PageIndexLoader.missing()) {
            return "StringTable21_" + stringIndex;
        }
        int offset = offsets[stringIndex];
        int len = lengths[stringIndex];
        char[] result = new char[len];

        for (int i = 0; i < len; i++) {
            char encryptedChar = charData[offset + i];
            int keyIndex = i % 8;
            byte key = keys[keyIndex];
            result[i] = (char) (encryptedChar ^ (key & 0xFF) ^ PageIndexLoader.lookup(keyIndex + 131));
        }

        return new String(result);
    }
}
