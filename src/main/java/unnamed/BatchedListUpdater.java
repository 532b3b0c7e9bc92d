/*
 * Buffers list change notifications so that change ranges that touch or overlap reach the callback
 * as a single onChanged call. pendingType records the buffered event: 0 for none, 1 for insert, 2
 * for remove, 3 for change. moveItem and any change that does not touch the buffered range flush
 * the buffer first, so callbacks keep their order. Callers must call dispatchLastEvent at the end
 * to deliver the last buffered event.
 */
package unnamed;


public final class BatchedListUpdater {
    public int pendingType = 0;
    public int pendingPosition = -1;
    public int pendingCount = -1;
    public final androidx.recyclerview.widget.ListUpdateCallback adapter;

    public BatchedListUpdater(androidx.recyclerview.widget.ListUpdateCallback callback) {
        this.adapter = callback;
    }

    public final void dispatchLastEvent() {
        androidx.recyclerview.widget.ListUpdateCallback target = this.adapter;
        int type = this.pendingType;
        if (type == 0) {
            return;
        }
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    target.onChanged(this.pendingPosition, this.pendingCount, null);
                }
            } else {
                target.onRemoved(this.pendingPosition, this.pendingCount);
            }
        } else {
            target.onInserted(this.pendingPosition, this.pendingCount);
        }
        this.pendingType = 0;
    }

    public final void batchChange(int position, int size) {
        // Merge with a pending change range when the two ranges touch or overlap.
        if (pendingType == 3) {
            int start = pendingPosition;
            int count = pendingCount;
            // Example: a pending change at position 5 with count 5 and a new change at 10 with
            // size 3 touch, so they merge into position 5, count 8.
            if (position <= start + count && (position + size >= start)) {
                int max = Math.max(start + count, position + size);
                int newStart = Math.min(position, pendingPosition);
                pendingPosition = newStart;
                pendingCount = max - newStart;
                return;
            }
        }
        dispatchLastEvent();
        pendingPosition = position;
        pendingCount = size;
        pendingType = 3;
    }

    public final void moveItem(int fromPosition, int toPosition) {
        dispatchLastEvent();
        this.adapter.onMoved(fromPosition, toPosition);
    }
}
