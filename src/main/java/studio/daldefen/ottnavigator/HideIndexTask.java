/*
 * Hides the number label and the info holder on every player once the delay set by refreshOverlays
 * has passed. Each task carries the generation value that was current when it was scheduled. It
 * acts only if the view is still attached and the activity's counter still holds that value, so
 * only the task from the latest refresh hides anything. Example: refreshes tagged 3 and then 4
 * both queue tasks; task 3 finds 4 and does nothing, and task 4 hides the overlays.
 */
package studio.daldefen.ottnavigator;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.TaskUtils;

public final class HideIndexTask implements Runnable {
    public final WeakReference reference;
    /**
     * Value of refreshGeneration returned by the incrementAndGet in refreshOverlays that scheduled
     * this task.
     */
    public final int generation;
    public final StudioActivity activity;

    public HideIndexTask(WeakReference weakReference, int i, StudioActivity studioActivity) {
        this.reference = weakReference;
        this.generation = i;
        this.activity = studioActivity;
    }

    @Override
    public final void run() {
        StudioActivity studioActivity = this.activity;
        try {
            View view = (View) this.reference.get();
            // Only hide when no newer refresh has been scheduled since this one
            if (view != null && view.isAttachedToWindow() && this.generation == studioActivity.refreshGeneration.get()) {
                // Iterates the copy-on-write list, so a player removed mid-loop is still hidden
                // without any concurrent modification error.
                for (StudioVideoView videoView : studioActivity.players) {
                    videoView.getTextIndex().setVisibility(View.GONE);
                    videoView.getTextHolder().setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
