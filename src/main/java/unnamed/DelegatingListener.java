/*
 * Turns ad lifecycle, failure, reward and message events into calls on up to seven remote
 * callbacks. Each callback is held in its own AtomicReference, so it can be replaced or cleared
 * without locking. Once a delegate is set, every event method except onReady hands the event to it
 * and runs none of its own callbacks, so a chain of linked listeners ends at the last one. Without
 * a delegate, each needed callback is read at the moment of use and called in a fixed order. A
 * RemoteException or NullPointerException from one call is logged and does not stop the calls
 * after it.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards events to the registered callbacks, or to the delegate once one is set.
 */
public final class DelegatingListener
        implements Disposable5, Listener4, EventDispatcher, AdLifecycleListener, EventListener2, AdCallbackListener, DelegateTarget, AdStateListener {

    /**
     * Used only by dispose, which passes it with an AeadKeyManager action to
     * Gf2mMath.applyIfPresent.
     */
    public final AtomicReference closeCallbacks = new AtomicReference();

    /**
     * Read as a LoadCallback, which receives onEvent, onFailure and onFailureCode.
     */
    public final AtomicReference clientCallbacks = new AtomicReference();

    /**
     * Read as an IPlayerService by notifyImpression, notifyError, notifyFinished and notifyEvent.
     * clearListeners passes it to Gf2mMath.applyIfPresent.
     */
    public final AtomicReference sessionCallbacks = new AtomicReference();

    /**
     * Read as a PlaybackControl; most event methods call it, usually as their last step.
     */
    public final AtomicReference mainCallbacks = new AtomicReference();

    /**
     * Read as a RemoteProxy only by notifyEvent, which writes the request parcel by hand.
     */
    public final AtomicReference parcelCallbacks = new AtomicReference();

    /**
     * Also a RemoteProxy for notifyEvent; it gets the same parcel layout as parcelCallbacks, but
     * built from the original reward item.
     */
    public final AtomicReference otherCallbacks = new AtomicReference();

    /**
     * Read as a RemoteCallback only by onEvent(ParcelableRecord).
     */
    public final AtomicReference messageCallbacks = new AtomicReference();

    /**
     * Its config holder, when present, carries the StateTracker that notifyFinished updates.
     */
    public final ConfigHolder5 session;

    /**
     * Assigned only by setDelegate; while it is null, events run this instance's own callbacks.
     */
    public DelegatingListener delegate = null;

    public DelegatingListener(ConfigHolder5 adSession) {

        this.session = adSession;
    }

    @Override
    public final void notifyStarted() {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.notifyStarted();
            return;
        }

        // A start event maps to PlaybackControl.prepare.
        PlaybackControl callback = (PlaybackControl) this.mainCallbacks.get();
        if (callback != null) {
            try {
                callback.prepare();
            } catch (RemoteException e) {
                // A remote failure is logged and swallowed. The same guard wraps every callback
                // call in this class, so the caller never sees these exceptions.
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                // A NullPointerException from the callback is logged as a warning, not as an
                // error.
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void notifyStopped() {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.notifyStopped();
            return;
        }

        // A stop event maps to PlaybackControl.reset.
        PlaybackControl callback = (PlaybackControl) this.mainCallbacks.get();
        if (callback != null) {
            try {
                callback.reset();
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onEvent() {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.onEvent();
            return;
        }

        // The load callback is told first, then playback is paused; each step runs only if its
        // callback is set.
        LoadCallback callback = (LoadCallback) this.clientCallbacks.get();
        if (callback != null) {
            try {
                callback.onEvent();
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        PlaybackControl callback2 = (PlaybackControl) this.mainCallbacks.get();
        if (callback2 != null) {
            try {
                callback2.pause();
                return;
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                return;
            }
        }
    }

    @Override
    public final void dispatch(ResponseInfoParcel jd) {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.dispatch(jd);
            return;
        }

        // The code is read once, before any callback runs. The whole parcel goes to onFailure, and
        // the bare code goes to onFailureCode and PlaybackControl.seekTo.
        int seekTime = jd.code;
        LoadCallback callback = (LoadCallback) this.clientCallbacks.get();
        if (callback != null) {
            try {
                callback.onFailure(jd);
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        // clientCallbacks is read again here, so a callback that was swapped in during onFailure
        // is the one that receives onFailureCode.
        LoadCallback callback2 = (LoadCallback) this.clientCallbacks.get();
        if (callback2 != null) {
            try {
                callback2.onFailureCode(seekTime);
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        PlaybackControl callback3 = (PlaybackControl) this.mainCallbacks.get();
        if (callback3 != null) {
            try {
                callback3.seekTo(seekTime);
                return;
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
                return;
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                return;
            }
        }
    }

    /**
     * Does nothing and, unlike every other event, is not handed on to the delegate.
     */
    @Override
    public final void onReady() {
    }

    @Override
    public final void setDelegate(DelegateTarget delegate) {
        // The cast means a target that is not a DelegatingListener fails with ClassCastException.
        // Passing null turns forwarding off, so the local callbacks run again.
        this.delegate = (DelegatingListener) delegate;
    }

    @Override
    public final void notifyImpression() {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.notifyImpression();
            return;
        }

        // Runs three steps in order: session stopPlayback, then main release, then session
        // startPlayback. The session reference is read again before the last step.
        IPlayerService callback = (IPlayerService) this.sessionCallbacks.get();
        if (callback != null) {
            try {
                callback.stopPlayback();
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        PlaybackControl callback2 = (PlaybackControl) this.mainCallbacks.get();
        if (callback2 != null) {
            try {
                callback2.release();
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        IPlayerService callback3 = (IPlayerService) this.sessionCallbacks.get();
        if (callback3 != null) {
            try {
                callback3.startPlayback();
                return;
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
                return;
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                return;
            }
        }
    }

    @Override
    public final void notifyCompleted() {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.notifyCompleted();
            return;
        }

        // A completion event maps to PlaybackControl.resume.
        PlaybackControl callback = (PlaybackControl) this.mainCallbacks.get();
        if (callback != null) {
            try {
                callback.resume();
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void notifyError(ResponseInfoParcel jd) {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.notifyError(jd);
            return;
        }

        // Both steps go to the session callback: setCallback receives the parcel and seekTo
        // receives its code. The reference is read again between the two calls.
        IPlayerService callback = (IPlayerService) this.sessionCallbacks.get();
        if (callback != null) {
            try {
                callback.setCallback(jd);
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        IPlayerService callback2 = (IPlayerService) this.sessionCallbacks.get();
        if (callback2 != null) {
            try {
                callback2.seekTo(jd.code);
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void clearListeners() {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.clearListeners();
            return;
        }

        // No callback method is called directly here. The session reference and a TinkKeyHelper
        // built with 3 go to Gf2mMath.applyIfPresent instead.
        TinkKeyHelper gf2mMath = new TinkKeyHelper(3);
        Gf2mMath.applyIfPresent(this.sessionCallbacks, gf2mMath);
    }

    @Override
    public final void notifyFinished() {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.notifyFinished();
            return;
        }

        // Before any callback runs, the session's StateTracker gets status 1 and is refreshed
        // while its monitor is held. Other code that synchronizes on the tracker therefore sees
        // both changes together.
        Duration holder = this.session.config;
        if (holder != null) {
            StateTracker state = (StateTracker) holder.value;
            synchronized (state) {
                state.status = 1;
                state.refresh();
            }
        }

        // Then the session callback is closed and the main callback is stopped, in that order.
        IPlayerService callback = (IPlayerService) this.sessionCallbacks.get();
        if (callback != null) {
            try {
                callback.close();
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        PlaybackControl callback2 = (PlaybackControl) this.mainCallbacks.get();
        if (callback2 != null) {
            try {
                callback2.stop();
                return;
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
                return;
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
                return;
            }
        }
    }

    @Override
    public final void dispose() {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.dispose();
            return;
        }

        // Runs an AeadKeyManager built with 0 over closeCallbacks through Gf2mMath.applyIfPresent.
        AeadKeyManager action = new AeadKeyManager(0);
        Gf2mMath.applyIfPresent(this.closeCallbacks, action);
    }

    @Override
    public final void onEvent(ParcelableRecord li) {
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.onEvent(li);
            return;
        }

        // The record goes to the message callback and to nothing else.
        RemoteCallback callback = (RemoteCallback) this.messageCallbacks.get();
        if (callback != null) {
            try {
                callback.setCallbackResult(li);
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void notifyEvent(RewardItem rewardItem, String inquiryId, String orderId) {
        // amount and type are read before the delegate check, so a null rewardItem throws here
        // even when a delegate would have taken the event.
        int amount = rewardItem.amount;
        String type = rewardItem.type;
        DelegatingListener listener = this.delegate;
        if (listener != null) {
            listener.notifyEvent(rewardItem, inquiryId, orderId);
            return;
        }

        IPlayerService callback = (IPlayerService) this.sessionCallbacks.get();
        if (callback != null) {
            try {
                // The session callback gets a new RewardItem that holds only type and amount.
                callback.setConfig(new RewardItem(type, amount));
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        RemoteProxy adListener = (RemoteProxy) this.parcelCallbacks.get();
        if (adListener != null) {
            try {
                // Written in order as the copied RewardItem, then inquiryId, then orderId, and
                // sent as transaction code 2. The receiving side must read the fields in that same
                // order.
                RewardItem requestInfo = new RewardItem(type, amount);
                Parcel parcel = adListener.newRequest();
                ParcelUtil.writeParcelable(parcel, requestInfo);
                parcel.writeString(inquiryId);
                parcel.writeString(orderId);
                adListener.transactVoid(parcel, 2);
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        PlaybackControl callback2 = (PlaybackControl) this.mainCallbacks.get();
        if (callback2 != null) {
            try {
                // The main callback gets the original rewardItem object, not a copy.
                callback2.setCallback(rewardItem);
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        RemoteProxy callback3 = (RemoteProxy) this.otherCallbacks.get();
        if (callback3 != null) {
            try {
                // Same layout and transaction code as the parcel callback above, but the original
                // rewardItem is written into the parcel.
                Parcel parcel2 = callback3.newRequest();
                ParcelUtil.writeParcelable(parcel2, rewardItem);
                parcel2.writeString(inquiryId);
                parcel2.writeString(orderId);
                callback3.transactVoid(parcel2, 2);
            } catch (RemoteException e) {
                AdsLogBase.logError(e, "#007 Could not call remote method.");
            } catch (NullPointerException e) {
                AdsLogBase.logWarning("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }
}
