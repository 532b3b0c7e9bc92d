/*
 * Declares the binder calls of the measurement service. Each call returns void and may throw
 * RemoteException when the remote side fails, so any answer it has comes back through the
 * BundleReceiverStub passed in with the call. Activities, contexts and other objects travel as
 * IObjectWrapper.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The measurement service that the bridge's tasks call; MeasurementServiceProxy sends each call over binder. */
public interface IAnalyticsService extends IInterface {
    /**
     * The wrapped context and the listener are passed together with the time.
     */
    void runWithListener(IObjectWrapper context, ServiceCallback2 params, long time) throws RemoteException;

    /**
     * The time comes last here, while logEvent and setUserId put it first; callers must keep each
     * method's own order.
     */
    void logEventInternal(String origin, String name, Bundle params, long time) throws RemoteException;

    void setUserPropertyWithOrigin(long time, IObjectWrapper value, String origin, String name) throws RemoteException;

    /**
     * includeInternal decides whether internal properties are also given to the receiver.
     */
    void getUserProperties(String origin, String prefix, boolean includeInternal, BundleReceiverStub receiver) throws RemoteException;

    void getSessionId(String origin, BundleReceiverStub receiver) throws RemoteException;

    void setDefaultEventParameters(Bundle params, long time) throws RemoteException;

    void clearConditionalProperty(String name, String origin, Bundle params) throws RemoteException;

    void getConditionalUserProperties(String origin, String prefix, BundleReceiverStub receiver) throws RemoteException;

    /**
     * Takes the time first, then the wrapped activity, the name and the screen class.
     */
    void logEvent(long time, IObjectWrapper activity, String name, String screenClass) throws RemoteException;

    void fetchAppInstanceId(BundleReceiverStub receiver) throws RemoteException;

    void getAppInstanceId(BundleReceiverStub receiver) throws RemoteException;

    void getCachedAppId(BundleReceiverStub receiver) throws RemoteException;

    void getCurrentScreenName(BundleReceiverStub receiver) throws RemoteException;

    void getAppId(BundleReceiverStub receiver) throws RemoteException;

    void setUserId(long time, String id) throws RemoteException;

    void recordScreenName(long time, String name) throws RemoteException;

    /**
     * The activity notifications from here to onSessionEnd each carry the wrapped activity and the
     * time of the event.
     */
    void notifyActivityDestroyed(IObjectWrapper activity, long time) throws RemoteException;

    void notifyActivityStopped(IObjectWrapper activity, long time) throws RemoteException;

    void notifyActivitySaveInstanceState(IObjectWrapper activity, Bundle state, long time) throws RemoteException;

    void notifyActivityPaused(IObjectWrapper activity, long time) throws RemoteException;

    void notifyActivityResumed(IObjectWrapper activity, long time) throws RemoteException;

    void onSessionEnd(IObjectWrapper activity, long time) throws RemoteException;

    /**
     * Unlike the other session calls, session start also takes a receiver for an answer.
     */
    void handleSessionStart(IObjectWrapper activity, BundleReceiverStub receiver, long time) throws RemoteException;

    void performAction(Bundle params, BundleReceiverStub receiver, long time) throws RemoteException;

    /**
     * All three arguments are wrapped, so any object can be passed for each.
     */
    void logDataCollectionError(IObjectWrapper message, IObjectWrapper error, IObjectWrapper extra) throws RemoteException;

    void setConsentParams(Bundle consent, long time) throws RemoteException;
}
