/*
 * Runs one of two player actions, set by which constructor built it. Kind 1 applies a dim level to
 * an overlay and opens the brightness menu. Kind 0 validates a recording by id and posts a
 * RecordStartTask on the main-thread handler. The generic fields store constructor arguments in
 * order, and invoke casts them back by kind; both branches return UnitObject.instance.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingRepository;

public final class PlayerTask implements Action {
    public final Object first;
    public final KeyEvent.Callback second;
    /**
     * Dim level for kind 1; for kind 0 it is handed to RecordStartTask as its third argument.
     */
    public final int value;
    public final Object third;
    /**
     * Set to 0 or 1 by the constructors; invoke treats any value other than 1 as the recording
     * path.
     */
    public final int kind;

    /* Looks up a recording by id and posts a start task on the main thread. */
    public PlayerTask(String compare, FragmentActivity listener, RecordTarget radio, int delay) {
        this.kind = 0;
        this.first  = compare;
        this.second = listener;
        this.third  = radio;
        this.value  = delay;
    }

    /* Applies the dim level to the overlay and shows the brightness menu. */
    public PlayerTask(Activity activity, FrameLayout overlay, int progress, Callback3 onComplete) {
        this.kind  = 1;
        this.first = activity;
        this.second = overlay;
        this.value  = progress;
        this.third  = onComplete;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            Activity activity = (Activity) first;
            FrameLayout overlay    = (FrameLayout) second;
            Callback3 onComplete = (Callback3) third;

            boolean visible = DimOverlay.visible;
            // When the overlay is already visible, the level is also stored as savedLevel before
            // it is applied.
            if (visible) {
                DimOverlay.savedLevel = value;
            }
            DimOverlay.setDimLevel(activity, overlay, value);
            DimOverlay.showBrightnessMenu(activity, overlay, onComplete);
            return UnitObject.instance;
        }
        String compare = (String) first;
        FragmentActivity listener = (FragmentActivity) second;
        RecordTarget radio = (RecordTarget) third;

        Object lock = RecordingRepository.lock;
        Recording recording = RecordingRepository.findRecording(compare);
        // Only a usable recording in one of these states is handed to the task
        if (recording != null && !recording.deleted && recording.length > 0L) {
            Recording.RecordingState recState = recording.state;
            // Any other state discards the recording, so the task receives null.
            if (recState != Recording.RecordingState.IN_PROGRESS
                    && recState != Recording.RecordingState.COMPLETED
                    && recState != Recording.RecordingState.STOPPED) {
                recording = null;
            }
        } else {
            // A missing, deleted or zero-length recording also gives null.
            recording = null;
        }
        SynchronizedLazyImpl<Handler> lazyHandler = TaskUtils.mainHandler;
        // With the delay fixed at -1, the check below is false, so the task is posted with
        // handler.post and no delay.
        int delayMillisCoerced = (-1);

        long durationMillis = Integer.valueOf(delayMillisCoerced).longValue();

        // Activity goes into the task both inside a WeakReference and directly.
        Runnable action = new RecordStartTask(new WeakReference(listener), radio, value, recording, listener);
        // getValue creates the lazily initialised handler on first access and returns the same
        // instance afterwards.
        Handler handler = lazyHandler.getValue();

        if ((long) delayMillisCoerced > 0L) {
            handler.postDelayed(action, durationMillis);
        } else {
            handler.post(action);
        }
        return UnitObject.instance;
    }
}
