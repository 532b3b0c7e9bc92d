package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's internals: what BatchResponseParser hands each response of a batch
 * to. It keeps the signals reported for the request, the pool it preloads, and the executor its
 * results are mapped on; a response is its JSON object, since the SDK's ad parsing is not rebuilt.
 */
public final class AdResponseFetcher {
    public final Map<String, String> signalReporter = new ConcurrentHashMap<>();
    public final ObjectPool preloader;
    public final Executor executor;

    public AdResponseFetcher(ObjectPool preloader, Executor executor) {
        this.preloader = preloader;
        this.executor = executor;
    }

    public ListenableFuture2 parseResponse(ResultPair pair, ClockSource path, JSONObject response) {
        return FutureUtils.immediate(response);
    }
}
