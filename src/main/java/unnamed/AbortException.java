package unnamed;

import java.io.IOException;

/** A load stopped for a reason given by code; code 1 makes the live player close its screen. */
public class AbortException extends IOException {
    public final int code;

    public AbortException(int code, String message) {
        super(message);
        this.code = code;
    }
}
