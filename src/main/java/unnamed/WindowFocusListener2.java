/*
 * Posts work to a view when its window gains focus, chosen by kind: 0 posts the FocusRunnable
 * target on the ViewGroup, and any other kind posts a new TaskRunner3 holding the
 * VodLibraryFragment target. Posting runs the work after the focus callback returns, and losing
 * focus does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import studio.daldefen.ottnavigator.MainActivity;

public class WindowFocusListener2 implements ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * Its type must match kind (FocusRunnable for 0, VodLibraryFragment otherwise); the cast
     * happens only when focus changes.
     */
    public final Object target;
    public final View view;
    public final int kind;

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                final ViewGroup viewGroup = (ViewGroup) this.view;
                final FocusRunnable focusRunnable = (FocusRunnable) this.target;
                final SynchronizedLazyImpl sharedInstance = MainActivity.featureFlag;
                if (hasFocus) {
                    viewGroup.post(focusRunnable);
                    break;
                }
                break;
            }
            default: {
                final VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.target;
                if (hasFocus) {
                    this.view.post(new TaskRunner3(4, vodLibraryFragment));
                    break;
                }
                break;
            }
        }
    }

    public WindowFocusListener2(final View view, final Object target, final int kind) {
        this.kind = kind;
        this.view = view;
        this.target = target;
    }
}
