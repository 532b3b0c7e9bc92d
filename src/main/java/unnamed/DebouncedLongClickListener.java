/*
 * Lets ChannelPresenter.handleLongPress handle a long press on one list item unless it comes too
 * soon after the presenter's lastPressed time, in which case the press is consumed without action.
 */
package unnamed;

import android.view.View;

public final class DebouncedLongClickListener implements View.OnLongClickListener {
    public final ChannelPresenter host;
    public final ListItem item;

    public DebouncedLongClickListener(ChannelPresenter channelPresenter, ListItem listItem) {
        this.host = channelPresenter;
        this.item = listItem;
    }

    @Override
    public final boolean onLongClick(View v) {
        var delayMainHandler = TaskUtils.mainHandler;
        ChannelPresenter presenter = this.host;

        // Returning true reports the press as handled so no further long-click handling runs; the
        // window comes from ResourceUtils.multiply(1, 1000.0) and is offset by
        // TaskUtils.retryDelay.
        if (presenter.lastPressed + (long) ResourceUtils.multiply(1, 1000.0) >= System.currentTimeMillis() + TaskUtils.retryDelay) {
            return true;
        }
        return presenter.handleLongPress(item);
    }
}
