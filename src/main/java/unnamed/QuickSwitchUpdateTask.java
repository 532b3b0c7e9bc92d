package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

/**
 * Resolves guide titles for the quick-switch view's chosen channel and the two on either side of
 * it (PlayerActivity.switchChannel starts it), then hands them to the view through a task posted
 * on the main handler.
 */
public final class QuickSwitchUpdateTask implements Action {
    public final Channel farPreviousChannel;
    public final Channel previousChannel;
    public final Channel chosenChannel;
    public final Channel nextChannel;
    public final Channel farNextChannel;
    public final ChannelInfoQuickSwitchView quickSwitchView;
    public final int viewIndex;

    public QuickSwitchUpdateTask(Channel farPreviousChannel, Channel previousChannel, Channel chosenChannel, Channel nextChannel, Channel farNextChannel, ChannelInfoQuickSwitchView quickSwitchView, int viewIndex) {
        this.farPreviousChannel = farPreviousChannel;
        this.previousChannel = previousChannel;
        this.chosenChannel = chosenChannel;
        this.nextChannel = nextChannel;
        this.farNextChannel = farNextChannel;
        this.quickSwitchView = quickSwitchView;
        this.viewIndex = viewIndex;
    }

    @Override
    public final Object invoke() {
        // Only the far previous and far next channels may be null (a short list), and a null one
        // leaves its title null. The previous, chosen and next channels are passed on unchecked.
        int noPosition = ChannelInfoQuickSwitchView.NO_POSITION;
        String title;
        Channel channel = this.farPreviousChannel;
        if (channel != null) {
            AppServices.INSTANCE.getClass();
            title = ChannelListManager.createGuideItem(AppServices.channelListManager, channel, false, 0L, 6).getTitle();
        } else {
            title = null;
        }
        AppServices.INSTANCE.getClass();
        ChannelListManager channelListManager = AppServices.channelListManager;
        String previousTitle = ChannelListManager.createGuideItem(channelListManager, this.previousChannel, false, 0L, 6).getTitle();
        // The whole guide item for the chosen channel is kept, not just its title.
        ListItem nextItem = ChannelListManager.createGuideItem(channelListManager, this.chosenChannel, false, 0L, 6);
        String programTitle = ChannelListManager.createGuideItem(channelListManager, this.nextChannel, false, 0L, 6).getTitle();
        String followingTitle = null;
        Channel channel2 = this.farNextChannel;
        if (channel2 != null) {
            followingTitle = ChannelListManager.createGuideItem(channelListManager, channel2, false, 0L, 6).getTitle();
        }
        SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
        // A delay of -1 is not positive, so the apply task is always posted at once.
        long longValue = Integer.valueOf(-1).longValue();
        // The view is passed both as a weak reference and directly, along with the view index.
        QuickSwitchApplyTask applyTask = new QuickSwitchApplyTask(new WeakReference<>(this.quickSwitchView), this.viewIndex, this.quickSwitchView, title, previousTitle, nextItem, programTitle, followingTitle);
        if (longValue <= 0L) {
            TaskUtils.mainHandler.getValue().post(applyTask);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(applyTask, longValue);
        }
        return UnitObject.instance;
    }
}
