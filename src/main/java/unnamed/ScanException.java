package unnamed;

import java.io.IOException;

/** A media folder that could not be scanned (NfoLibraryTask.load): what went wrong and why. */
public final class ScanException extends IOException {
    public final ErrorInfo info;

    public ScanException(ErrorInfo info, Throwable cause) {
        super(info.message, cause);
        this.info = info;
    }
}
