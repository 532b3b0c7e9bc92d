package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The rewarded ad's callback across the binder ("IRewardedAdCallback"): transaction codes 1 to 7
 * map to these calls in {@link RewardedAdCallbackStub} and {@link PlaybackServiceProxy}.
 */
public interface IPlayerService extends IInterface {
    /** Code 1: the ad was opened. */
    void stopPlayback() throws RemoteException;

    /** Code 2: the ad was closed. */
    void close() throws RemoteException;

    /** Code 3: the user earned the reward. */
    void setConfig(AdInfo rewardItem) throws RemoteException;

    /** Code 4: the ad failed to show, with an error code. */
    void seekTo(int errorCode) throws RemoteException;

    /** Code 5: the ad failed to show, with the error's details. */
    void setCallback(ResponseInfoParcel error) throws RemoteException;

    /** Code 6: an impression was recorded. */
    void startPlayback() throws RemoteException;

    /** Code 7: the ad was clicked. */
    void pausePlayback() throws RemoteException;
}
