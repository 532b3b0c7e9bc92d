package unnamed;

import android.view.View;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Collections;
import java.util.List;

/** Shows the live player's external subtitles in its subtitle view. */
public final class OverlayController {
    public final SubtitleView subtitleView;

    public OverlayController(SubtitleView subtitleView) {
        this.subtitleView = subtitleView;
    }

    public void showCues(List<Cue> cues) {
        this.subtitleView.setVisibility(View.VISIBLE);
        this.subtitleView.setCues(cues);
    }

    public void clearCues() {
        this.subtitleView.setCues(Collections.emptyList());
    }

    /** Drops what is shown, as when another channel starts. */
    public void clear() {
        clearCues();
    }

    public void reset() {
        clearCues();
    }

    public void setVisibility(int visibility) {
        this.subtitleView.setVisibility(visibility);
    }
}
