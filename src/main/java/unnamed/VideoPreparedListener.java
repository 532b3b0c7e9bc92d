/*
 * Once the media player is prepared, hands it to the video view and copies the reported video size
 * into both the current and raw dimensions. It then sets a pixel aspect of 1 and notifies the view
 * that the size changed.
 */
package unnamed;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoViewPlayer videoView;

    public VideoPreparedListener(VideoViewPlayer videoViewPlayer) {
        videoView = videoViewPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        videoView.mediaPlayer = mediaPlayer;

        videoView.videoWidth = mediaPlayer.getVideoWidth();
        videoView.videoHeight = mediaPlayer.getVideoHeight();

        videoView.rawWidth = videoView.videoWidth;
        videoView.rawHeight = videoView.videoHeight;

        videoView.pixelAspect = 1d;
        videoView.notifyVideoSizeChanged();

        // A timed-text listener is attached only when the stored track preference is 0 or more.
        if ((int) PrefKeys.timedTextTrack.get(true) >= 0) {
            mediaPlayer.setOnTimedTextListener(new TimedTextListener(videoView));
        }
    }
}
