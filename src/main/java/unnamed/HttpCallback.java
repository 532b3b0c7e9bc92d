package unnamed;

import java.io.IOException;

/**
 * Told how an HTTP call ended, as okhttp's callback is: notifyFailure when the call failed,
 * dispatchRequest with the response when one came (AdSdkInitializer implements it).
 */
public interface HttpCallback {
    void notifyFailure(okhttp3.Call call, IOException e);

    void dispatchRequest(okhttp3.Response response) throws IOException;
}
