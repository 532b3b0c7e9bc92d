package unnamed;

/**
 * Runs after the home screen has laid its rows out and scrolled (kind 6): the rows near the
 * viewport load their tiles, those far away release them.
 */
public final class ScrollEndRunnable implements Runnable {
    public final int kind;
    public final VodHomeScreen screen;

    public ScrollEndRunnable(int kind, VodHomeScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (screen.scrollView != null) {
            screen.updateVisibleRows();
        }
    }
}
