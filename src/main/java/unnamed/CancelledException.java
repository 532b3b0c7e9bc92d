package unnamed;

import java.io.IOException;

/** A load that was called off on purpose; the live player reports it nowhere. */
public class CancelledException extends IOException {
    public CancelledException(String message) {
        super(message);
    }
}
