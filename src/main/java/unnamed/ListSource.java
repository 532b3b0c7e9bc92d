package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter that owns the list it shows. DpadListController takes the list as its
 * items, edits it in place and notifies each change.
 */
public abstract class ListSource<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<T> items;

    public ListSource(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
