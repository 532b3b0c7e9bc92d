package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The D-pad list's scroller (DpadPivotController.scroller): it scrolls the list so that a view's
 * pivot lands on the keyline, by the distance the alignment computes (DeferredActionRunnable
 * kind 1 posts scrollTo for the view that got the focus).
 */
public final class LayoutScroller {
    public final PivotAligner alignment;
    /** The list it scrolls; null until the list is attached. */
    public RecyclerView recyclerView;

    public LayoutScroller(PivotAligner alignment) {
        this.alignment = alignment;
    }

    /** Scrolls smoothly along the layout's axis until view sits at the keyline; does nothing while detached. */
    public void scrollTo(View view) {
        RecyclerView list = this.recyclerView;
        if (list == null || view == null) {
            return;
        }
        int delta = this.alignment.calculateOffset(view, null);
        if (delta == 0) {
            return;
        }
        if (this.alignment.vertical) {
            list.smoothScrollBy(0, delta);
        } else {
            list.smoothScrollBy(delta, 0);
        }
    }
}
