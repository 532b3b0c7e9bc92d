/*
 * Runnable posted by hideQuickSwitch that sets the quick-switch view to GONE, but only if the
 * weakly referenced view still exists and is attached to a window. Any exception is logged through
 * TaskUtils.logError instead of reaching the handler.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.TaskUtils;

public final class HideRunnable implements Runnable {
    public final WeakReference reference;
    public final ChannelInfoQuickSwitchView view;

    public HideRunnable(WeakReference ref, ChannelInfoQuickSwitchView view) {
        this.reference = ref;
        this.view = view;
    }

    @Override
    public final void run() {
        HideRunnable action = this;
        try {
            WeakReference targetRef = action.reference;
            View target = (View) targetRef.get();
            if (target == null) {
                return;
            }

            boolean shouldInvoke = target.isAttachedToWindow();
            if (shouldInvoke) {
                View rootView = action.view;
                rootView.setVisibility(View.GONE);
            }
        } catch (Exception err) {
            TaskUtils.logError(err, null);
        }
    }
}
