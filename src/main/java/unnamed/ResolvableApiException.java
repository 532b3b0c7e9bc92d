package unnamed;

import com.google.android.gms.common.api.Status;

/** A StatusException whose status carries a resolution (a pending intent the user can act on). */
public class ResolvableApiException extends StatusException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
