/*
 * Tile grid scroll hooks. When scrolling comes to rest (state 0, idle), the fragment schedules its
 * settle check. Each vertical move passes dy, and whether the list is at its top, to the player
 * controls when the fragment has them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerOwner owner;

    public ScrollListener(RecyclerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if (state == 0) {
            RecyclerOwner.scheduleScroll(this.owner);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            PlayerControls controls = UriCryptoHelper.getWrappedContext(this.owner);
            if (controls != null) {
                controls.setVolumeMuted(dy, !recyclerView.canScrollVertically(-1));
            }
        }
    }
}
