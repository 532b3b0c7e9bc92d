package unnamed;

/** Rebinds the details of all items once the RecyclerView has finished computing its layout. */
public final class NotifyRefreshTask implements Runnable {
    public final int kind;
    public final DpadListController<?> controller;

    public NotifyRefreshTask(int kind, DpadListController<?> controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.notifyAllChanged();
    }
}
