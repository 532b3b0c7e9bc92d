package unnamed;

import android.view.View;

public final class LongClickHandler4 implements View.OnLongClickListener {
    public final LiveChannelAdapter owner;
    public final Object item;

    public LongClickHandler4(LiveChannelAdapter liveChannelItemAdapter, Object obj) {
        this.owner = liveChannelItemAdapter;
        this.item = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        this.owner.bindItem(this.item);
        return true;
    }
}
