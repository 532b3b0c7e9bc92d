/*
 * Action that restarts playback in a player activity at an offset inside a listed program,
 * resolving which guide entry to play first.
 */
package unnamed;

import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerSeekAction implements Action {
    public final long position;
    public final PlayerActivity activity;
    public final ListItem source;

    public PlayerSeekAction(PlayerActivity playerActivity, ListItem listItem, long j) {
        this.activity = playerActivity;
        this.source = listItem;
        this.position = j;
    }

    @Override // unnamed.Callback3
    public final Object invoke() {
        PlayerActivity playerActivity = this.activity;
        ListItem listItem = this.source;
        long j = this.position;
        int i = PlayerActivity.DEFAULT_FLAGS;
        // Looks up the session channel's guide entry at the program start minus 1000; with no
        // entry, a placeholder starting exactly at the program start is played instead.
        ProgramEntry findEntry = TeleguideManager.findEntry(playerActivity.playbackSession.channel, listItem.program.startTime - 1000, true);
        ListItem target;
        if (findEntry == null) {
            Semaphore playbackLock = PlayerLauncher.playbackLock;
            target = TeleguideManager.createPlaceholder(listItem.program.startTime, playerActivity.playbackSession.channel);
        } else {
            target = new ListItem(findEntry, false);
        }
        PlaybackController playbackContext = playerActivity.playbackSession;
        // The offset is relative to the list item's start: position 125000 with a start of 120000
        // begins 5000 into the target.
        PlayerActivity.startPlaybackWithDefaults(playerActivity, 1, target, playbackContext.channel, playbackContext.breadcrumb, 1, j - listItem.getStart(), false, 64);
        return KotlinUnit.INSTANCE;
    }
}
