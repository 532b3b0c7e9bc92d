/*
 * Click handler for a channel that either shows the channel's description or starts playback. All
 * state lives in the shared ChannelPresenter: lastClickTime for a one-second debounce, lastChannel
 * for the preview step, and the view, settings and callbacks used to play.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionClickListener implements View.OnClickListener {
    public final ChannelPresenter state;
    public final Channel channel;
    public final MediaSourceProvider action;
    public final Category context;

    public ShowDescriptionClickListener(MediaSourceProvider mediaSourceProvider, Category category, Channel channel, ChannelPresenter channelPresenter) {
        this.state = channelPresenter;
        this.channel = channel;
        this.action = mediaSourceProvider;
        this.context = category;
    }

    @Override
    public final void onClick(View v) {
        ChannelPresenter pres = this.state;
        Channel chan = this.channel;
        MediaSourceProvider action = this.action;
        Category context = this.context;
        // Accepts a click only when more than 1000 ms have passed on a clock shifted by
        // TaskUtils.retryDelay; with lastClickTime at 10,000 and an adjusted now of 10,800, the
        // click is ignored.
        if (pres.lastClickTime + 1000 < System.currentTimeMillis() + TaskUtils.retryDelay) {
            pres.lastClickTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            // Plays when posters are disabled, there is no view, or this channel was the last one
            // previewed; otherwise the click only records lastChannel and updates the description,
            // so a second click on the same channel plays it.
            if (!((Boolean) pres.posterAllowed.getValue()).booleanValue() || pres.view == null || Objects2.areEqual(pres.lastChannel, chan)) {
                ListItem channelInfo = (ListItem) action.invoke();
                ChannelPresenter.CACHE.remove(chan.channelKey);
                if (pres.view != null) {
                    pres.view.stopPlayback();
                }
                if (((Number) pres.delayHours.getValue()).intValue() != 0 && chan.favorite && channelInfo != null) {
                    AnalyticsTrackers.track("live_warp", chan.tag);
                    // delay is configured in hours
                    long warpMs = (long) (((Number) pres.delayHours.getValue()).doubleValue() * 3600000.0d);
                    // The start point lies the warp plus the item's duration before the adjusted
                    // now: delayHours 2 with a 600,000 ms item puts it 7,800,000 ms back.
                    long startOffset = System.currentTimeMillis() + TaskUtils.retryDelay - warpMs - channelInfo.durationMs();
                    pres.scheduler.scheduleDelayed(context, chan, channelInfo, startOffset);
                    return;
                } else {
                    AnalyticsTrackers.track("live_channel", chan.tag);
                    pres.onChannelSelected.invoke(context, chan);
                    return;
                }
            } else {
                pres.lastChannel = chan;
                if (pres.view != null) {
                    ShowDescriptionView.update(pres.view, chan);
                    return;
                }
                return;
            }
        }
    }
}
