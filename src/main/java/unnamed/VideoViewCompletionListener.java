package unnamed;

import android.media.MediaPlayer;

/** The end of the small VideoView player's stream, handled like the other small players' end. */
public final class VideoViewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerBinding owner;

    public VideoViewCompletionListener(MediaPlayerBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.owner.finish(true);
    }
}
