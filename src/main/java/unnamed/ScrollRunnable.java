package unnamed;

/** Scrolls a list to a position once the layout pass that was running is over. */
public final class ScrollRunnable implements Runnable {
    public final int position;
    public final DpadListController<?> controller;

    public ScrollRunnable(int position, DpadListController<?> controller) {
        this.position = position;
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.recyclerView.scrollToPosition(position);
    }
}
