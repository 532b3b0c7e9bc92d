/*
 * Runs a set of ViewAnimators together and reports a single start and a single end for the whole
 * set. start3 prepares each animator's view, attaches the shared callback when a group listener
 * exists, starts the animations and sets running. cancel stops each animator, but only while
 * running is set. The callback counts end events and tells the listener the group is done once
 * every animator has ended.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimatorGroup {
    /**
     * Every animator in the group shares this one listener, so its counters track the whole set
     * rather than a single view.
     */
    public final ViewAnimatorListener callback = new ViewAnimatorListener(20) {
        public boolean started = false;
        public int listenerCount = 0;

        @Override // unnamed.ViewAnimatorListener
        public final void onAnimationStart() {
            // Only the first animator to start triggers onStart; later starts in the same run are
            // ignored.
            if (this.started) {
                return;
            }
            this.started = true;
            AnimatorGroupListener groupListener = AnimatorGroup.this.listener;
            if (groupListener != null) {
                groupListener.onStart();
            }
        }

        @Override // unnamed.ViewAnimatorListener
        public final void onAnimationEnd() {
            // Example: with three animators, onEnd fires on the third end event, and then the
            // counters and running reset so the group can be started again.
            this.listenerCount++;
            ArrayList arrayList = AnimatorGroup.this.animators;
            int size = arrayList.size();
            int i = this.listenerCount;
            if (size == i) {
                AnimatorGroupListener groupListener = AnimatorGroup.this.listener;
                if (groupListener != null) {
                    groupListener.onEnd();
                }
                this.listenerCount = 0;
                this.started = false;
                AnimatorGroup.this.running = false;
            }
        }
    };
    public final ArrayList<ViewAnimator> animators = new ArrayList<>();
    public Interpolator interpolator;
    public AnimatorGroupListener listener;
    public boolean running;
    public long startDelay = -1;

    public final void cancel() {
        if (!this.running) {
            return;
        }
        ArrayList<ViewAnimator> arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList.get(i).cancelAnimation();
        }
        this.running = false;
    }

    /**
     * Calls made while the group is running do nothing.
     */
    public final void start3() {
        if (this.running) {
            return;
        }
        ArrayList<ViewAnimator> arrayList = this.animators;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ViewAnimator viewAnimator = arrayList.get(i);
            long j = this.startDelay;
            // A negative startDelay, which is -1 by default, leaves each animator's own setting
            // alone; any other value is passed to setDuration2.
            if (j >= 0) {
                viewAnimator.setDuration2(j);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // Animators whose view is gone get no interpolator and are not started.
                View view = viewAnimator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            // The callback is attached only when a group listener exists.
            if (this.listener != null) {
                viewAnimator.setListener2(this.callback);
            }
            View view2 = viewAnimator.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.running = true;
    }
}
