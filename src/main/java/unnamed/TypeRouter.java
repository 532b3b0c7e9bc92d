package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over items of several kinds: each item goes to the first route whose class it is an
 * instance of, and that route's binder makes and binds its view. A route without a class takes
 * every item, so it belongs last.
 */
public final class TypeRouter extends ListSource<Object> {
    public final ArrayList<Route> routes = new ArrayList<>();

    public TypeRouter(int initialCapacity) {
        super(new ArrayList<>(initialCapacity));
    }

    /** The items of one class and the binder that shows them. */
    public static final class Route {
        public final Class<?> type;
        public final ItemBinder binder;

        public Route(Class<?> type, ItemBinder binder) {
            this.type = type;
            this.binder = binder;
        }
    }

    /** The index of the route that takes item; an item that no route takes is an error. */
    public final int routeOf(Object item) {
        for (int i = 0; i < routes.size(); i++) {
            Class<?> type = routes.get(i).type;
            if (type == null || type.isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No route for " + (item == null ? "null" : item.getClass().getName()));
    }

    @Override
    public int getItemViewType(int position) {
        return routeOf(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinder binder = routes.get(viewType).binder;
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutRes(), parent, false);
        return binder.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        routes.get(routeOf(item)).binder.bind(holder, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Object item = items.get(position);
        ItemBinder binder = routes.get(routeOf(item)).binder;
        if (payloads.isEmpty()) {
            binder.bind(holder, item);
        } else {
            binder.rebind(holder, item);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int type = holder.getItemViewType();
        if (type >= 0 && type < routes.size()) {
            routes.get(type).binder.recycle(holder);
        }
    }
}
