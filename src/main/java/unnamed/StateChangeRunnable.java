/*
 * Reports one state change of a VideoStateController to its remote event listener. Holding
 * owner.lock, it works out which notifications apply from the old and new state numbers and the
 * two enabled flags, and updates owner.startReported. It then issues the calls in a fixed order:
 * onStarted, transaction 2, onPaused, onEnded with owner.delegate.notifyEnded, then transaction 5.
 * Each remote call is skipped while owner.videoEvents is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class StateChangeRunnable implements Runnable {
    public final VideoStateController owner;
    public final int currentState;
    public final int targetState;
    public final boolean isEnabled;
    public final boolean wasEnabled;

    public StateChangeRunnable(VideoStateController owner, int currentState, int targetState, boolean isEnabled, boolean wasEnabled) {
        this.owner = owner;
        this.currentState = currentState;
        this.targetState = targetState;
        this.isEnabled = isEnabled;
        this.wasEnabled = wasEnabled;
    }

    @Override
    public final void run() {
        VideoStateController owner = this.owner;
        int currentState = this.currentState;
        int targetState = this.targetState;
        boolean isEnabled = this.isEnabled;
        boolean wasEnabled = this.wasEnabled;
        synchronized (owner.lock) {
            boolean mCurrentStateChanged = owner.startReported;
            boolean videoStarted = false;
            // onStarted is sent only while owner.startReported is false and targetState is 1, even
            // if the state did not change.
            if (!mCurrentStateChanged && targetState == 1) {
                videoStarted = true;
            }
            boolean stateChanged = false;
            if (currentState != targetState) {
                stateChanged = true;
            }
            boolean startedBuffering = false;
            boolean resumedBuffering = false;
            boolean stateChanged2 = false;
            // The remaining calls need an actual change: target 1 sends transaction 2, target 2
            // sends onPaused, and target 3 sends onEnded. For example, 1 to 1 sends nothing here,
            // while 0 to 1 sends transaction 2, plus onStarted if no start was reported yet.
            if (stateChanged) {
                if (targetState == 1) {
                    startedBuffering = true;
                }
                if (targetState == 2) {
                    resumedBuffering = true;
                }
                if (targetState == 3) {
                    stateChanged2 = true;
                }
            }
            // The flag is set before any remote call, so a RemoteException from onStarted does not
            // lead to onStarted being sent again on a later run.
            owner.startReported = mCurrentStateChanged || videoStarted;
            try {
                if (videoStarted) {
                    VideoEventsRemote videoEventsRemote = owner.videoEvents;
                    if (videoEventsRemote != null) {
                        videoEventsRemote.onStarted();
                    }
                }
                if (startedBuffering) {
                    VideoEventsRemote videoEventsRemote2 = owner.videoEvents;
                    if (videoEventsRemote2 != null) {
                        RemoteProxy remoteProxy = (RemoteProxy) videoEventsRemote2;
                        Parcel newRequest = remoteProxy.newRequest();
                        remoteProxy.transactVoid(newRequest, 2);
                    }
                }
                if (resumedBuffering) {
                    VideoEventsRemote videoEventsRemote3 = owner.videoEvents;
                    if (videoEventsRemote3 != null) {
                        videoEventsRemote3.onPaused();
                    }
                }
                if (stateChanged2) {
                    VideoEventsRemote videoEventsRemote4 = owner.videoEvents;
                    if (videoEventsRemote4 != null) {
                        videoEventsRemote4.onEnded();
                    }
                    // Runs even with no remote listener, but not if onEnded threw, since the
                    // exception leaves the try block.
                    owner.delegate.notifyEnded();
                }
                // Sent when the enabled flag flipped. The parcel carries wasEnabled as 1 or 0
                // under code 5.
                if (wasEnabled != isEnabled) {
                    VideoEventsRemote videoEventsRemote5 = owner.videoEvents;
                    if (videoEventsRemote5 != null) {
                        RemoteProxy remoteProxy2 = (RemoteProxy) videoEventsRemote5;
                        Parcel newRequest2 = remoteProxy2.newRequest();
                        ClassLoader classLoader = ParcelUtil.classLoader;
                        newRequest2.writeInt(wasEnabled ? 1 : 0);
                        remoteProxy2.transactVoid(newRequest2, 5);
                    }
                }
            } catch (RemoteException e) {
                AdsLogBase.logException(e, "#007 Could not call remote method.");
            }
        }
    }
}
