package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ViewFinder implements ItemDropHandler {
    public final SparseArrayCompat<RecyclerView.ViewHolder> holders = new SparseArrayCompat<>(0);

    // Returns the holder at the target position, else the nearest one in the target's direction.
    public final RecyclerView.ViewHolder findHolder(DragItem target) {
        SparseArrayCompat<RecyclerView.ViewHolder> buffer2 = this.holders;
        int index = Log3.binarySearch(buffer2.keys, buffer2.count, target.position);
        RecyclerView.ViewHolder nearest = null;
        Object value;
        if (index < 0 || (value = buffer2.values[index]) == MiscUtils.removedMarker) {
            value = null;
        }
        RecyclerView.ViewHolder exact = (RecyclerView.ViewHolder) value;
        if (exact != null) {
            return exact;
        }
        int size = buffer2.size();
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            int key = buffer2.keyAt(i);
            RecyclerView.ViewHolder candidate = buffer2.valueAt(i);
            int offset = key - target.position;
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
        if (holder == null) {
            DispatchAdapter.fail();
            return null;
        }
        SparseArrayCompat<RecyclerView.ViewHolder> buffer2 = this.holders;
        int index = Log3.binarySearch(buffer2.keys, buffer2.count, target.position);
        if (index >= 0) {
            Object[] values = buffer2.values;
            if (values[index] != MiscUtils.removedMarker) {
                values[index] = MiscUtils.removedMarker;
                buffer2.garbage = true;
            }
        }
        syncPosition(target);
        return holder.itemView;
    }

    @Override // unnamed.ItemDropHandler
    public final boolean canDrop(DragItem target, RecyclerView.State state) {
        SparseArrayCompat<RecyclerView.ViewHolder> buffer2 = this.holders;
        if (buffer2.size() == 0) {
            return false;
        }
        RecyclerView.ViewHolder holder = findHolder(target);
        if (holder == null) {
            return false;
        }
        int index = Log3.binarySearch(buffer2.keys, buffer2.count, holder.getLayoutPosition());
        if (index >= 0) {
            Object[] values = buffer2.values;
            if (values[index] != MiscUtils.removedMarker) {
                values[index] = MiscUtils.removedMarker;
                buffer2.garbage = true;
            }
        }
        buffer2.put(target.position, holder);
        return true;
    }

    public final void syncPosition(DragItem target) {
        RecyclerView.ViewHolder holder = findHolder(target);
        if (holder == null) {
            target.position = -1;
        } else {
            target.position = holder.getLayoutPosition();
        }
    }

    public final void populate(List<? extends RecyclerView.ViewHolder> list) {
        SparseArrayCompat<RecyclerView.ViewHolder> buffer2 = this.holders;
        int count = buffer2.count;
        Object[] values = buffer2.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        buffer2.count = 0;
        buffer2.garbage = false;
        if (list != null) {
            for (RecyclerView.ViewHolder holder : list) {
                if (!((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).isItemRemoved()) {
                    buffer2.put(holder.getLayoutPosition(), holder);
                }
            }
        }
    }
}
