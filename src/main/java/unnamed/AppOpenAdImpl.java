/*
 * Serves one app-open ad for the ad binder interface named in the constructor. The open-ad flag is
 * read once, at construction, and passed on to every show call. showAd stores the caller's
 * full-screen callback before handing the unwrapped activity to the manager. getVideoController
 * returns the manager's response only while its own flag is on.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.app.Activity;
import android.os.RemoteException;

public final class AppOpenAdImpl extends AppOpenAdStub {

  public boolean isEnabled;
  public final AppOpenAdManager appOpenAdManager;
  public final IMediaSessionRemote adMetadata;
  public final CallbackHolder callbackHolder;
  public final TrackingClient eventSink;
  /** The paid-event listener's hub (none until the ad's graph gives one) and its tracker. */
  public AdEventHub eventHub;
  public final PaidEventTracker paidEventTracker = new PaidEventTracker();

  public AppOpenAdImpl(AppOpenAdManager appOpenAdManager, IMediaSessionRemote adMetadata,
      CallbackHolder callbackHolder, TrackingClient eventSink) {
    super("com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    // Read only here, so a later change to the stored flag does not reach this instance.
    this.isEnabled =
        (Boolean) StoreHolder.INSTANCE.tertiaryStore.read(FlagKeys.OPEN_AD_ENABLED);
    this.appOpenAdManager = appOpenAdManager;
    this.adMetadata = adMetadata;
    this.callbackHolder = callbackHolder;
    this.eventSink = eventSink;
  }

  @Override
  public final ResponseInfo getVideoController() {
    BooleanFlagDefinition flag = FlagKeys.VIDEO_CONTROLLER_ENABLED;
    // While the flag is off, callers get null rather than the manager's response.
    if (!((Boolean) StoreHolder.INSTANCE.tertiaryStore.read(flag)).booleanValue()) {
      return null;
    }
    return appOpenAdManager.responseInfo;
  }

  @Override
  public final void showAd(IObjectWrapper callback32, FullScreenCallback fullScreenCallback) {
    try {
      // Set before show is called, so the holder already has the callback during that call.
      callbackHolder.reference.set(fullScreenCallback);
      appOpenAdManager.show((Activity) ObjectWrapper.unwrap(callback32), isEnabled);
    } catch (RemoteException e) {
      // A RemoteException from show is only logged, and the callback set above stays in the
      // holder.
      AdsLogBase.error(e, "#007 Could not call remote method.");
    }
  }
}
