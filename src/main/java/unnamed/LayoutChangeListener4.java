/*
 * Responds to layout changes for a fragment, with kind choosing the fragment type and the change
 * that matters.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener4 implements View.OnLayoutChangeListener {
    public final int kind;
    public final BaseFragment target;

    public LayoutChangeListener4(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                VodLibraryFragment fragment = (VodLibraryFragment) target;
                // Only a width change re-scrolls to the selected tab; relayouts that change only
                // height or position do nothing.
                boolean widthChanged = (right - left) != (oldRight - oldLeft);
                if (widthChanged) {
                    fragment.scrollToSelectedTab();
                }
                break;
            default:
                ArchiveBrowser browser = (ArchiveBrowser) target;
                // A change in either width or height counts. The task is posted to run later on
                // the view's thread rather than inside this layout callback.
                boolean sizeChanged = ((right - left) != (oldRight - oldLeft)) || ((bottom - top) != (oldBottom - oldTop));
                if (sizeChanged) {
                    view.post(new TaskRunnable5(6, browser));
                }
                break;
        }
    }
}
