/*
 * Answers the RemoteSessionService interface through a RemoteProxy built from the binder,
 * descriptor and version it is given, and sends no transaction through that binder. Each method,
 * whatever its arguments, throws a new RemoteException made by unavailable, so none returns
 * normally. Getters return no object, boolean queries such as isConnected and isPlaying give
 * neither true nor false, and commands have no effect. Anyone who calls it must handle
 * RemoteException on every call.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the remote side of the ad SDK's mediation adapter
 * (com.google.android.gms.ads.internal.mediation.client.IMediationAdapter), which is not rebuilt here:
 * it keeps the binder it is given and sends nothing; every call fails with a RemoteException, which
 * the callers treat as an unreachable adapter (as RtbAdapterStub does for the bidding adapter).
 */
public final class MediationAdapterStub extends RemoteProxy implements RemoteSessionService {
    public MediationAdapterStub(IBinder binder, String descriptor, int version) {
        // The binder, interface descriptor and version are passed to RemoteProxy unchanged;
        // nothing in this class reads them again.
        super(binder, descriptor, version);
    }

    /**
     * Each call builds a new exception, so each throw carries its own stack trace; the message is
     * the same for every method.
     */
    private RemoteException unavailable() {
        return new RemoteException("The mediation adapter is not available");
    }

    @Override
    public void addItem(IObjectWrapper callback32, AdRequestConfig adRequestConfig, ServiceRequest serviceRequest, String str, String str2, PlaybackCallback playbackCallback) throws RemoteException {
        // Neither the wrapped callback nor the request objects are read, so null arguments make no
        // difference: the call throws either way.
        throw unavailable();
    }

    @Override
    public void closeConnection(IObjectWrapper callback32) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void connectWithOptions(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, String str2, PlaybackCallback playbackCallback, NativeAdOptionsParcel nativeAdOptionsParcel, ArrayList arrayList) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void disconnect() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void disconnectClient(IObjectWrapper callback32) throws RemoteException {
        throw unavailable();
    }

    @Override
    public SessionExtras getExtras() throws RemoteException {
        // Throws instead of returning null, so a caller cannot take the result for empty extras.
        throw unavailable();
    }

    @Override
    public VodItem getPlaylist() throws RemoteException {
        throw unavailable();
    }

    @Override
    public VideoControlService getPlaybackState() throws RemoteException {
        throw unavailable();
    }

    @Override
    public VodItem getCurrentItem() throws RemoteException {
        throw unavailable();
    }

    @Override
    public RemoteConfigProxy getState() throws RemoteException {
        throw unavailable();
    }

    @Override
    public SessionService getQueue() throws RemoteException {
        throw unavailable();
    }

    @Override
    public RemoteAdApi getSessionInfo() throws RemoteException {
        throw unavailable();
    }

    @Override
    public IObjectWrapper getToken() throws RemoteException {
        throw unavailable();
    }

    @Override
    public boolean isConnected() throws RemoteException {
        // No boolean comes back; the exception, not a false value, is what a caller testing the
        // connection sees.
        throw unavailable();
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void loadChildren(IObjectWrapper callback32, AdEventListener adEventListener, List list) throws RemoteException {
        // The list argument is neither read nor changed.
        throw unavailable();
    }

    @Override
    public void pause() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void play() throws RemoteException {
        // Playback controls such as play, pause, prepare and stop change no state here; the
        // exception is all they produce.
        throw unavailable();
    }

    @Override
    public void playFromUri(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, PlaybackCallback playbackCallback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void prepare() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void registerCallback(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, PlaybackCallback playbackCallback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void registerSession(IObjectWrapper callback32) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void removeItem(IObjectWrapper callback32, AdRequestConfig adRequestConfig, ServiceRequest serviceRequest, String str, String str2, PlaybackCallback playbackCallback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void search(String str, ServiceRequest serviceRequest) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void sendCommand(IObjectWrapper callback32, ServiceRequest serviceRequest, AdEventListener adEventListener, String str) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setQueue(IObjectWrapper callback32, QueueData queueData, ArrayList arrayList) throws RemoteException {
        // The queue data and the list passed in are left untouched.
        throw unavailable();
    }

    @Override
    public void setShuffle(boolean z) throws RemoteException {
        // The shuffle flag is not stored anywhere.
        throw unavailable();
    }

    @Override
    public void stop() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void subscribe(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, String str2, PlaybackCallback playbackCallback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void unregisterCallback(IObjectWrapper callback32) throws RemoteException {
        // Unregistering throws just as registering does, so a caller that pairs registerCallback
        // with unregisterCallback sees both fail.
        throw unavailable();
    }

    @Override
    public void unsubscribe(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, PlaybackCallback playbackCallback) throws RemoteException {
        throw unavailable();
    }
}
