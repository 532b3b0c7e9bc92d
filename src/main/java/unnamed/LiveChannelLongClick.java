/*
 * A long press on a channel row hands the row's item to the adapter's bindItem.
 */
package unnamed;

import android.view.View;

public final class LiveChannelLongClick implements View.OnLongClickListener {
    public final LiveChannelAdapter owner;
    public final Object item;

    public LiveChannelLongClick(LiveChannelAdapter liveChannelItemAdapter, Object obj) {
        this.owner = liveChannelItemAdapter;
        this.item = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.owner.bindItem(this.item);
        // Returning true consumes the long press, so Android does not also fire the view's click.
        return true;
    }
}
