/*
 * Builds a RequestManagerDelegate once from the context, the version info, the user agent and the
 * device info. It passes that same delegate to every ImageRequestHandle it creates. sharedState is
 * one static FactoryState shared by all instances.
 */
package unnamed;

import android.content.Context;

public final class RequestFactory4 {
	public static final FactoryState sharedState = new FactoryState(0);
	public final RequestManagerDelegate delegate;

	public RequestFactory4(final Context applicationContext, final VersionInfo adapterVersions, final String userAgent, final DeviceInfo applicationInfo) { delegate = new RequestManagerDelegate(applicationContext, adapterVersions, userAgent, applicationInfo); }

	public final ImageRequestHandle createRequest(String url, final Eligibility sizeCache, RequestCallback client) { return new ImageRequestHandle(delegate, url, sizeCache, client); }
}
