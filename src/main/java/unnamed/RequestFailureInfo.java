package unnamed;

/**
 * What an ad request's failure is reported with: the request's error details and the provider of
 * its error listener. Without an ad service nothing registers either: there are no details, and
 * the listener only logs the error.
 */
public final class RequestFailureInfo {
    public static final RequestFailureInfo NONE = new RequestFailureInfo(null);

    public final Object errorDetails;

    public RequestFailureInfo(Object errorDetails) {
        this.errorDetails = errorDetails;
    }

    public AdErrorListener obtain() {
        return error -> AdsLogBase.debug("Ad request failed: " + error);
    }
}
