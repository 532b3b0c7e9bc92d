package unnamed;

import android.view.View;

/**
 * The VOD library root's window-focus observer (ViewHooks.observeChanges): WindowFocusListener2's
 * kind 1, under the name VodLibraryFragment gives it (focus comes back when the window regains it).
 */
public final class RootChangeObserver extends WindowFocusListener2 {
    public RootChangeObserver(View view, Object target, int kind) {
        super(view, target, kind);
    }
}
