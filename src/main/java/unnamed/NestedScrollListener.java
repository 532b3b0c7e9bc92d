/*
 * Extends the nested-scrolling parent contract with a dispatch method that also takes the
 * remaining deltas, the scroll type and a result array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollListener extends androidx.core.view.NestedScrollingParent2 {
    void dispatchNestedScroll(View target, int dx, int dy, int dxRemaining, int dyRemaining, int type, int[] result);
}
