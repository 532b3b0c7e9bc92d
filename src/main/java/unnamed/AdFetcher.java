package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's internals: the state of one ad fetch that AdFetchTask reads (context,
 * client's user agent, metrics) and marks with its stage.
 */
public final class AdFetcher {
    public final Context context;
    public final ClientInfo clientInfo;
    public final Map<String, String> metrics = new HashMap<>();
    public int stage;

    public AdFetcher(Context context, ClientInfo clientInfo) {
        this.context = context;
        this.clientInfo = clientInfo;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /** The client the fetch runs for. */
    public static final class ClientInfo {
        public final String userAgent;

        public ClientInfo(String userAgent) {
            this.userAgent = userAgent;
        }
    }
}
