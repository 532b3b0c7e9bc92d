package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Background player tasks by kind. Kind 13 is the media-next key during archive playback
 * (PlayerLauncher.postPlayerAction): the programme after the one playing starts from the archive,
 * the mirror of TaskRunner11 kind 11 (media-previous): the guide's entry at the current
 * programme's end, else a placeholder at that time. A next programme that has not begun yet has
 * no archive, so playback goes back to live instead.
 */
public final class ArchiveActionTask implements Action<UnitObject> {
    public final PlaybackController controller;
    public final int kind;
    public final PlayerActivity activity;

    public ArchiveActionTask(PlaybackController controller, int kind, PlayerActivity activity) {
        this.controller = controller;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final UnitObject invoke() {
        if (this.kind != 13) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        PlaybackController controller = this.controller;
        ListItem currentItem = controller.currentItem;
        ProgramEntry current = currentItem != null ? currentItem.program : null;
        if (current == null) {
            return UnitObject.instance;
        }
        long now = System.currentTimeMillis() + TaskUtils.retryDelay;
        ProgramEntry next = TeleguideManager.findEntry(controller.channel, current.endTime, false);
        long nextStart = next != null ? next.startTime : current.endTime;
        if (nextStart >= now) {
            PlayerActivity.startPlaybackWithDefaults(this.activity, 0, null, controller.channel, controller.breadcrumb, 0, 0L, false, 112);
            return UnitObject.instance;
        }
        ListItem item = next != null ? new ListItem(next, false) : TeleguideManager.createPlaceholder(current.endTime, controller.channel);
        PlayerActivity.startPlaybackWithDefaults(this.activity, 1, item, controller.channel, controller.breadcrumb, 1, 0L, false, 96);
        this.activity.resetInactivityTimers(true);
        return UnitObject.instance;
    }
}
