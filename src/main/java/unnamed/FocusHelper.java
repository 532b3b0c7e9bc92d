package unnamed;

import android.view.View;

/** Moves focus out of a grid: up to the next view above it, or out to its left. */
public final class FocusHelper {
    private FocusHelper() {
    }

    public static FocusTarget findNext(FocusGrid grid) {
        View next = grid.view.focusSearch(View.FOCUS_UP);
        return next != null ? new FocusTarget(next) : null;
    }

    public static void leave(FocusGrid grid) {
        View next = grid.view.focusSearch(View.FOCUS_LEFT);
        if (next != null) {
            next.requestFocus();
        }
    }
}
