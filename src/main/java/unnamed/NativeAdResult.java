package unnamed;

/**
 * A loaded native ad as its listener reads it: the server response, the request's id and the
 * adapter's response id.
 */
public final class NativeAdResult {
    public final ResponseData responseData;
    public final RequestInfo requestInfo;
    public final AdapterInfo adapterInfo;

    public NativeAdResult(ServerResponse response, String requestId, String responseId) {
        this.responseData = new ResponseData(response);
        this.requestInfo = new RequestInfo(requestId);
        this.adapterInfo = new AdapterInfo(responseId);
    }

    public static final class ResponseData {
        public final ServerResponse response;

        public ResponseData(ServerResponse response) {
            this.response = response;
        }
    }

    public static final class AdapterInfo {
        public final String responseId;

        public AdapterInfo(String responseId) {
            this.responseId = responseId;
        }
    }
}
