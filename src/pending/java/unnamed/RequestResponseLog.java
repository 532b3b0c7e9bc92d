package unnamed;

import java.util.Map;

/**
 * One ad request and the response to it, as CoroutineIntrinsics.toJson writes them for the ad
 * SDK's request log: the request, the signals sent with it and what came back. A plain holder.
 */
public final class RequestResponseLog {
    public final RequestInfo request;
    public final Response response;
    public final Object signals;

    public RequestResponseLog(RequestInfo request, Response response, Object signals) {
        this.request = request;
        this.response = response;
        this.signals = signals;
    }

    /** The response to a logged request: its body, headers, status code and latency. */
    public static final class Response {
        public final String body;
        public final Map<String, String> headers;
        public final int responseCode;
        public final long latency;

        public Response(String body, Map<String, String> headers, int responseCode, long latency) {
            this.body = body;
            this.headers = headers;
            this.responseCode = responseCode;
            this.latency = latency;
        }
    }
}
