/*
 * Smooth scroller whose speed is scaled by the owner's configured speedFactor and whose duration
 * has a minimum based on distance relative to total layout space. scheduleSmoothScroll marks a
 * scroll as pending and posts work to the next animation frame.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollSmoothingLayoutManager extends LinearSmoothScroller {
    public final PivotHelper owner;
    public boolean scrollPending;

    public ScrollSmoothingLayoutManager(RecyclerView recyclerView, PivotHelper carouselLayoutHelper) {
        super(recyclerView.getContext());
        this.owner = carouselLayoutHelper;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics) * this.owner.config.speedFactor;
    }

    @Override
    public final int calculateTimeForScrolling(int i) {
        int time = super.calculateTimeForScrolling(i);
        int totalSpace = this.owner.startHelper.getTotalSpace();
        // Example: 600 px over a total space of 300 gives 600*30/300 = 60, so the result is at
        // least 60. A total space of zero or less skips this step, which avoids dividing by zero.
        return totalSpace > 0 ? Math.max(time, (i * 30) / totalSpace) : time;
    }

    public final void scheduleSmoothScroll() {
        this.scrollPending = true;
        View recyclerView = this.owner.recyclerView;
        if (recyclerView != null) {
            recyclerView.postOnAnimation(new DispatchRunnable7(this, 1, recyclerView));
        }
    }
}
