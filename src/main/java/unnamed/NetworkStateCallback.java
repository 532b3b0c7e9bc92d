package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final ey8 owner;

    public NetworkStateCallback(ey8 owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        ey8.b(this.owner, true);
    }

    @Override
    public final void onLost(Network network) {
        ey8.b(this.owner, false);
    }
}
