package unnamed;

import java.io.IOException;

/**
 * Receives the outcome of an HTTP call: the response once it arrives, or the failure that ended the call.
 */
public interface HttpResponseCallback {
    void onResponse(okhttp3.Response response);

    void onFailure(okhttp3.Call call, IOException e);
}
