package unnamed;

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
        if (text == null) {
            text = "";
        }
        if (text.length() > 0) {
            VideoViewPlayer videoViewPlayer = this.owner;
            ((PlayerController.Views) videoViewPlayer.controller.views.getValue()).getOverlayController().showSubtitles(Collections.singletonList(new SubtitleItem(text, null, 0.0f, 0, null, 30)));
            return;
        }
        VideoViewPlayer videoViewPlayer2 = this.owner;
        ((PlayerController.Views) videoViewPlayer2.controller.views.getValue()).getOverlayController().clear();
    }
}
