package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of the player's side sheet (OrientationHelper's lists; SwitchLambda2 28 makes its holders):
 * notifyItemsChanged redraws every row, so rows show the programme that is now playing.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ViewHolder> {

    public final void notifyItemsChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
