package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The round outline that NowPlayingCard clips its cover image to: the cover is square and the
 * radio waves take half its width as their core radius, so the outline is the circle (oval) over
 * the view's bounds.
 */
public final class CoverOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setOval(0, 0, view.getWidth(), view.getHeight());
    }
}
