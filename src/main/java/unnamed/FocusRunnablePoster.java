/*
 * Listens for global focus changes and posts a focus action onto a container whenever focus leaves
 * every view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import studio.daldefen.ottnavigator.MainActivity;

public final class FocusRunnablePoster implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final ViewGroup container;
    public final FocusRunnable action;

    public FocusRunnablePoster(ViewGroup viewGroup, FocusRunnable runnable) {
        this.container = viewGroup;
        this.action = runnable;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        SynchronizedLazyImpl lazyValue2 = MainActivity.featureFlag;
        // A null new focus means no view holds focus; posting defers the action to a later pass of
        // the container's message queue.
        if (view2 == null) {
            this.container.post(this.action);
        }
    }
}
