/*
 * Classifies a MediaDrm failure with plain instanceof tests, so null and unrelated throwables give
 * false.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public final class MediaDrmErrors {
    public static boolean isDeniedByServer(Throwable th) {
        return th instanceof DeniedByServerException;
    }

    public static boolean isNotProvisioned(Throwable th) {
        return th instanceof NotProvisionedException;
    }
}
