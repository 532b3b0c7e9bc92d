package unnamed;

/** Scrolls the home screen back to a saved offset once its rows are laid out (kind 1). */
public final class ScrollToRunnable implements Runnable {
    public final int scrollY;
    public final int kind;
    public final VodHomeScreen screen;

    public ScrollToRunnable(int scrollY, int kind, VodHomeScreen screen) {
        this.scrollY = scrollY;
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        if (screen.scrollView != null) {
            screen.scrollView.scrollTo(0, scrollY);
        }
    }
}
