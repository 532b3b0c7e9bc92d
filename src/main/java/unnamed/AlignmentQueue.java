/*
 * Keeps a FIFO list of pending pivot alignments, each made of a parent view, an optional child
 * view and the sign of its offset. trimPending prunes the list against the incoming scroll sign
 * and the live offsets from PivotAligner, using PivotHelper to find each view's holder. canAlign
 * gates alignment on the stream state.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.LinkedList;

public final class AlignmentQueue {
    public final PivotHelper layoutHelper;
    public final StreamState state;
    public final PivotAligner alignHelper;
    public final LinkedList<PendingAlignment> pending;

    public AlignmentQueue(StreamState state, PivotAligner alignHelper, PivotHelper layoutHelper) {
        this.state = state;
        this.alignHelper = alignHelper;
        this.layoutHelper = layoutHelper;
        this.pending = new LinkedList<>();
    }

    public final void trimPending(int sign) {
        LinkedList<PendingAlignment> pending = this.pending;
        // When the newest entry points the other way from the incoming sign, it is dropped first.
        // For example, sign -12 gives signum -1, so a last entry with sign 1 is removed.
        PendingAlignment last = pending.peekLast();
        if (last != null && last.sign != Integer.signum(sign)) pending.removeLast();
        Iterator<PendingAlignment> iterator = pending.iterator();

        while (iterator.hasNext()) {
            PendingAlignment alignment = iterator.next();
            View parentView = alignment.view;
            int offset = alignHelper.calculateOffset(parentView, alignment.childView);
            // An entry survives only while its offset is nonzero and keeps the entry's sign, and
            // its holder exists and is not being removed. An entry whose view is aligned (offset
            // 0) or has moved past is removed.
            if (offset != 0 && Integer.signum(offset) == alignment.sign) {
                RecyclerView.ViewHolder holder = layoutHelper.getViewHolder(parentView);
                // Keep the alignment while its view is still attached and not being removed
                if (holder != null && !((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).isItemRemoved()) {
                    continue;
                }
            }

            iterator.remove();
        }
    }

    public final boolean canAlign() {
        // Both conditions must hold: the state is prepared and videoHeight is anything other than
        // Integer.MAX_VALUE.
        return this.state.isPrepared && this.state.videoHeight != Integer.MAX_VALUE;
    }

    public static final class PendingAlignment {
        public final View view;
        public final View childView;
        public final int sign;

        public PendingAlignment(View view, View childView, int sign) {
            this.view = view;
            this.childView = childView;
            this.sign = sign;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                label30: {
                    if (other instanceof PendingAlignment someOther) {
                        if (this.view.equals(someOther.view) && Objects2.areEqual(this.childView, someOther.childView) && this.sign == someOther.sign) {
                            break label30;
                        }
                    }

                    return false;
                }
            }

            return true;
        }

        @Override
        public int hashCode() {
            int hash = 31 * this.view.hashCode();
            View child = this.childView;
            // Combines as 31 * (31 * view hash + child hash) + sign, with 0 for a missing child,
            // over the same three fields that equals compares.
            return Integer.hashCode(this.sign) + 31 * (hash + (child == null ? 0 : child.hashCode()));
        }

        @Override
        public String toString() {
            View child = this.childView;
            return "PendingAlignment(view=" + this.view + ", childView=" + child + ", sign=" + this.sign + ")";
        }
    }
}
