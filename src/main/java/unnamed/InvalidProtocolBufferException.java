package unnamed;

import java.io.IOException;

/** Thrown when bytes do not parse as the expected message. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
