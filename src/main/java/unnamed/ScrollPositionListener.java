/*
 * On a vertical scroll, passes dy and whether the list sits at its top to the PlayerControls
 * wrapped in the browser's context; horizontal-only scrolls are ignored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPositionListener extends RecyclerView.OnScrollListener {
    public final ArchiveBrowser browser;

    public ScrollPositionListener(ArchiveBrowser channelBrowserFragment) {
        this.browser = channelBrowserFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            PlayerControls controls = UriCryptoHelper.getWrappedContext(this.browser);
            if (controls != null) {
                controls.setVolumeMuted(dy, !recyclerView.canScrollVertically(-1));
            }
        }
    }
}
