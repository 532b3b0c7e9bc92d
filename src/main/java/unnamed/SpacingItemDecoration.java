package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the items of a DpadListController's list: half its edge offset on each side of an item
 * along the list, and across it too in a grid, so neighbours are one edge offset apart.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final DpadListController<?> controller;

    public SpacingItemDecoration(DpadListController<?> controller) {
        this.controller = controller;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = controller.edgeOffset / 2;
        boolean vertical = controller.isVertical;
        boolean grid = controller.isGrid;
        int alongStart = half;
        int alongEnd = controller.edgeOffset - half;
        int across = grid ? half : 0;
        if (vertical) {
            outRect.set(across, alongStart, across, alongEnd);
        } else {
            outRect.set(alongStart, across, alongEnd, across);
        }
    }
}
