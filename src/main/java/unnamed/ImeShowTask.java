package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted by SoftKeyboardController once the view's window has focus: shows the soft keyboard for
 * the view.
 */
public final class ImeShowTask implements Runnable {
    public final int kind;
    public final View view;

    public ImeShowTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
}
