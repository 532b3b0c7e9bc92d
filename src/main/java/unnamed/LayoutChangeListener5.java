/*
 * One layout-change listener serving three kinds of target, chosen by the kind code given at
 * construction. For kinds 0 and 1 it reacts only when the view's width or height has actually
 * changed, and then posts a runnable to the view, so the work runs after the current layout pass.
 * Every other kind treats the target as a DpadListController and recomputes its span count from
 * the list's width.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener5 implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener5(int n, Object obj) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int n = this.kind;
        Object obj2 = this.target;
        // The kind decides how the untyped target is cast; passing a target of the wrong class for
        // its kind throws ClassCastException.
        switch (n) {
            default: {
                DpadListController dpadListController = (DpadListController) obj2;
                int n2 = right - left;
                int n3 = oldRight - oldLeft;
                // Skips the work only when the width is unchanged and the controller has already
                // been laid out once, so the first layout always sets the span count.
                if (n2 == n3 && dpadListController.laidOut) {
                    return;
                }
                View recyclerView = dpadListController.recyclerView;
                // A zero width would give zero spans, so the work waits for a later layout that
                // has a real width.
                if (recyclerView.getWidth() <= 0) {
                    return;
                }
                dpadListController.laidOut = true;
                // Spans are how many whole items fit, never fewer than one; for example, width
                // 1000 and item width 300 give 3, and width 200 gives 1.
                dpadListController.setSpanCount(Math.max(1, recyclerView.getWidth() / dpadListController.itemWidth));
                return;
            }
            case 1: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj2;
                int n4 = right - left;
                int n5 = oldRight - oldLeft;
                // Height changes count as well as width changes here, unlike the default branch.
                if (n4 != n5 || bottom - top != oldBottom - oldTop) {
                    view.post(new CarouselRunnable(0, carouselLayoutManager));
                }
                break;
            }
            case 0: {
                LiveBrowser browser = (LiveBrowser) obj2;
                int n6 = right - left;
                int n7 = oldRight - oldLeft;
                if (n6 != n7 || bottom - top != oldBottom - oldTop) {
                    view.post(new DispatchRunnable11(1, browser));
                }
                return;
            }
        }
    }
}
