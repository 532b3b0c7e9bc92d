package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Run when the main screen's placeholder view (the 1×1 view that holds focus in touch mode) still
 * has focus while keys are used: focus goes on to the first view of the content that takes it.
 */
public final class FocusState implements Action {
    public final View placeholder;
    public final int kind;
    public final ViewGroup root;
    /** Whether the placeholder is up (holding focus) right now. */
    public boolean shown;

    public FocusState(View placeholder, int kind, ViewGroup root) {
        this.placeholder = placeholder;
        this.kind = kind;
        this.root = root;
    }

    @Override
    public final Object invoke() {
        View next = this.root.focusSearch(this.placeholder, View.FOCUS_DOWN);
        if (next == null || next == this.placeholder) {
            next = null;
            ArrayList<View> focusables = this.root.getFocusables(View.FOCUS_DOWN);
            for (View view : focusables) {
                if (view != this.placeholder) {
                    next = view;
                    break;
                }
            }
        }
        if (next != null) {
            next.requestFocus();
        }
        return UnitObject.instance;
    }
}
