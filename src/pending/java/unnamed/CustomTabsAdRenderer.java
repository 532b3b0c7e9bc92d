/*
 * Opens an ad URL in a Custom Tabs overlay. convert builds the intent and creates an overlay
 * through the host's factory. It then fills the result holder with an AdOverlayInfoParcel, records
 * an event on the host's tracker, and returns a future already set to the overlay handle's future.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class CustomTabsAdRenderer implements Converter3 {
  public final AdRendererHost host;
  public final Uri uri;
  public final ResultPair requestConfig;
  public final EventHandler2 eventHandler;
  public final AdRequestMetadata adMetadata;

  public CustomTabsAdRenderer(final AdRendererHost host, final Uri uri, final ResultPair requestConfig, final EventHandler2 eventHandler, final AdRequestMetadata adMetadata) {
    this.host = host;
    this.uri = uri;
    this.requestConfig = requestConfig;
    this.eventHandler = eventHandler;
    this.adMetadata = adMetadata;
  }

  @Override
  public final ListenableFuture2 convert(final Object obj) {
    try {
      final Intent build = new CustomTabsIntent.Builder().build().intent;
      build.setData(this.uri);
      final IntentRequest intentRequest = new IntentRequest(build, null);
      final OverlayResultHolder overlayResultHolder = new OverlayResultHolder();
      // The callback receives the holder before it is filled; the next line supplies the parcel,
      // which uses this handle's provider.
      final AdOverlayHandle handle = host.overlayFactory.create(new RequestContext(this.requestConfig, this.eventHandler, null), new ContextSetFactory(new OverlayCallback(host, overlayResultHolder), null));
      overlayResultHolder.set(new AdOverlayInfoParcel(intentRequest, null, (OverlayInfoSource) handle.provider.get(), null, new VersionInfo(0, 0, false), null, null, this.adMetadata.requestId));
      host.eventTracker.track(2, 3);
      SettableValueFuture<Object> result = new SettableValueFuture<>();
      result.set(handle.future());
      return result;
    } catch (final Throwable exc) {
      AdsLogBase.error("Error in CustomTabsAdRenderer", exc);
      throw exc;
    }
  }
}
