package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** A media request's result once the receiver has answered it: its status. */
public final class CompletedResult implements Result {
    public final Status status;

    public CompletedResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
