/*
 * Declares the callbacks an IInterface-based binder peer receives for playback, status, track,
 * queue and channel events; every method may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface PlaybackCallback extends IInterface {
    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onSkip() throws RemoteException;

    void onSeekStart() throws RemoteException;

    /**
     * Status arrives as an AdInfo object, while error, track and queue all use ResponseInfoParcel.
     */
    void onStatus(AdInfo status) throws RemoteException;

    void onBuffering() throws RemoteException;

    void onVolume(int volume) throws RemoteException;

    /** A load's error code, told as MediationAdLoadListener tells it (onVolume). */
    default void onErrorCode(int code) throws RemoteException {
        // Error codes are forwarded unchanged to onVolume, so an implementation overriding only
        // onVolume also receives them, and overriding onErrorCode stops that forwarding.
        onVolume(code);
    }

    void onMute() throws RemoteException;

    void onRepeat() throws RemoteException;

    void onRate(int rate) throws RemoteException;

    void onMetadata(String key, String value) throws RemoteException;

    void onError(ResponseInfoParcel error) throws RemoteException;

    void onTrack(ResponseInfoParcel value) throws RemoteException;

    void onFinish() throws RemoteException;

    void onReady() throws RemoteException;

    void onNext() throws RemoteException;

    void onRestart() throws RemoteException;

    void onUrl(String url) throws RemoteException;

    void onQueue(ResponseInfoParcel value) throws RemoteException;

    void onEvent(int event, String arg) throws RemoteException;

    void onChannel(ChannelInfo channel, String tag) throws RemoteException;

    void onPrevious() throws RemoteException;
}
