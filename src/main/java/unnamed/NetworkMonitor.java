package unnamed;

import android.os.Bundle;

/** Stand-in for the ad SDK's internals: the network parameters a signal carries; it watches no network, so it gives none. */
public final class NetworkMonitor {
    public final Bundle getParams() {
        return new Bundle();
    }
}
