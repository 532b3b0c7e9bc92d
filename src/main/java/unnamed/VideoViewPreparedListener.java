package unnamed;

import android.media.MediaPlayer;
import android.view.View;

/**
 * The small VideoView player's source is ready: its MediaPlayer is kept for volume and tracks, the
 * mute state applies, the placeholder goes and the preview callback hears that playback began.
 */
public final class VideoViewPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayerBinding owner;

    public VideoViewPreparedListener(MediaPlayerBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayerBinding binding = this.owner;
        binding.mediaPlayer = mediaPlayer;
        float volume = binding.muted ? 0.0f : 1.0f;
        mediaPlayer.setVolume(volume, volume);
        View placeholder = binding.placeholderView;
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        binding.position = 0;
        Action previewCallback = binding.callback;
        if (previewCallback != null) {
            previewCallback.invoke();
        }
    }
}
