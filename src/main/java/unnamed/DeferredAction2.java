/*
 * Deferred action with two forms, chosen by which constructor built it. Form 0 holds a password
 * dialog and two strings. When invoked, it opens a text-input dialog titled with the password
 * string, with a ConfirmListener and a LoggingAction that get the flag and both strings. Form 1
 * holds a list item, a channel and an activity. It works out a URI from the channel's provider and
 * posts a ChannelDetailsTask to the main handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DeferredAction2 implements Action {
    /**
     * 0 for the password-dialog form, 1 for the channel form; invoke treats any value other than 0
     * as the channel form.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In form 0 it is passed on to LoggingAction; in form 1 it chooses between the title lookup
     * and the playback-URL lookup.
     */
    public final boolean forceRefresh;

    public DeferredAction2(ListItem t1, Channel t2, boolean forceRefresh, Activity activity) {
        this.mode = 1;
        this.first = t1;
        this.second = t2;
        this.forceRefresh = forceRefresh;
        this.third = activity;
    }

    /**
     * second stores the parameter named last and third the one named second, so invoke reads them
     * back as url and referrer in that order.
     */
    public DeferredAction2(PasswordPromptDialog dlg, boolean forceRefresh, String last, String second) {
        this.mode = 0;
        this.first = dlg;
        this.forceRefresh = forceRefresh;
        this.second = last;
        this.third = second;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        String uri = null;
        BaseApplication noApp = null;
        Object obj = this.third;
        Object secondObj = this.second;
        Object firstVal = this.first;
        switch (mode) {
            case 0:
                PasswordPromptDialog dlg = (PasswordPromptDialog) firstVal;
                String url = (String) secondObj;
                String referrer = (String) obj;
                BaseApplication app;
                new TextInputDialog(((app = BaseApplication.instance) != null ? app : noApp).getString(R.string.password), false, null, null, 14).buildDialog(dlg.activity, new ConfirmListener(dlg, 0), new LoggingAction(dlg, this.forceRefresh, url, referrer));
                return UnitObject.instance;
            default:
                ListItem item = (ListItem) firstVal;
                Channel channel = (Channel) secondObj;
                Activity activity2 = (Activity) obj;
                ProviderRegistry registry = ProviderRegistry.instance;
                ProviderRegistry.ProviderEntry entry = ProviderRegistry.findProvider(channel.number, false);
                // With the flag set, a missing item is replaced by a guide item built for the
                // channel, and uri comes from the channel handler's title rather than a playback
                // URL.
                if (this.forceRefresh) {
                    if (item == null) {
                        Analytics.INSTANCE.getClass();
                        item = ChannelListManager.createGuideItem(Analytics.channelListManager, channel, false, 0L, 4);
                    }
                    BaseProvider baseProvider = ProviderRegistry.findHandler(channel);
                    if (baseProvider != null) {
                        uri = baseProvider.getTitle(channel);
                    }
                    AnalyticsTrackers.trackFound();
                } else {
                    if (entry != null) {
                        BaseProvider baseProvider2 = entry.handler;
                        BaseProvider provider = baseProvider2 != null ? baseProvider2 : null;
                        if (provider != null) {
                            uri = provider.getPlaybackUrl(channel, item, 0);
                        }
                    }
                    AnalyticsTrackers.trackMissing();
                }
                // The title falls back to the channel tag when there is no item or the item has no
                // name.
                String channelName = item != null ? item.getName() : null;
                if (channelName == null) {
                    channelName = channel.tag;
                }
                String title = channelName;
                // delay is -1 here, so the task is posted at once; postDelayed runs only if this
                // value is positive.
                long delay = Integer.valueOf(-1).longValue();
                ChannelDetailsTask runnable = new ChannelDetailsTask(channel, uri, activity2, title, this.forceRefresh);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(runnable);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(runnable, delay);
                }
                return UnitObject.instance;
        }
    }
}
