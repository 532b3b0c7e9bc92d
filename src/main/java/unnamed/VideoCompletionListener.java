package unnamed;

import android.media.MediaPlayer;

/** The end of the stream in the live VideoView engine, told to the player screen as "ended". */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoViewPlayer owner;

    public VideoCompletionListener(VideoViewPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.owner.playback.activity.handlePlaybackError("ended", true);
    }
}
