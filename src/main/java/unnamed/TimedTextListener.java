/*
 * Shows MediaPlayer timed text in the player overlay. Text that is non-empty after trimToNull is
 * shown as a single Cue, while empty or missing text clears the overlay.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import android.media.MediaPlayer;
import android.media.TimedText;

import java.util.Collections;

public final class TimedTextListener implements MediaPlayer.OnTimedTextListener {
    public final VideoViewPlayer owner;

    public TimedTextListener(VideoViewPlayer owner) {
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnTimedTextListener
    public void onTimedText(MediaPlayer mediaPlayer, TimedText timedText) {
        String text = CoroutineIntrinsics.trimToNull(timedText != null ? timedText.getText() : null);
        // A null result, from a missing TimedText or blank text, becomes empty so the clear branch
        // runs.
        if (text == null) {
            text = "";
        }
        if (text.length() > 0) {
            VideoViewPlayer videoViewPlayer = this.owner;
            ((PlaybackController.PlayerViews) videoViewPlayer.controller.views.getValue()).getOverlayController().showCues(Collections.singletonList(new Cue.Builder().setText(text).build()));
            return;
        }
        VideoViewPlayer videoViewPlayer2 = this.owner;
        ((PlaybackController.PlayerViews) videoViewPlayer2.controller.views.getValue()).getOverlayController().clear();
    }
}
