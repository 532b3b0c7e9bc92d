package unnamed;

import android.os.Bundle;

/**
 * Stand-in for the ad SDK's internals: the connection to the remote ad service that
 * ServiceFactory14 (kind 3) sets up; state says how far it got and connected is set once the
 * service answers. No request runs over it here.
 */
public final class AdServiceConnection extends ConnectionCallbacks2 {
    public int state;

    @Override
    public void onConnected(Bundle bundle) {
        synchronized (lock) {
            connected = true;
        }
    }
}
