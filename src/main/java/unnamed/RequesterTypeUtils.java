package unnamed;

import android.os.Bundle;

/**
 * A stand-in for the ad SDK's internals: the requester type an ad request's extras name, recorded on
 * its tracking session (SharedUtils.createConfiguredView). The extras' key is the ad SDK's own, so
 * the type is 0 (unknown). No ad is ever really loaded.
 */
public final class RequesterTypeUtils {
    private RequesterTypeUtils() {
    }

    public static int fromExtras(Bundle extras) {
        return 0;
    }
}
