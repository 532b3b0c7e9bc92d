/*
 * Layout listener serving two owners chosen by mode. Mode 0 keeps a guide dialog's available width
 * in step with its view. Any other mode reposts work to a LayoutOwner's view when its width
 * changes.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public LayoutChangeHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int mode = this.mode;
        Object target = this.target;

        switch (mode) {
            case 0:
                GuideDialog guideDialog = (GuideDialog) target;
                // This is the width left after the fixed column: right - left = 1000 with
                // columnWidth = 300 gives 700. Results of zero or less are ignored.
                int width = (right - left) - guideDialog.columnWidth;
                if (width > 0) {
                    GuideState guideState = guideDialog.guideState;
                    // Only a real change stores the width and refreshes the state and time label,
                    // so repeated layout passes don't redo the work.
                    if (width != guideState.availableWidth) {
                        guideState.availableWidth = width;

                        guideState.refresh(guideState.anchor);

                        guideDialog.updateTimeLabel();
                    }
                }
                return;

            default:
                LayoutOwner owner = (LayoutOwner) target;
                int newWidth = right - left;
                int oldWidth = oldRight - oldLeft;
                if (newWidth != oldWidth) {
                    // Posting runs ViewAction 6 after the current layout pass rather than inside
                    // this callback.
                    owner.view.post(new ViewAction(6, owner));
                }
        }
    }
}
