/*
 * Hides and shows the soft keyboard for one view, picking an implementation by API level: from
 * Android 11 (R) on an insets-based controller, below it one built on InputMethodManager. The
 * insets version drops back to the InputMethodManager path when the view has no
 * WindowInsetsController, and its focusView still ends in the base focusView.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SoftKeyboardController {
    public final LegacyKeyboardController impl;

    public SoftKeyboardController(View view) {
        // The insets controller holds the view twice: in view from the base constructor and in
        // view2, which its overrides read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsKeyboardController insets = new InsetsKeyboardController(view);
            insets.view2 = view;
            this.impl = insets;
        } else {
            this.impl = new LegacyKeyboardController(view);
        }
    }

    public static final class InsetsKeyboardController extends LegacyKeyboardController {
        public View view2;

        public InsetsKeyboardController(View view) {
            super(view);
        }

        @Override
        public void hideKeyboard() {
            View view = this.view2;
            WindowInsetsController insets = view != null ? view.getWindowInsetsController() : null;

            if (insets != null) {
                AtomicBoolean removed = new AtomicBoolean(false);
                ImeVisibilityListener listener = new ImeVisibilityListener(removed);

                insets.addOnControllableInsetsChangedListener(listener);
                if (!removed.get() && view != null) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                insets.removeOnControllableInsetsChangedListener(listener);
                insets.hide(WindowInsets.Type.ime());
            } else {
                super.hideKeyboard();
            }
        }

        @Override
        public void focusView() {
            View view = this.view2;

            if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
                imm.isActive();
            }

            // With a controller, shows the ime insets type, then runs the base focusView, which
            // also posts its own show task.
            WindowInsetsController insets = view != null ? view.getWindowInsetsController() : null;
            if (insets != null) {
                insets.show(WindowInsets.Type.ime());
            }

            super.focusView();
        }
    }

    public static class LegacyKeyboardController extends ControllerBase {
        public final View view;

        public LegacyKeyboardController(View view) {
            this.view = view;
        }

        /**
         * Does nothing without a view; otherwise asks the input method manager to hide the
         * keyboard for the view's window.
         */
        public void hideKeyboard() {
            View view = this.view;
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        /**
         * A text editor, or any view in edit mode, is focused itself; otherwise whatever already
         * has focus in the root is used, falling back to the content root. The show task is posted
         * only when that view's window has focus, and not at all if no view is found.
         */
        public void focusView() {
            View view = this.view;
            if (view != null) {
                View focus;
                if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                    focus = view.getRootView().findFocus();
                } else {
                    view.requestFocus();
                    focus = view;
                }
                if (focus == null) {
                    focus = view.getRootView().findViewById(android.R.id.content);
                }
                if (focus != null && focus.hasWindowFocus()) {
                    focus.post(new ImeShowTask(0, focus));
                }
            }
        }
    }

    public static class ControllerBase {
    }
}
