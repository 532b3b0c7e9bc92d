package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** State checks and whole-stream reads shared by the parsers. */
public final class Assertions {
    private Assertions() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** Throws {@link UnsupportedOperationException} with {@code message} when {@code supported} is false. */
    public static void checkSupported(String message, boolean supported) {
        if (!supported) {
            throw new UnsupportedOperationException(message);
        }
    }

    /** Reads {@code in} to its end. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
