package unnamed;

/**
 * Text in one of a QR code's data modes (type 1 numeric, 2 alphanumeric, 3 byte): how many
 * characters the count field gives, and the data bits.
 */
public abstract class QrData {
    public final int type;
    public final String data;

    protected QrData(int type, String data) {
        this.type = type;
        this.data = data;
    }

    /** The count that the character-count field holds (characters, or bytes in byte mode). */
    public abstract int length();

    /** Appends the encoded data to buffer. */
    public abstract void write(BitBuffer buffer);
}
