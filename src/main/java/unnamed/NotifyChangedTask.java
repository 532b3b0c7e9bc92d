package unnamed;

/** Rebinds all items of a list once the RecyclerView has finished computing its layout. */
public final class NotifyChangedTask implements Runnable {
    public final int kind;
    public final DpadListController<?> controller;

    public NotifyChangedTask(int kind, DpadListController<?> controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.notifyItemsChanged();
    }
}
