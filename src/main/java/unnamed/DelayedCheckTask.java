package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Moves live playback into the archive of what is on air (PlayerLauncher.postDelayedCheck: the
 * live timeshift sheet of PlayerLambda kind 8, and the back key on a live channel with archive).
 * With fromStart (the sheet's no-auto-seek option) the programme plays from its beginning;
 * otherwise (its from-current option, and the back key) it starts stepBackMs behind now. The
 * programme is the guide's entry on air, else a placeholder for that time, as TaskRunner11 kind 11
 * finds the one before it.
 */
public final class DelayedCheckTask implements Action<UnitObject> {
    public final PlaybackController controller;
    public final boolean fromStart;
    public final long stepBackMs;

    public DelayedCheckTask(PlaybackController controller, boolean fromStart, long stepBackMs) {
        this.controller = controller;
        this.fromStart = fromStart;
        this.stepBackMs = stepBackMs;
    }

    @Override
    public final UnitObject invoke() {
        PlaybackController controller = this.controller;
        Channel channel = controller.channel;
        long target = System.currentTimeMillis() + TaskUtils.retryDelay - this.stepBackMs;
        ProgramEntry entry = TeleguideManager.findEntry(channel, target, false);
        ListItem item = entry != null ? new ListItem(entry, false) : TeleguideManager.createPlaceholder(target, channel);
        long offset = this.fromStart ? 0L : Math.max(0L, target - item.program.startTime);
        PlayerActivity.startPlaybackWithDefaults(controller.activity, 1, item, channel, controller.breadcrumb, 1, offset, false, 64);
        return UnitObject.instance;
    }
}
