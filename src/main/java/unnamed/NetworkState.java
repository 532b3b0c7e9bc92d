package unnamed;

import android.net.Network;

public final class NetworkState {

    public static volatile NetworkSnapshot activeNetwork;
    public static volatile NetworkSnapshot fallbackNetwork;
    public static volatile Boolean cachedConnected;
    public static boolean checked;
    /**
     * The connection notice's bits as CodecNetUtils reads them: 1 = no network (its title),
     * 2 = the notice may show. Nothing in the tree sets them yet, so they stay 0.
     */
    public static volatile int flags;

    public static final class NetworkSnapshot {

        public final Network network;
        public final long timestamp;

        public NetworkSnapshot(Network network, long timestamp) {
            this.network = network;
            this.timestamp = timestamp;
        }
    }
}
