package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

/**
 * An item decoration for D-pad lists: it gives the subclass the item's adapter position and the
 * DpadRecyclerView, and leaves items that are not laid out yet, or other lists, without offsets.
 */
public abstract class DpadItemDecorationBase extends RecyclerView.ItemDecoration {

    public abstract void getItemOffsets(Rect rect, View view, int position, DpadRecyclerView recyclerView, RecyclerView.State state);

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.setEmpty();
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent instanceof DpadRecyclerView)) {
            return;
        }
        getItemOffsets(rect, view, position, (DpadRecyclerView) parent, state);
    }
}
