/*
 * Carries two untyped values whose meaning depends on the callback that runs. load reads them as a
 * Context and a String and starts a RemoteCall. onAdLoadFailed passes the error parcel to first as
 * a DataCallbackInterface. onError records the failure on second as a TrackingSession and hands
 * the session to first as an EventLogger. onValue ignores its input. A constructor argument of the
 * wrong type for the callback used fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class ResultBridge implements MediationListener, FutureCallback, StringLoader {
    public final Object first;
    public final Object second;

    /**
     * Keeps the list through ImmutableList.copyOf and stores the int array itself.
     */
    public ResultBridge(RegularArrayList list, int[] r) {
        first = ImmutableList.copyOf(list);
        second = r;
    }

    public ResultBridge(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public ResultCode load(String intent) {
        CookieSettings settings = CookieLogger.settings;
        CookieLogger logger = App.instance.cookieLogger;
        Context context = (Context) first;
        String text = (String) second;
        new RemoteCall(context, text, intent, null).execute();
        return ResultCode.SUCCESS;
    }

    @Override
    public void onValue(Object obj) {
    }

    @Override
    public void onAdLoadFailed(AdError adError) {
        try {
            ((DataCallbackInterface) first).onResult(adError.toParcel());
        } catch (RemoteException e) {
            // A RemoteException is logged and swallowed, so this callback does not throw it.
            AdsLogBase.debug("", e);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        EventLogger eventLogger;
        TrackingSession trackingSession = (TrackingSession)second;
        trackingSession.recordError(throwable);
        trackingSession.setRunning(false);
        eventLogger = (EventLogger)first;
        // Handed to the logger and flushed, as NativeAdListener hands its session over.
        eventLogger.attach(trackingSession);
        eventLogger.flush();
    }
}
