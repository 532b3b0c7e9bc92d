/*
 * Declares a Binder-style interface, since it extends android.os.IInterface. Every method declares
 * RemoteException, so any call can fail when the other side of the connection is gone, and callers
 * must handle that. Several methods pair up around shared types. Playback state, the
 * AdRequestConfig token and the IObjectWrapper track info each have a getter and a setter. A
 * ServiceRequest goes to both bindListener and isBound, and SessionInfo is passed in by
 * attachSession and returned by getSessionInfo.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMediaSessionRemote extends IInterface {
    void pause() throws RemoteException;

    void attachSession(SessionInfo sessionInfo) throws RemoteException;

    /**
     * isBound takes the same ServiceRequest type, so a request passed here can later be checked
     * there.
     */
    void bindListener(ServiceRequest serviceRequest, BindCallback bindCallback) throws RemoteException;

    void clearQueue() throws RemoteException;

    ResponseInfo getConfig() throws RemoteException;

    String getCurrentTitle() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getId() throws RemoteException;

    String getPackageName() throws RemoteException;

    PlaybackStateInfo getPlaybackState() throws RemoteException;

    VideoControlService getRenderer() throws RemoteException;

    SessionInfo getSessionInfo() throws RemoteException;

    /**
     * Returns the same wrapper type that setTrackInfo accepts.
     */
    IObjectWrapper getTrackInfo() throws RemoteException;

    AdRequestConfig getToken() throws RemoteException;

    boolean isBound(ServiceRequest serviceRequest) throws RemoteException;

    boolean isMuted() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    boolean isReady() throws RemoteException;

    void prepare() throws RemoteException;

    void refresh() throws RemoteException;

    /**
     * The matching unregisterCallback takes a Registry, not a SessionCallback, so removal is not
     * keyed by the object passed here.
     */
    void registerCallback(SessionCallback sessionCallback) throws RemoteException;

    void release() throws RemoteException;

    void reset() throws RemoteException;

    void rewind() throws RemoteException;

    void setCallback(CorrelationIdProviderProxy correlationIdProviderProxy) throws RemoteException;

    void setErrorListener(PlaybackService playbackService) throws RemoteException;

    void setOptions(RemoteCallback2 remoteCallback2) throws RemoteException;

    void setPlaybackState(PlaybackStateInfo playbackStateInfo) throws RemoteException;

    void setQueue(PlaybackControl playbackControl) throws RemoteException;

    void setRating(RemoteCallback remoteCallback) throws RemoteException;

    void setRenderOptions(IntParcelable intParcelable) throws RemoteException;

    void setRepeat(boolean z) throws RemoteException;

    void setShuffle(boolean z) throws RemoteException;

    void setToken(AdRequestConfig adRequestConfig) throws RemoteException;

    void setTrackInfo(IObjectWrapper callback32) throws RemoteException;

    void setVolumeListener(VolumeListener volumeListener) throws RemoteException;

    void shutdown() throws RemoteException;

    void skipToPrevious() throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    void unregisterCallback(Registry registry) throws RemoteException;
}
