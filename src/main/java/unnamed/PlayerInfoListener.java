/*
 * Turns MediaPlayer info events for one VideoViewPlayer into player state. Rendering start clears
 * loading and queues a PlaybackRestartTask on the main handler. Buffering start and end set and
 * clear the buffering flag. Audio or video stopping is reported to the activity as a playback
 * error. Every event, listed or not, returns true.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoViewPlayer owner;

    public PlayerInfoListener(VideoViewPlayer owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int arg) {
        VideoViewPlayer videoPlayer = owner;
        // playback is read before the switch, even for codes that never use it.
        PlaybackController playback = videoPlayer.playback;
        switch (what) {
            case 3 /*MEDIA_INFO_VIDEO_RENDERING_START*/: {
                videoPlayer.setLoading(false);
                // delay is -1, so the task is always posted without delay and the postDelayed line
                // is not reached.
                long delay = ((Integer) (-1)).longValue();
                PlaybackRestartTask task = new PlaybackRestartTask(videoPlayer);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(task);
                    return true;
                }
                TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                return true;
            }
            case 701 /*MEDIA_INFO_BUFFERING_START*/: {
                videoPlayer.buffering = true;
                return true;
            }
            case 702 /*MEDIA_INFO_BUFFERING_END*/: {
                videoPlayer.buffering = false;
                return true;
            }
            case 804 /*MEDIA_INFO_AUDIO_NOT_PLAYING*/: {
                // The false argument is the same for both the audio and video stop reports; only
                // the message text differs.
                playback.activity.handlePlaybackError("audio stop", false);
                return true;
            }
            case 805 /*MEDIA_INFO_VIDEO_NOT_PLAYING*/: {
                playback.activity.handlePlaybackError("video stop", false);
                return true;
            }
        }
        // Unlisted info codes are also reported as handled.
        return true;
    }
}
