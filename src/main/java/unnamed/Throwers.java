package unnamed;

import java.io.IOException;

/** Throws what MiscUtils' checks and readers report: a bad index, or a stream that ends too soon. */
public final class Throwers {
    private Throwers() {
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void ioException(String message) throws IOException {
        throw new IOException(message);
    }
}
