package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** A failed Play services call's status: the served ApiException, as the callers that test for it expect. */
public class StatusException extends ApiException {
    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        // ApiException's message is the code and the status message, as this one's was.
        super(status);
        this.status = status;
    }
}
