/*
 * Keeps a map from layout position to ViewHolder and uses it to place a drag target. findHolder
 * looks up the exact position or the nearest holder in the target's direction; createView hands
 * out that holder's view, and canDrop re-keys a holder under the target's position. populate
 * rebuilds the map from a list of holders, and until it adds any, every lookup finds nothing.
 * Entries are deleted by overwriting them with MiscUtils.removedMarker and setting garbage, rather
 * than by shifting the arrays.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ViewFinder implements ItemDropHandler {
    public final SparseArrayCompat<RecyclerView.ViewHolder> holders = new SparseArrayCompat<>(0);

    // Returns the holder at the target position, else the nearest one in the target's direction.
    public final RecyclerView.ViewHolder findHolder(DragItem target) {
        SparseArrayCompat<RecyclerView.ViewHolder> holders = this.holders;
        int index = Log3.binarySearch(holders.keys, holders.count, target.position);
        RecyclerView.ViewHolder nearest = null;
        Object value;
        // A negative search result and a removed entry both count as no exact match.
        if (index < 0 || (value = holders.values[index]) == MiscUtils.removedMarker) {
            value = null;
        }
        RecyclerView.ViewHolder exact = (RecyclerView.ViewHolder) value;
        if (exact != null) {
            return exact;
        }
        int size = holders.size();
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            int key = holders.keyAt(i);
            RecyclerView.ViewHolder candidate = holders.valueAt(i);
            int offset = key - target.position;
            // Multiplying by the sign of direction keeps only holders on the target's side. For
            // example, a target at 5 moving in the positive direction with keys 3, 7 and 9 gives
            // distances -2, 2 and 4, so the holder at 7 is chosen.
            int distance = CreativeTypeHelper.signOf(target.direction) * offset;
            if (distance >= 0 && distance < bestDistance) {
                nearest = candidate;
                bestDistance = distance;
            }
        }
        return nearest;
    }

    @Override // unnamed.ItemDropHandler
    public final View createView(DragItem target) {
        RecyclerView.ViewHolder holder = findHolder(target);
        // When no holder exists at all, DispatchAdapter.fail() is called and null is returned.
        if (holder == null) {
            DispatchAdapter.fail();
            return null;
        }
        SparseArrayCompat<RecyclerView.ViewHolder> holders = this.holders;
        // The entry keyed at target.position is marked removed before syncPosition runs, so
        // syncPosition's own search no longer sees it.
        int index = Log3.binarySearch(holders.keys, holders.count, target.position);
        if (index >= 0) {
            Object[] values = holders.values;
            if (values[index] != MiscUtils.removedMarker) {
                values[index] = MiscUtils.removedMarker;
                holders.garbage = true;
            }
        }
        syncPosition(target);
        return holder.itemView;
    }

    @Override // unnamed.ItemDropHandler
    public final boolean canDrop(DragItem target, RecyclerView.State state) {
        SparseArrayCompat<RecyclerView.ViewHolder> holders = this.holders;
        // An empty map can never accept a drop.
        if (holders.size() == 0) {
            return false;
        }
        RecyclerView.ViewHolder holder = findHolder(target);
        if (holder == null) {
            return false;
        }
        // The found holder is re-keyed: its entry under its own layout position is marked removed,
        // and it is stored again under target.position.
        int index = Log3.binarySearch(holders.keys, holders.count, holder.getLayoutPosition());
        if (index >= 0) {
            Object[] values = holders.values;
            if (values[index] != MiscUtils.removedMarker) {
                values[index] = MiscUtils.removedMarker;
                holders.garbage = true;
            }
        }
        holders.put(target.position, holder);
        return true;
    }

    public final void syncPosition(DragItem target) {
        RecyclerView.ViewHolder holder = findHolder(target);
        if (holder == null) {
            // A position of -1 marks a target that has no holder to follow.
            target.position = -1;
        } else {
            target.position = holder.getLayoutPosition();
        }
    }

    public final void populate(List<? extends RecyclerView.ViewHolder> list) {
        SparseArrayCompat<RecyclerView.ViewHolder> holders = this.holders;
        int count = holders.count;
        Object[] values = holders.values;
        // The stored values are cleared so the old holders are no longer referenced, then count
        // and garbage are reset to leave the map empty.
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        holders.count = 0;
        holders.garbage = false;
        if (list != null) {
            for (RecyclerView.ViewHolder holder : list) {
                // Holders whose items are being removed are left out, and a null list leaves the
                // map empty.
                if (!((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).isItemRemoved()) {
                    holders.put(holder.getLayoutPosition(), holder);
                }
            }
        }
    }
}
