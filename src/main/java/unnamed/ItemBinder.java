package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the items of a list to view holders of one layout (RecyclerAdapter runs it). rebind is
 * called for a change with a payload (DpadListController.PAYLOAD_UPDATE, PAYLOAD_DETAILS) and
 * binds in full unless the binder updates less; recycle releases what a bound holder holds.
 */
public interface ItemBinder<H extends RecyclerView.ViewHolder, T> {

    int getLayoutRes();

    H createViewHolder(View view);

    void bind(H holder, T item);

    default void rebind(H holder, T item) {
        bind(holder, item);
    }

    /** Nothing to release unless the binder loads images or holds listeners. */
    default void recycle(H holder) {
    }
}
