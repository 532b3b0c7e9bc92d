/*
 * Binder interface for controlling a remote video: playback state, duration, aspect ratio, audio
 * and volume queries, play, pause, stop, mute, and an events callback. Every method may throw
 * RemoteException, as any remote call can.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoControlService extends IInterface {
    float getAspectRatio() throws RemoteException;

    VideoEventsRemote getCallback() throws RemoteException;

    float getDuration() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    boolean hasAudio() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    boolean isMuted() throws RemoteException;

    float getVolume() throws RemoteException;

    void mute(boolean z) throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void setCallback(VideoEventsRemote IInterface) throws RemoteException;

    void stop() throws RemoteException;
}
