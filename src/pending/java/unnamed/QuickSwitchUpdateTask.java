package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

/**
 * Resolves guide titles for the quick-switch view's neighbouring channels, then hands them to the
 * view through a task posted on the main handler.
 */
public final class QuickSwitchUpdateTask implements Action {
    public final Channel currentChannel;
    public final Channel previousChannel;
    public final Channel nextChannel;
    public final Channel programChannel;
    public final Channel followingChannel;
    public final ChannelInfoQuickSwitchView quickSwitchView;
    public final int viewIndex;

    public QuickSwitchUpdateTask(Channel currentChannel, Channel previousChannel, Channel nextChannel, Channel programChannel, Channel followingChannel, ChannelInfoQuickSwitchView quickSwitchView, int viewIndex) {
        this.currentChannel = currentChannel;
        this.previousChannel = previousChannel;
        this.nextChannel = nextChannel;
        this.programChannel = programChannel;
        this.followingChannel = followingChannel;
        this.quickSwitchView = quickSwitchView;
        this.viewIndex = viewIndex;
    }

    @Override
    public final Object invoke() {
        // Only the current and following channels may be null, and a null one leaves its title
        // null. The previous, next and program channels are passed on unchecked.
        int noPosition = ChannelInfoQuickSwitchView.NO_POSITION;
        String title;
        Channel channel = this.currentChannel;
        if (channel != null) {
            AppServices.INSTANCE.getClass();
            title = ChannelListManager.createGuideItem(AppServices.channelListManager, channel, false, 0L, 6).getTitle();
        } else {
            title = null;
        }
        AppServices.INSTANCE.getClass();
        ChannelListManager channelListManager = AppServices.channelListManager;
        String previousTitle = ChannelListManager.createGuideItem(channelListManager, this.previousChannel, false, 0L, 6).getTitle();
        // The whole guide item for the next channel is kept, not just its title.
        ListItem nextItem = ChannelListManager.createGuideItem(channelListManager, this.nextChannel, false, 0L, 6);
        String programTitle = ChannelListManager.createGuideItem(channelListManager, this.programChannel, false, 0L, 6).getTitle();
        String followingTitle = null;
        Channel channel2 = this.followingChannel;
        if (channel2 != null) {
            followingTitle = ChannelListManager.createGuideItem(channelListManager, channel2, false, 0L, 6).getTitle();
        }
        LazyValue2 lazyValue2 = TaskUtils.mainHandler;
        // A delay of -1 is not positive, so the apply task is always posted at once.
        long longValue = Integer.valueOf(-1).longValue();
        // The view is passed both as a weak reference and directly, along with the view index.
        QuickSwitchApplyTask applyTask = new QuickSwitchApplyTask(new WeakReference<>(this.quickSwitchView), this.viewIndex, this.quickSwitchView, title, previousTitle, nextItem, programTitle, followingTitle);
        if (longValue <= 0L) {
            ((Handler) TaskUtils.mainHandler.getValue()).post(applyTask);
        } else {
            ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(applyTask, longValue);
        }
        return UnitObject.instance;
    }
}
