/*
 * Declares a binder interface for a remote session service. Because it is an IInterface, calls may
 * cross a process boundary, and each method declares RemoteException. Many calls take an
 * IObjectWrapper as their first argument, alongside a ServiceRequest and a PlaybackCallback or
 * AdEventListener. The getters hand back further service interfaces and parcel types rather than
 * plain values.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface RemoteSessionService extends IInterface {
    void addItem(IObjectWrapper callback32, AdRequestConfig adRequestConfig, ServiceRequest serviceRequest, String str, String str2, PlaybackCallback playbackCallback) throws RemoteException;

    void closeConnection(IObjectWrapper callback32) throws RemoteException;

    /**
     * Unlike addItem and subscribe, this also carries native ad options and an untyped ArrayList.
     */
    void connectWithOptions(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, String str2, PlaybackCallback playbackCallback, NativeAdOptionsParcel nativeAdOptionsParcel, ArrayList arrayList) throws RemoteException;

    void disconnect() throws RemoteException;

    void disconnectClient(IObjectWrapper callback32) throws RemoteException;

    SessionExtras getExtras() throws RemoteException;

    VodItem getPlaylist() throws RemoteException;

    VideoControlService getPlaybackState() throws RemoteException;

    VodItem getCurrentItem() throws RemoteException;

    RemoteConfigProxy getState() throws RemoteException;

    SessionService getQueue() throws RemoteException;

    RemoteAdApi getSessionInfo() throws RemoteException;

    /**
     * Returns an IObjectWrapper, the same wrapper type that the other calls take as their first
     * argument.
     */
    IObjectWrapper getToken() throws RemoteException;

    /**
     * isConnected and isPlaying are the only boolean queries, and each still costs a remote call.
     */
    boolean isConnected() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void loadChildren(IObjectWrapper callback32, AdEventListener adEventListener, List list) throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void playFromUri(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, PlaybackCallback playbackCallback) throws RemoteException;

    void prepare() throws RemoteException;

    void registerCallback(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, PlaybackCallback playbackCallback) throws RemoteException;

    void registerSession(IObjectWrapper callback32) throws RemoteException;

    void removeItem(IObjectWrapper callback32, AdRequestConfig adRequestConfig, ServiceRequest serviceRequest, String str, String str2, PlaybackCallback playbackCallback) throws RemoteException;

    void search(String str, ServiceRequest serviceRequest) throws RemoteException;

    void sendCommand(IObjectWrapper callback32, ServiceRequest serviceRequest, AdEventListener adEventListener, String str) throws RemoteException;

    void setQueue(IObjectWrapper callback32, QueueData queueData, ArrayList arrayList) throws RemoteException;

    void setShuffle(boolean z) throws RemoteException;

    void stop() throws RemoteException;

    void subscribe(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, String str2, PlaybackCallback playbackCallback) throws RemoteException;

    void unregisterCallback(IObjectWrapper callback32) throws RemoteException;

    void unsubscribe(IObjectWrapper callback32, ServiceRequest serviceRequest, String str, PlaybackCallback playbackCallback) throws RemoteException;
}
