/*
 * Passes each vertical scroll step to the PlayerControls found for the owning VodScreen.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollWatcher extends RecyclerView.OnScrollListener {
    public final VodScreen owner;

    public ScrollWatcher(VodScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            PlayerControls controller = UriCryptoHelper.getWrappedContext(this.owner);
            if (controller != null) {
                // The flag is true when the list cannot scroll further up, that is, when it sits
                // at its top.
                controller.setVolumeMuted(dy, !recyclerView.canScrollVertically(-1));
            }
        }
    }
}
