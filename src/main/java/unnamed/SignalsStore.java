package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps the render signals that a request gathered, under its request id, with the request. */
public final class SignalsStore {
    private final ConcurrentHashMap<String, String> signals = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, AdRequestInfo2> requests = new ConcurrentHashMap<>();

    public void store(String requestId, String value, AdRequestInfo2 request) {
        if (requestId == null || value == null) {
            return;
        }
        signals.put(requestId, value);
        if (request != null) {
            requests.put(requestId, request);
        }
    }
}
