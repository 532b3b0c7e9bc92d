package unnamed;

import java.io.IOException;

/** The input/output failures of the compressed-stream decoder, each with its message. */
public class BaseMessageException extends IOException {
    public BaseMessageException(String message) {
        super(message);
    }
}
