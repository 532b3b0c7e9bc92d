package unnamed;

import android.net.Network;

public final class NetworkState {

    public static volatile NetworkSnapshot activeNetwork;
    public static volatile NetworkSnapshot fallbackNetwork;
    public static volatile Boolean cachedConnected;
    public static boolean checked;

    public static final class NetworkSnapshot {

        public final Network network;
        public final long timestamp;

        public NetworkSnapshot(Network network, long timestamp) {
            this.network = network;
            this.timestamp = timestamp;
        }
    }
}
