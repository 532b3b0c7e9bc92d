/*
 * Click handler that adds an item's id to a stored comma-separated list, sets a flag and refreshes
 * the item.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

public final class FavoriteClickListener implements View.OnClickListener {
    public final long lastClickTime;
    public final FavoriteItem item;

    public FavoriteClickListener(long j, FavoriteItem favoriteItem) {
        this.lastClickTime = j;
        this.item = favoriteItem;
    }

    @Override
    public final void onClick(View view) {
        SynchronizedLazy mainHandler = TaskUtils.mainHandler;
        // The click is acted on only when lastClickTime plus the value from ResourceUtils.multiply
        // is earlier than the current time shifted by TaskUtils.retryDelay.
        if (this.lastClickTime + ((long) ResourceUtils.multiply(1, 1000.0d)) < System.currentTimeMillis() + TaskUtils.retryDelay) {
            FavoriteItem favoriteItem = this.item;
            int i = favoriteItem.id;
            Labels labels = SettingsDefaults2.optionBigV;
            String stored = labels.get();
            // A missing stored value counts as an empty list.
            Collection collection = (Collection) (stored != null ? StringUtils.split(stored, new String[]{","}, 0, 6) : EmptyItems.INSTANCE);
            ArrayList arrayList = new ArrayList(collection);
            String valueOf = String.valueOf(i);
            // An id that is already in the list is not added twice, so the stored list keeps each
            // id once.
            if (!arrayList.contains(valueOf)) {
                arrayList.add(valueOf);
                labels.set(ListUtils.join(arrayList, ",", null, null, null, 62));
            }
            SettingsDefaults2.optionBigW.set(Boolean.TRUE);
            favoriteItem.refresh();
        }
    }
}
