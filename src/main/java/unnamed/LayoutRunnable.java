package unnamed;

import android.view.View;

/**
 * Posted once, after the wide VOD card's first layout (PostLayoutListener, kind 0): the card now
 * has its size, so the host lays out its title and controls again (refreshLayout).
 */
public final class LayoutRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final FlagHolder state;
    public final PlayerFocusHost host;

    public LayoutRunnable(int kind, View view, FlagHolder state, PlayerFocusHost host) {
        this.kind = kind;
        this.view = view;
        this.state = state;
        this.host = host;
    }

    @Override
    public void run() {
        if (host.cardView == view || view.isAttachedToWindow()) {
            host.refreshLayout();
        }
    }
}
