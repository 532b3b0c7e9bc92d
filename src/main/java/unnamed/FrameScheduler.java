package unnamed;

import android.animation.ValueAnimator;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * The state that MultiTaskRunnable kind 0 (its frame task) walks on each Choreographer frame:
 * the items to call, their delayed start times, whether removed (null) slots wait to be dropped,
 * and the animator duration scale that AnimatorDurationScaleListener keeps.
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

    /** One item called with the frame time. */
    public interface TimedFrameItem {
        void onFrame(long frameTime);
    }

    /** The frame task's way back to its scheduler. */
    public final class FrameHandler {
        public final FrameScheduler this$0 = FrameScheduler.this;
    }

    /** The Choreographer the frame task reposts itself on. */
    public static final class ChoreographerHolder {
        public final Choreographer choreographer = Choreographer.getInstance();
    }

    /** Holds the duration-scale listener; onIdle (no items left) lets it go. */
    public final class Timing {
        public final FrameScheduler this$0 = FrameScheduler.this;
        public ValueAnimator.DurationScaleChangeListener listener;

        public void onIdle() {
            if (listener != null) {
                ValueAnimator.unregisterDurationScaleChangeListener(listener);
                listener = null;
            }
        }
    }
}
