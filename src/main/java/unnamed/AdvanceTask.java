package unnamed;

/**
 * Moves live playback's programme on (PlaybackController.shouldAdvance said it is due): off the
 * main thread it resolves the guide item that runs now and the one after it
 * (ChannelListManager.createGuideItem, as PlaybackController.resolveStream reads the live
 * programme), then, on the main thread and only while the controller still plays that channel live, makes them the current and the pending item; the HUD shows the
 * current one at its next tick. tick is the HUD tick that found it due.
 */
public final class AdvanceTask implements Action {
    public final PlaybackController controller;
    public final long tick;

    public AdvanceTask(PlaybackController controller, long tick) {
        this.controller = controller;
        this.tick = tick;
    }

    @Override
    public final Object invoke() {
        Channel channel = controller.channel;
        if (channel == null) {
            return UnitObject.instance;
        }
        long now = System.currentTimeMillis() + TaskUtils.retryDelay;
        ListItem current = ChannelListManager.createGuideItem(Analytics.channelStore, channel, false, 0L, 4);
        // The offset moves the lookup from now to a second after the current one ends.
        ListItem next = current.getEndTime() > now
                ? ChannelListManager.createGuideItem(Analytics.channelStore, channel, false, now - current.getEndTime() - 1000L, 0) : null;
        TaskUtils.post(() -> {
            if (controller.isLive() && channel.equals(controller.channel)) {
                controller.currentItem = current;
                controller.pendingItem = next;
            }
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
