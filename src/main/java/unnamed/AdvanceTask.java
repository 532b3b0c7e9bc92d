package unnamed;

/**
 * Moves live playback's programme on (PlaybackController.shouldAdvance said it is due): off the
 * main thread it resolves the guide item that runs now and the one after it
 * (PlayerLauncher.resolveStreamItem), then, on the main thread and only while the controller
 * still plays that channel live, makes them the current and the pending item; the HUD shows the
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
        ListItem current = PlayerLauncher.resolveStreamItem(now, channel);
        ListItem next = current != null && current.getEndTime() > now
                ? PlayerLauncher.resolveStreamItem(current.getEndTime() + 1000L, channel) : null;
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
