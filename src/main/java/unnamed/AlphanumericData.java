package unnamed;

/**
 * Text of digits, capitals, space and $%*+-./: in a QR code's alphanumeric mode: each character
 * is its place in that set (0-44); two characters make 11 bits (45 * first + second), a last one 6.
 */
public final class AlphanumericData extends QrData {
    public static final String CHARSET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";
    public final String text;

    public AlphanumericData(int type, String text) {
        super(type, text);
        this.text = text;
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public void write(BitBuffer buffer) {
        int i = 0;
        int n = this.text.length();
        while (i + 1 < n) {
            buffer.writeBits(CHARSET.indexOf(this.text.charAt(i)) * 45 + CHARSET.indexOf(this.text.charAt(i + 1)), 11);
            i += 2;
        }
        if (i < n) {
            buffer.writeBits(CHARSET.indexOf(this.text.charAt(i)), 6);
        }
    }
}
