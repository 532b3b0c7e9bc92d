/*
 * Receives ad and playback events from a remote stub and routes them to two optional targets. Most
 * events go only to delegate, while volume, queue and error-style events go only to callback, and
 * buffering goes to both. Every method is synchronized on this listener, so setting a target and
 * dispatching to it do not interleave. Methods that use callback also lock the callback object,
 * which guards its handled flag. As a result, only the first of onQueue or onEvent dispatches a
 * response. A null target means the event is silently dropped.
 */
package unnamed;

import android.os.RemoteException;

public final class DelegatingAdListener extends AdListenerStub implements AdCallbackReceiver {
    /**
     * Target for most playback events, replaced through setDelegate; while null, those events are
     * discarded.
     */
    public PlaybackCallback delegate;
    /**
     * Target for buffering, volume and the single response dispatch; its handled flag and listener
     * are only touched while holding its own lock.
     */
    public AdEventCallback callback;

    @Override
    public synchronized void onPause() throws RemoteException {
        if (this.delegate != null) this.delegate.onPause();
    }

    @Override
    public synchronized void onStop() throws RemoteException {
        if (this.delegate != null) this.delegate.onStop();
    }

    @Override
    public synchronized void onSkip() throws RemoteException {
        if (this.delegate != null) this.delegate.onSkip();
    }

    @Override
    public synchronized void onSeekStart() throws RemoteException {
        if (this.delegate != null) this.delegate.onSeekStart();
    }

    @Override
    public synchronized void onStatus(AdInfo info) throws RemoteException {
        if (this.delegate != null) this.delegate.onStatus(info);
    }

    @Override
    public synchronized void onBuffering() throws RemoteException {
        if (this.delegate != null) this.delegate.onBuffering();
        // Buffering is the one event that reaches both targets: the delegate first, then the
        // callback's listener with a null result.
        if (this.callback != null) {
            synchronized (this.callback) {
                this.callback.listener.onResult(null);
            }
        }
    }

    @Override
    public synchronized void onVolume(int volume) throws RemoteException {
        // Volume is routed only to the callback; the delegate never sees it.
        if (this.callback != null) this.callback.dispatchVolume(volume);
    }

    @Override
    public synchronized void onMute() throws RemoteException {
        if (this.delegate != null) this.delegate.onMute();
    }

    @Override
    public synchronized void onRepeat() throws RemoteException {
        if (this.delegate != null) this.delegate.onRepeat();
    }

    @Override
    public synchronized void setCallback(AdEventCallback callback) {
        // Replacing the callback does not touch its handled flag, so a reused callback that
        // already dispatched stays closed.
        this.callback = callback;
    }

    @Override
    public synchronized void onRate(int rate) throws RemoteException {
        if (this.delegate != null) this.delegate.onRate(rate);
    }

    @Override
    public synchronized void onMetadata(String key, String value) throws RemoteException {
        if (this.delegate != null) this.delegate.onMetadata(key, value);
    }

    @Override
    public synchronized void onError(ResponseInfoParcel error) throws RemoteException {
        if (this.delegate != null) this.delegate.onError(error);
    }

    @Override
    public synchronized void onTrack(ResponseInfoParcel responseInfo) throws RemoteException {
        if (this.delegate != null) this.delegate.onTrack(responseInfo);
    }

    @Override
    public synchronized void onFinish() throws RemoteException {
        if (this.delegate != null) this.delegate.onFinish();
    }

    @Override
    public synchronized void onReady() throws RemoteException {
        if (this.delegate != null) this.delegate.onReady();
    }

    @Override
    public synchronized void onNext() throws RemoteException {
        if (this.delegate != null) this.delegate.onNext();
    }

    /**
     * Besides the public field, this is the only way to change the delegate, and it takes the same
     * lock as the dispatch methods.
     */
    public final synchronized void setDelegate(PlaybackCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void onRestart() throws RemoteException {
        if (this.delegate != null) this.delegate.onRestart();
    }

    @Override
    public synchronized void onUrl(String pageUrl) throws RemoteException {
        if (this.delegate != null) this.delegate.onUrl(pageUrl);
    }

    @Override
    public synchronized void onQueue(ResponseInfoParcel responseInfo) throws RemoteException {
        if (this.callback != null) {
            synchronized (this.callback) {
                // Only the first response is dispatched
                if (!this.callback.handled) {
                    this.callback.handled = true;
                    this.callback.dispatchResponse(responseInfo);
                }
            }
        }
    }

    @Override
    public synchronized void onEvent(int eventCode, String message) throws RemoteException {
        if (this.callback != null) {
            synchronized (this.callback) {
                if (!this.callback.handled) {
                    this.callback.handled = true;

                    // A missing message is replaced with text naming the ad unit id and the code;
                    // for example, code 3 gives "Error from: <adUnitId>, code: 3".
                    String msg = message;
                    if (msg == null) {
                        msg = "Error from: " +
                                this.callback.sessionInfo.adUnitId +
                                ", code: " + eventCode;
                    }

                    // Wraps the code and message in a response parcel with the fixed string
                    // "undefined" and two null fields, so error events take the same
                    // dispatchResponse path as onQueue.
                    ResponseInfoParcel adInfo = new ResponseInfoParcel(
                        eventCode,
                        msg,
                        "undefined",
                        null,
                        null);

                    this.callback.dispatchResponse(adInfo);
                }
            }
        }
    }

    /**
     * Channel events are accepted and discarded; neither target is notified.
     */
    @Override
    public synchronized void onChannel(ChannelInfo channelInfo, String url) throws RemoteException {
    }

    @Override
    public synchronized void onPrevious() throws RemoteException {
        if (this.delegate != null) this.delegate.onPrevious();
    }
}
