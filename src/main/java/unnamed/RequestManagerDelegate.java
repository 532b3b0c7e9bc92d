package unnamed;

import android.content.Context;

/**
 * What the image requests of one RequestFactory4 share: the application context, the adapter
 * versions, the user agent and the application's device info.
 */
public final class RequestManagerDelegate {
    public final Context applicationContext;
    public final VersionInfo adapterVersions;
    public final String userAgent;
    public final DeviceInfo applicationInfo;

    public RequestManagerDelegate(Context applicationContext, VersionInfo adapterVersions, String userAgent, DeviceInfo applicationInfo) {
        this.applicationContext = applicationContext;
        this.adapterVersions = adapterVersions;
        this.userAgent = userAgent;
        this.applicationInfo = applicationInfo;
    }
}
