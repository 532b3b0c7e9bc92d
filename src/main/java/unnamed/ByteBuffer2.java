package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * The parsable byte array under the name the transport stream, DTS and text readers use, with
 * the reads only they need: lines of text and bytes into a bit array.
 */
public class ByteBuffer2 extends ParsableByteArray {
    public ByteBuffer2() {
        super();
    }

    public ByteBuffer2(int limit) {
        super(limit);
    }

    public ByteBuffer2(byte[] data) {
        super(data);
    }

    public ByteBuffer2(byte[] data, int limit) {
        super(data, limit);
    }

    public int remaining() {
        return bytesLeft();
    }

    public int capacity() {
        return this.data.length;
    }

    public void skip(int count) {
        skipBytes(count);
    }

    /** Copies the next {@code length} bytes to the start of {@code bits} and rewinds it. */
    public void readBytesInto(ParsableBitArray bits, int length) {
        readBytes(0, bits.data, length);
        bits.setPosition(0);
    }

    /**
     * The text up to the next line break (LF or CRLF, which are skipped), decoded as UTF-8; null
     * at the limit. A UTF-8 byte order mark at the start is skipped.
     */
    public String readLine() {
        if (bytesLeft() == 0) {
            return null;
        }
        if (this.position == 0 && bytesLeft() >= 3 && (this.data[0] & 0xFF) == 0xEF
                && (this.data[1] & 0xFF) == 0xBB && (this.data[2] & 0xFF) == 0xBF) {
            this.position = 3;
        }
        int end = this.position;
        while (end < this.limit && this.data[end] != '\n' && this.data[end] != '\r') {
            end++;
        }
        String line = new String(this.data, this.position, end - this.position, StandardCharsets.UTF_8);
        this.position = end;
        if (this.position < this.limit && this.data[this.position] == '\r') {
            this.position++;
        }
        if (this.position < this.limit && this.data[this.position] == '\n') {
            this.position++;
        }
        return line;
    }
}
