package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * An immutable run of bytes that markup is scanned for (such as "<svg"), with its text kept beside
 * it once known.
 */
public final class MarkupToken {
    public final byte[] data;
    /** The bytes as text; filled in on first use when the creator did not set it. */
    public String text;

    public MarkupToken(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    public String utf8() {
        String result = text;
        if (result == null) {
            result = new String(data, StandardCharsets.UTF_8);
            text = result;
        }
        return result;
    }

    /** Whether the bytes of {@code source} from {@code offset} on begin with this token. */
    public boolean matchesAt(byte[] source, int offset) {
        if (offset < 0 || source.length - offset < data.length) {
            return false;
        }
        for (int i = 0; i < data.length; i++) {
            if (source[offset + i] != data[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MarkupToken && Arrays.equals(data, ((MarkupToken) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return utf8();
    }
}
