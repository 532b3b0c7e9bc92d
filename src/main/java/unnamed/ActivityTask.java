/*
 * Runs one of three UI actions, either as a Runnable or as an Action whose invoke calls run and
 * returns UnitObject.instance. Each constructor fills the fields for one form and leaves the rest
 * null, false or 0. run picks the action by checking the callback first, then the restart flag,
 * then the message path. So a task built with a callback never restarts or shows a message.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTask implements Runnable, Action {
    public final WeakReference activityRef;
    public final MessagePayload payload;
    public final FallbackCallback fallback;
    public final CompletionCallback onComplete;
    public final Activity activity;

    public ActivityTask(WeakReference weakRef, MessagePayload payload, FallbackCallback fallback, Activity activity, CompletionCallback onComplete) {
        this.activityRef = weakRef;
        this.payload = payload;
        this.fallback = fallback;
        this.activity = activity;
        this.onComplete = onComplete;
        this.restart = false;
        this.kind = 0;
        this.callback = null;
    }

    /** The restart form (TaskRunner11 kind 3): recreates the activity unless it is finishing. */
    public final boolean restart;

    public ActivityTask(Activity activity) {
        this.activityRef = null;
        this.payload = null;
        this.fallback = null;
        this.activity = activity;
        this.onComplete = null;
        this.restart = true;
        this.kind = 0;
        this.callback = null;
    }

    /** The storage choice form (ChoiceProvider 15, kind 1): RecordingDialogs.chooseStorage, callback running once a storage is chosen. */
    public final int kind;
    public final ActivityCallback callback;

    /**
     * Keeps the activity both strongly and in a weak reference; run passes the strong one to
     * RecordingDialogs.chooseStorage together with the callback.
     */
    public ActivityTask(int kind, ActivityCallback callback, Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.payload = null;
        this.fallback = null;
        this.activity = activity;
        this.onComplete = null;
        this.restart = false;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        run();
        return UnitObject.instance;
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            studio.daldefen.ottnavigator.recording.RecordingDialogs.chooseStorage(this.activity, this.callback);
            return;
        }
        if (this.restart) {
            if (!this.activity.isFinishing()) {
                this.activity.recreate();
            }
            return;
        }
        // On the message path a weak reference, when present, must still hold a live,
        // non-finishing activity or nothing runs; without one the check is skipped. A null payload
        // runs the fallback, otherwise the text is shown and onComplete runs. Any Exception is
        // logged through TaskUtils.logError instead of being thrown.
        try {
            WeakReference ref = this.activityRef;
            if (ref != null) {
                Activity act = (Activity) ref.get();
                if (act == null || act.isFinishing()) {
                    return;
                }
            }
            MessagePayload payload = this.payload;
            if (payload == null) {
                this.fallback.invoke();
            } else {
                UiUtils.showMessage(UiUtils.INSTANCE, this.activity, payload.getText());
                this.onComplete.invoke();
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
