/*
 * Requests a referrer fetch through a service client chosen by the platform service version and
 * returns a future. Nothing is thrown to the caller: a missing client or any exception yields an
 * already-failed future.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class ReferrerFetcher {

    public final Context context;

    public ReferrerFetcher(Context context) {
        this.context = context;
    }

    public final ListenableFuture2 fetchReferrer(boolean enabled) {
        try {
            FetchRequest usingReferrerPolicy = new FetchRequest("", enabled);
            Context context = this.context;
            ServiceVersionInfo services = ServiceVersionInfo.INSTANCE;
            int apiLevel = Build.VERSION.SDK_INT;
            // Below API 30 the version counts as 0, so no provider is chosen and the future fails
            // with IllegalStateException.
            int version = apiLevel >= 30 ? services.getVersion() : 0;

            ServiceClient.Adapter client = null;
            ServiceProvider provider;
            // version 5 and above use the extended provider, version 4 the system one
            if (version >= 5) {
                provider = new ExtServiceProvider(context);
            } else if ((apiLevel >= 30 ? services.getVersion() : 0) == 4) {
                provider = new SystemServiceProvider(context);
            } else {
                provider = null;
            }
            if (provider != null) {
                client = new ServiceClient.Adapter(provider);
            }
            if (client != null) {
                return client.fetch(usingReferrerPolicy);
            }
            return FutureUtils.failed(new IllegalStateException());
        } catch (Exception e) {
            return FutureUtils.failed(e);
        }
    }
}
