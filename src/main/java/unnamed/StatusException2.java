package unnamed;

import com.google.android.gms.common.api.Status;

/** A StatusException whose status carries a resolution (a pending intent the user can act on). */
public class StatusException2 extends StatusException {
    public StatusException2(Status status) {
        super(status);
    }
}
