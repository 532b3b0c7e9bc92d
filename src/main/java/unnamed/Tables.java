/*
 * Holds a byte, a short and a string array in final fields, exactly as passed.
 */
package unnamed;

public final class Tables {

    public final byte[] bytes;
    public final short[] shorts;
    public final String[] strings;

    public Tables(byte[] bytes, short[] shorts, String[] strings) {
        this.bytes = bytes;
        this.shorts = shorts;
        this.strings = strings;
    }
}
