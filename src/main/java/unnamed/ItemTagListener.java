/*
 * One-shot layout listener that reports a channel selection to a row's listener once the row has
 * laid out, but only if the row's item view still carries the tag given here.
 */
package unnamed;

import android.view.View;

public final class ItemTagListener implements View.OnLayoutChangeListener {

    public final LiveChannelAdapter.ChannelViewHolder holder;

    public final Object tag;

    public ItemTagListener(LiveChannelAdapter.ChannelViewHolder holder, Object tag) {
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so later layout passes never repeat the selection.
        view.removeOnLayoutChangeListener(this);
        LiveChannelAdapter.ChannelViewHolder holder = this.holder;
        Object currentTag = holder.itemView.getTag();
        Object obj = this.tag;
        if (Objects2.equal(currentTag, obj)) {
            holder.listener.onSelect((Channel) obj);
        }
    }
}
