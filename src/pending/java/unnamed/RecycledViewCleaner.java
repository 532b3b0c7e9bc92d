/*
 * Recycler listener for a DpadRecyclerView. When the recycled view belongs to the selected adapter
 * position, it resets state in the pivot layout manager and drops that state's reference to a view
 * holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

import java.util.ArrayList;

public final class RecycledViewCleaner implements RecyclerView.RecyclerListener {
    public final DpadRecyclerView recyclerView;

    public RecycledViewCleaner(DpadRecyclerView dpad) {
        this.recyclerView = dpad;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        int flags = DpadRecyclerView.a1;
        int pos = holder.getAbsoluteAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, for a holder no longer tied to an adapter item; such
        // holders, and holders at any other position, leave the layout untouched.
        if (pos != -1 && pos == this.recyclerView.getSelectedPosition()) {
            PivotLayoutManager layout = this.recyclerView.T0;
            if (layout != null) {

                sc3 state = layout.s;
                if (layout.C) {
                    state.d = 0;
                    state.e = 0;
                    state.f = 0;
                }

                RecyclerView.ViewHolder vh = state.l;
                if (vh != null) {
                    if (vh instanceof si1) ((si1) vh).b();
                    if (state.g != null) {
                        ArrayList<g83> listeners = state.i;
                        for (int i = listeners.size() - 1; -1 < i; --i) {
                            listeners.get(i).getClass();
                        }
                    }
                }
                // The held reference is cleared whether or not it was set, so the layout does not
                // keep the recycled holder.
                state.l = null;
            }
        }
    }
}
