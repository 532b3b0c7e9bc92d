/*
 * Decides whether a dragged item may be dropped, and builds the item's view.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemDropHandler {
    boolean canDrop(DragItem item, RecyclerView.State holder);

    View createView(DragItem item);
}
