/*
 * Runs when the preview player calls back: invoke posts a ShowDescriptionUpdater2 for the view to
 * the main-thread handler and returns the Unit instance.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.os.Handler;

import unnamed.Action;
import unnamed.ShowDescriptionUpdater2;
import unnamed.TaskUtils;
import unnamed.UnitObject;

public final class DescriptionPreviewCallback implements Action {
    public final ShowDescriptionView view;

    public DescriptionPreviewCallback(final ShowDescriptionView view) {
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // At -1 the check below posts the updater at once rather than delayed.
        final long delay = -1L;
        final ShowDescriptionUpdater2 showDescriptionUpdater2 = new ShowDescriptionUpdater2(this.view);
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(showDescriptionUpdater2);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(showDescriptionUpdater2, delay);
        }
        return UnitObject.INSTANCE;
    }
}
