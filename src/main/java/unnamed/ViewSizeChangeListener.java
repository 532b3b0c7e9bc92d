/*
 * Layout listener that notifies the PlaylistLoader of width changes by posting a task for the load
 * task to the loader's handler.
 */
package unnamed;

import android.view.View;

public final class ViewSizeChangeListener implements View.OnLayoutChangeListener {
    public final PlaylistLoader.LoadTask task;
    public final PlaylistLoader loader;

    public ViewSizeChangeListener(PlaylistLoader.LoadTask task, PlaylistLoader loader) {
        this.loader = loader;
        this.task = task;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Height-only changes and unchanged layouts return here, so the task is posted only when
        // the width differs.
        if (right - left == oldRight - oldLeft) {
            return;
        }
        // the width changed
        this.loader.handler.post(new TaskRunnable5(9, this.task));
    }
}
