package unnamed;

import android.media.MediaPlayer;

/**
 * Set when the small VideoView player resumes: the source it reaches the end of was already
 * played once, so the end closes it without asking for a retry or another source.
 */
public final class VideoViewResumeCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayerBinding owner;

    public VideoViewResumeCompletionListener(MediaPlayerBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.owner.finish(false);
    }
}
