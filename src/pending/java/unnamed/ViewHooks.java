package unnamed;

import android.view.View;

/** Hooks on a view's life in its window. */
public final class ViewHooks {
    private ViewHooks() {
    }

    /** The observer hears when the view is taken out of its window (and put back). */
    public static void observeRemoval(View view, View.OnAttachStateChangeListener observer) {
        view.addOnAttachStateChangeListener(observer);
    }
}
