package unnamed;

import java.util.Map;

/**
 * One ad request and the response to it, as CoroutineIntrinsics.toJson writes them for the ad
 * SDK's request log: the request, the signals sent with it and what came back. A plain holder.
 */
public final class RequestResponseLog {
    public final Request request;
    public final Response response;
    public final Object signals;

    public RequestResponseLog(Request request, Response response, Object signals) {
        this.request = request;
        this.response = response;
        this.signals = signals;
    }

    /**
     * The logged request: its URL and post body (written only under the request-details flag), the
     * base URL and the flags it was sent with (each written as it is held).
     */
    public static final class Request {
        public final String requestUrl;
        public final String postBody;
        public final String baseUrl;
        public final Object flags;

        public Request(String requestUrl, String postBody, String baseUrl, Object flags) {
            this.requestUrl = requestUrl;
            this.postBody = postBody;
            this.baseUrl = baseUrl;
            this.flags = flags;
        }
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
