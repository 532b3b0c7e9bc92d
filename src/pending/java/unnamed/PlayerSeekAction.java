package unnamed;

import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class PlayerSeekAction implements Callback3 {
    public final long position;
    public final PlayerActivity activity;
    public final MediaSource source;

    public PlayerSeekAction(PlayerActivity playerActivity, MediaSource mediaSource, long j) {
        this.activity = playerActivity;
        this.source = mediaSource;
        this.position = j;
    }

    @Override // unnamed.Callback3
    public final Object invoke() {
        PlayerActivity playerActivity = this.activity;
        MediaSource mediaSource = this.source;
        long j = this.position;
        int i = PlayerActivity.DEFAULT_FLAGS;
        ContentMeta findEntry = TeleguideManager.findEntry(playerActivity.playbackSession.channel, mediaSource.entry.start - 1000, true);
        MediaSource target;
        if (findEntry == null) {
            Semaphore playbackLock = PlayerLauncher.playbackLock;
            target = PlayerLauncher.getStream(mediaSource.entry.start, playerActivity.playbackSession.channel);
        } else {
            target = new MediaSource(findEntry, false);
        }
        PlaybackController playbackContext = playerActivity.playbackSession;
        PlayerActivity.startPlaybackWithDefaults(playerActivity, 1, target, playbackContext.channel, playbackContext.category, 1, j - mediaSource.offset(), false, 64);
        return iz4.a;
    }
}
