package unnamed;

import android.app.Dialog;
import android.os.Handler;

import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.MainController;

/**
 * One refresh tick; it keeps rescheduling owner.refreshTask while the dialog shows and that field
 * stays non-null. As an Action, it refreshes a playback browser on a channel and selects it.
 * Made for a settings context, it refreshes the current MainController (a missing player is
 * skipped and errors are logged); made for a sports screen, it refreshes once without
 * rescheduling, skipped once the fragment is detached or viewless.
 */
public final class RefreshTask implements Runnable, Action {
    public final QrCodeDialog owner;
    public final Channel session;
    public final boolean forceRefresh;
    public final PlaybackFragment browser;
    public final ActivityContext context;
    public final SportsScreen screen;
    /** Kind 3 (ContentHelper.refreshCache): the cached profile, its value and who waits on it. */
    public final int kind;
    public final CachedProfile profile;
    public final DispatchTask4 provider;
    public final String value;

    /** Kind 2 (ResultNotifier): a loaded ad's web host to refresh; an ad SDK stand-in, nothing is loaded. */
    public WebViewHost host;

    public RefreshTask(WebViewHost host, int kind) {
        this.kind = kind;
        this.host = host;
        this.profile = null;
        this.provider = null;
        this.value = null;
        this.owner = null;
        this.session = null;
        this.forceRefresh = false;
        this.browser = null;
        this.context = null;
        this.screen = null;
    }

    public RefreshTask(QrCodeDialog owner) {
        this.kind = 0;
        this.profile = null;
        this.provider = null;
        this.value = null;
        this.owner = owner;
        this.session = null;
        this.forceRefresh = false;
        this.browser = null;
        this.context = null;
        this.screen = null;
    }

    public RefreshTask(Channel session, boolean forceRefresh, PlaybackFragment browser) {
        this.kind = 0;
        this.profile = null;
        this.provider = null;
        this.value = null;
        this.owner = null;
        this.session = session;
        this.forceRefresh = forceRefresh;
        this.browser = browser;
        this.context = null;
        this.screen = null;
    }

    public RefreshTask(ActivityContext context) {
        this.kind = 0;
        this.profile = null;
        this.provider = null;
        this.value = null;
        this.owner = null;
        this.session = null;
        this.forceRefresh = false;
        this.browser = null;
        this.context = context;
        this.screen = null;
    }

    public RefreshTask(SportsScreen screen) {
        this.kind = 0;
        this.profile = null;
        this.provider = null;
        this.value = null;
        this.owner = null;
        this.session = null;
        this.forceRefresh = false;
        this.browser = null;
        this.context = null;
        this.screen = screen;
    }

    public RefreshTask(int kind, CachedProfile profile, DispatchTask4 provider, String value) {
        this.kind = kind;
        this.profile = profile;
        this.provider = provider;
        this.value = value;
        this.owner = null;
        this.session = null;
        this.forceRefresh = false;
        this.browser = null;
        this.context = null;
        this.screen = null;
    }

    @Override
    public final void run() {
        if (this.host != null) {
            // Ad SDK stand-in: the ad's web host lays itself out again; no ad content is fetched.
            this.host.refreshLayout();
            return;
        }
        if (this.context != null) {
            try {
                // The cast expects a MainActivity; any other activity throws, and the exception is
                // logged below.
                MainController defaultPlayer = ((MainActivity) context.activity).getCurrentPlayer();
                if (defaultPlayer != null) {
                    defaultPlayer.refresh();
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
            return;
        }
        if (this.screen != null) {
            var s = screen;
            try {
                if (s.isAdded() && s.rootView != null) {
                    s.refreshSections();
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
            return;
        }
        QrCodeDialog owner = this.owner;
        Dialog dialog = owner.dialog;
        // After the dialog stops showing, the chain ends without calling onRefresh.
        if ((dialog == null ? null : dialog).isShowing()) {
            owner.onRefresh.invoke(owner);
            RefreshTask task = owner.refreshTask;
            if (task != null) {
                Handler handler = owner.handler.getValue();
                TimeoutMs timeout = owner.timeout;
                handler.postDelayed(task, timeout != null ? timeout.millis : 1000L);
            }
        }
    }

    @Override
    public final Object invoke() {
        if (this.kind == 3) {
            // Kind 3: the profile refresh ContentHelper.refreshCache schedules; the tree names no
            // source to fetch a profile from, so it runs the caller's task (if any).
            if (this.provider != null) {
                this.provider.invoke();
            }
            return UnitObject.instance;
        }
        int[] sectionMap = PlaybackFragment.sectionSwitchMap;
        Analytics.instance.getClass();

        Channel channel = this.session;
        ChannelRepository.setFlag(channel, this.forceRefresh);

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
