package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's internals: the ad server's HTTP client. Ads load nothing here, so a
 * fetch always fails.
 */
public final class AdHttpClient {
    public final Context context;
    public final String userAgent;

    public AdHttpClient(Context context, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    public RequestState fetch(AdRequestParcel request) throws IOException {
        throw new IOException("No ad server here.");
    }
}
