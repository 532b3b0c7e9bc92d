package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.SubtitleView;

import java.util.Collections;
import java.util.List;

/** Shows the live player's external subtitles in its subtitle view. */
public final class OverlayController {
    public final SubtitleView subtitleView;
    /** The activity the overlay shows on, and whether it is up; current is what it last showed. */
    public final Activity activity;
    public boolean visible = true;
    public List<Cue> current;

    public OverlayController(SubtitleView subtitleView) {
        this.subtitleView = subtitleView;
        this.activity = subtitleView.getContext() instanceof Activity ? (Activity) subtitleView.getContext() : null;
    }

    /** An activity that hosts an overlay. */
    public interface Owner {
        OverlayController getOverlayController();
    }

    /** Shows again what was shown last. */
    public void restore() {
        if (this.current != null) {
            showCues(this.current);
        }
    }

    public void showCues(List<Cue> cues) {
        this.current = cues;
        this.subtitleView.setVisibility(this.active ? View.VISIBLE : View.GONE);
        this.subtitleView.setCues(cues);
    }

    public void clearCues() {
        this.subtitleView.setCues(Collections.emptyList());
    }

    /** Drops what is shown, as when another channel starts. */
    public void clear() {
        this.current = null;
        clearCues();
    }

    public void reset() {
        clearCues();
    }

    /** Whether the subtitle overlay shows (on until toggled off, ClickDispatcher kind 5). */
    public boolean active = true;
    /** The control the overlay view's click toggles: the overlay itself. */
    public final OverlayController player = this;

    public void setActive(boolean active) {
        this.active = active;
        setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public void setVisibility(int visibility) {
        this.subtitleView.setVisibility(visibility);
    }
}
