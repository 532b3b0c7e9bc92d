package unnamed;

import android.media.MediaPlayer;

/** A failure of the small VideoView player ends its source as failed, so a retry or fallback follows. */
public final class VideoViewErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaPlayerBinding owner;

    public VideoViewErrorListener(MediaPlayerBinding owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.owner.mediaPlayer = null;
        this.owner.finish(true);
        return true;
    }
}
