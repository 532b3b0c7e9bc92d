package unnamed;

import java.io.Writer;

/**
 * A Writer into a StringBuilder that its user can read and clear between writes (ChannelData.toJson
 * reuses one for each channel). Bit 1 of the constructor's mask leaves the initial capacity at its
 * default.
 */
public final class StringBuilderWriter extends Writer {
    public final StringBuilder buffer;

    public StringBuilderWriter(int defaultsMask) {
        this.buffer = (defaultsMask & 1) != 0 ? new StringBuilder() : new StringBuilder(defaultsMask);
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        buffer.append(chars, offset, length);
    }

    @Override
    public void write(String text, int offset, int length) {
        buffer.append(text, offset, offset + length);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return buffer.toString();
    }
}
