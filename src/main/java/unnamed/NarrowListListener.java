package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import np.NPFog;

/**
 * The narrow VOD card's list scrolling (LayoutTask2): the floating action button (the card's
 * button that LayoutTask2 shows in touch mode) steps aside while the list scrolls down and comes
 * back when it scrolls up or returns to the top.
 */
public final class NarrowListListener extends RecyclerView.OnScrollListener {
    public final PlayerFocusHost host;

    public NarrowListListener(PlayerFocusHost host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (host.container == null || recyclerView.isInTouchMode() == false) {
            return;
        }
        View button = host.container.findViewById(NPFog.d(2137093055));
        if (button == null) {
            return;
        }
        if (dy > 0) {
            button.setVisibility(View.INVISIBLE);
        } else if (dy < 0 || !recyclerView.canScrollVertically(-1)) {
            button.setVisibility(View.VISIBLE);
        }
    }
}
