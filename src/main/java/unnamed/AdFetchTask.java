/*
 * Fetches an ad response over HTTP, retrying until it gets status 200 or until the attempt count
 * reaches the limit read from the shared flag store. The fetcher's stage is set to 28 before the
 * loop and to 29 after a successful fetch. When the reporting flag is on, the attempt index is
 * recorded in the fetcher's metrics under "fr". Failures are rethrown as ApiException.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import java.util.concurrent.Callable;

public final class AdFetchTask implements Callable {
    public final AdRequestParcel requestParcel;
    public final AdFetcher request;

    public AdFetchTask(AdFetcher fetcher, AdRequestParcel requestParcel) {
        this.request = fetcher;
        this.requestParcel = requestParcel;
    }

    @Override
    public final Object call() throws Exception {
        AdRequestParcel ad = this.requestParcel;
        AdFetcher fetcher = this.request;
        fetcher.setStage(28);
        int statusCode = -1;
        try {
            int i = 0;
            while (true) {
                IntFlag maxAttempts = FlagKeys.maxFetchAttempts;
                StoreHolder store = StoreHolder.INSTANCE;
                // The limit is checked before each attempt. With a limit of 3, attempts run for i
                // = 0, 1 and 2, and the fourth pass throws with the last status. With a limit of 0
                // it throws at once with status -1.
                if (((Integer) store.flags.get(maxAttempts)).intValue() <= i) {
                    throw new ApiException(1, "Received HTTP error code from ad server: " + statusCode);
                }
                Context context = fetcher.context;
                String userAgent = fetcher.clientInfo.userAgent;
                Binder.getCallingUid();
                RequestState state = new AdHttpClient(context, userAgent).fetch(ad);
                // The response state's version field is used as the HTTP status, and its label is
                // the value returned on success.
                statusCode = state.version;
                if (((Boolean) store.flags.get(FlagKeys.reportFetchAttempts)).booleanValue()) {
                    fetcher.metrics.put("fr", String.valueOf(i));
                }
                if (statusCode != 200) {
                    i++;
                } else {
                    fetcher.setStage(29);
                    return state.label;
                }
            }
        } catch (Exception e) {
            // When the caught exception has no message, "Fetch failed." is used instead.
            throw new ApiException(e.getMessage() == null ? "Fetch failed." : e.getMessage(), e);
        }
    }
}
