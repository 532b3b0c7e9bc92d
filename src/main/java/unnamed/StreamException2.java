package unnamed;

import java.io.IOException;

/**
 * Checked IOException subtype. The constructors only pass the message and cause on to IOException.
 */
public class StreamException2 extends IOException {
    public StreamException2() {
    }

    public StreamException2(String message) {
        super(message);
    }

    public StreamException2(String message, Throwable cause) {
        super(message, cause);
    }

    public StreamException2(Throwable cause) {
        super(cause);
    }
}
