package unnamed;

import java.io.IOException;

/**
 * A data source failed to open or read. reason is the playback error code of the failure (2001
 * connection failed, 2002 connection timed out, 2006 no permission, ...), so the player can report
 * why without inspecting the cause.
 */
public class DataSourceException extends IOException {
    public final int reason;

    public DataSourceException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }

    public DataSourceException(int reason) {
        this.reason = reason;
    }

    @Override
    public String getMessage() {
        String causeMessage = super.getMessage();
        return causeMessage == null ? "Data source error " + reason : "Data source error " + reason + ": " + causeMessage;
    }
}
