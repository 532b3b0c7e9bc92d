package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Runs per-frame callbacks on the Choreographer: MultiTaskRunnable kind 0 is its frame task, which
 * calls each item (skipping those whose delayed start has not come), drops removed ones and posts
 * itself again while any remain. On API 33+ it follows the animator duration scale while busy.
 */
public final class FrameScheduler {

    public final ArrayList<TimedFrameItem> callbacks = new ArrayList<>();

    public final SimpleArrayMap<TimedFrameItem, Long> delayedStartTimes = new SimpleArrayMap<>();

    public final FrameHandler frameHandler = new FrameHandler();

    public final Runnable frameTask = new MultiTaskRunnable(0, this);

    public final ChoreographerHolder choreographerHolder = new ChoreographerHolder();

    public final Timing idle = new Timing();

    public boolean listDirty;

    public float durationScale = 1.0f;

    public void addCallback(TimedFrameItem item, long delay) {
        if (callbacks.size() == 0) {
            choreographerHolder.choreographer.postFrameCallback(new FrameCallbackRunnable(frameTask));
            if (Build.VERSION.SDK_INT >= 33) {
                idle.register();
            }
        }
        if (!callbacks.contains(item)) {
            callbacks.add(item);
        }
        if (delay > 0) {
            delayedStartTimes.put(item, android.os.SystemClock.uptimeMillis() + delay);
        }
    }

    public void removeCallback(TimedFrameItem item) {
        delayedStartTimes.remove(item);
        int index = callbacks.indexOf(item);
        if (index >= 0) {
            callbacks.set(index, null);
            listDirty = true;
        }
    }

    public interface TimedFrameItem {
        void onFrame(long frameTime);
    }

    public final class FrameHandler {
        public final FrameScheduler this$0 = FrameScheduler.this;
    }

    public static final class ChoreographerHolder {
        public final Choreographer choreographer = Choreographer.getInstance();
    }

    /** Keeps durationScale in step with the system's animator duration scale (API 33+). */
    public final class Timing {
        public final FrameScheduler this$0 = FrameScheduler.this;

        public Object listener;

        public void register() {
            if (listener == null) {
                durationScale = ValueAnimator.getDurationScale();
                AnimatorDurationScaleListener l = new AnimatorDurationScaleListener(this);
                listener = l;
                ValueAnimator.registerDurationScaleChangeListener(l);
            }
        }

        public void onIdle() {
            if (listener != null) {
                ValueAnimator.unregisterDurationScaleChangeListener((ValueAnimator.DurationScaleChangeListener) listener);
                listener = null;
            }
        }
    }
}
