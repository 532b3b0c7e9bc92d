package unnamed;

import android.app.Dialog;
import android.os.Handler;

/**
 * One refresh tick; it keeps rescheduling owner.refreshTask while the dialog shows and that field
 * stays non-null. As an Action, it refreshes a playback browser on a channel and selects it.
 */
public final class RefreshTask implements Runnable, Action {
    public final QrCodeDialog owner;
    public final Channel session;
    public final boolean forceRefresh;
    public final PlaybackFragment browser;

    public RefreshTask(QrCodeDialog owner) {
        this.owner = owner;
        this.session = null;
        this.forceRefresh = false;
        this.browser = null;
    }

    public RefreshTask(Channel session, boolean forceRefresh, PlaybackFragment browser) {
        this.owner = null;
        this.session = session;
        this.forceRefresh = forceRefresh;
        this.browser = browser;
    }

    @Override
    public final void run() {
        QrCodeDialog owner = this.owner;
        Dialog dialog = owner.dialog;
        // After the dialog stops showing, the chain ends without calling onRefresh.
        if ((dialog == null ? null : dialog).isShowing()) {
            owner.onRefresh.invoke(owner);
            RefreshTask task = owner.refreshTask;
            if (task != null) {
                Handler handler = owner.handler.getValue();
                Countdown timeout = owner.timeout;
                handler.postDelayed(task, timeout != null ? timeout.millis : 1000L);
            }
        }
    }

    @Override
    public final Object invoke() {
        int[] sectionMap = PlaybackFragment.sectionSwitchMap;
        Analytics.instance.getClass();
        Analytics.events.getClass();

        Channel channel = this.session;
        ChannelCacheManager.setFlag(channel, this.forceRefresh);

        PlaybackFragment fragment = this.browser;
        if (fragment.host == null) {
            return UnitObject.instance;
        }

        fragment.refreshContent();

        PlaybackFragment.Section mode = fragment.navState.section;
        if (mode == PlaybackFragment.Section.FAVORITES) {
            fragment.reloadList(false);
        }

        // The channel is selected before the views are updated.
        fragment.selectChannel(channel.channelKey);
        fragment.updateViews();
        return UnitObject.instance;
    }
}
