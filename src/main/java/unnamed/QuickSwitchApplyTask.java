package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

/**
 * Shows the guide titles that QuickSwitchUpdateTask resolved for the quick switch's channels: the
 * two before the chosen one and the two after it under their names. The chosen one's guide item
 * is kept whole, but the overlay's centre panel has views only for its name, number and logo.
 * Titles for a step the view has since moved on from (another position) are dropped.
 */
public final class QuickSwitchApplyTask implements Runnable {
    public final WeakReference reference;
    public final int position;
    public final ChannelInfoQuickSwitchView view;
    public final String farPreviousTitle;
    public final String previousTitle;
    public final ListItem item;
    public final String nextTitle;
    public final String farNextTitle;

    public QuickSwitchApplyTask(WeakReference reference, int position, ChannelInfoQuickSwitchView view, String farPreviousTitle, String previousTitle, ListItem item, String nextTitle, String farNextTitle) {
        this.reference = reference;
        this.position = position;
        this.view = view;
        this.farPreviousTitle = farPreviousTitle;
        this.previousTitle = previousTitle;
        this.item = item;
        this.nextTitle = nextTitle;
        this.farNextTitle = farNextTitle;
    }

    @Override
    public final void run() {
        try {
            if (reference.get() == null || view.lastPosition != position) {
                return;
            }
            ChannelInfoQuickSwitchView.QuickSwitchViews views = (ChannelInfoQuickSwitchView.QuickSwitchViews) view.views.getValue();
            views.leftItem.subtitleView.setText(farPreviousTitle);
            views.centerItem.subtitleView.setText(previousTitle);
            views.rightItem.subtitleView.setText(nextTitle);
            views.farItem.subtitleView.setText(farNextTitle);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
