package unnamed;

import java.io.IOException;

/** A request over plain HTTP that the network security configuration does not permit. */
public final class CleartextTrafficException extends NetworkException {
    public CleartextTrafficException(String message, IOException cause, int code, int type) {
        super(message, cause, code, type);
    }
}
