package unnamed;

/** Digits in a QR code's numeric mode: three digits to 10 bits, a last two to 7, a last one to 4. */
public final class NumericData extends QrData {
    public final String text;

    public NumericData(int type, String text) {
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
        while (i + 2 < n) {
            buffer.writeBits(Integer.parseInt(this.text.substring(i, i + 3)), 10);
            i += 3;
        }
        if (i < n) {
            int rest = n - i;
            buffer.writeBits(Integer.parseInt(this.text.substring(i)), rest == 1 ? 4 : 7);
        }
    }
}
