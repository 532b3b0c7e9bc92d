package unnamed;

/**
 * Hands an HTTP response to its caller on the main thread (AdSdkInitializer posts it): a
 * successful response's body goes to the success callback, any other its status code and body to
 * the error callback, as ErrorResponder hands a failed call's code and message; a callback that
 * throws is logged.
 */
public final class ResponseResponder implements Runnable {
    public final boolean successful;
    public final KtFunction1 onSuccess;
    public final String body;
    public final KtFunction2 onError;
    public final int statusCode;

    public ResponseResponder(boolean successful, KtFunction1 onSuccess, String body, KtFunction2 onError, int statusCode) {
        this.successful = successful;
        this.onSuccess = onSuccess;
        this.body = body;
        this.onError = onError;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        try {
            if (this.successful) {
                this.onSuccess.invoke(this.body);
            } else {
                this.onError.invoke(Integer.valueOf(this.statusCode), this.body);
            }
        } catch (Exception e) {
            Log2.logError(e, null);
        }
    }
}
