package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The binder of a list made without a binder or adapter (DpadListController logs that): each item
 * shows as its text in a plain one-line row.
 */
public final class NoOpBinder<T> implements ItemBinder<RecyclerView.ViewHolder, T> {

    @Override
    public int getLayoutRes() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, T item) {
        ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(String.valueOf(item));
    }
}
