/*
 * Handles a failed URL load by logging the URL together with the error's text, then passing null
 * to the callback instead of a result.
 */
package unnamed;

public final class UrlLoadErrorHandler implements ErrorListener {

    public final String url;
    public final UrlCallback callback;

    public UrlLoadErrorHandler(String url, UrlCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void onError(LoadException2 error) {
        String errorStr = error.toString();
        AdsLogBase.log("Failed to load URL: " + url + "\n" + errorStr);
        callback.onResult(null);
    }
}
