package unnamed;

import java.nio.charset.StandardCharsets;

/** Text in a QR code's byte mode (type 3): its UTF-8 bytes, 8 bits each; the count is in bytes. */
public final class ByteData extends QrData {
    public final byte[] bytes;

    public ByteData(String text) {
        super(3, text);
        this.bytes = text.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int length() {
        return this.bytes.length;
    }

    @Override
    public void write(BitBuffer buffer) {
        for (byte b : this.bytes) {
            buffer.writeBits(b & 0xFF, 8);
        }
    }
}
