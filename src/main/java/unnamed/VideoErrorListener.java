package unnamed;

import android.media.MediaPlayer;

/** A failure of the system player behind the live VideoView engine goes to the player screen. */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoViewPlayer owner;

    public VideoErrorListener(VideoViewPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // The player is unusable after an error; the screen decides whether to start again.
        this.owner.releaseMediaPlayer();
        this.owner.playback.activity.handlePlaybackError("MediaPlayer error " + what + "/" + extra, false);
        return true;
    }
}
