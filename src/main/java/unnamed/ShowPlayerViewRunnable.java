package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class ShowPlayerViewRunnable implements Runnable {
    public final PlayerActivity activity;

    public ShowPlayerViewRunnable(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Shows the black effect view. A null view is skipped, and
            // exceptions are logged instead of thrown.
            View view = this.activity.viewEffectBlack;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
    }
}
