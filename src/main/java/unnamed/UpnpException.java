package unnamed;

import java.io.IOException;

/** A fault that a UPnP device answered to an action, with its UPnP error code. */
public final class UpnpException extends IOException {
    public final int code;

    public UpnpException(int code, String message) {
        super(message);
        this.code = code;
    }
}
