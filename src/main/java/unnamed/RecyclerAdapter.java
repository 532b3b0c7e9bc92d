package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list that its owner edits in place (DpadListController notifies
 * each change); an ItemBinder makes and binds the views.
 */
public final class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemBinder<RecyclerView.ViewHolder, T> binder;
    public final List<T> items;

    @SuppressWarnings("unchecked")
    public RecyclerAdapter(ItemBinder<?, ?> binder, List<T> items) {
        this.binder = (ItemBinder<RecyclerView.ViewHolder, T>) binder;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutRes(), parent, false);
        return binder.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        binder.bind(holder, items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            binder.bind(holder, items.get(position));
        } else {
            binder.rebind(holder, items.get(position));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        binder.recycle(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
