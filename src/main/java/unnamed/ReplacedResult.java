package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** A media request's result when a newer request replaced it: its status (code 2103). */
public final class ReplacedResult implements Result {
    public final Status status;

    public ReplacedResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }
}
