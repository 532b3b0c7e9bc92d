package unnamed;

import android.view.View;

/** A view that focus moves to. */
public final class FocusTarget {
    public final View view;

    public FocusTarget(View view) {
        this.view = view;
    }

    public boolean takeFocus() {
        return view.requestFocus();
    }
}
