package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        this.status = status;
    }
}
