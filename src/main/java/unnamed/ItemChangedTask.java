package unnamed;

/** Rebinds one item once the RecyclerView has finished computing its layout. */
public final class ItemChangedTask implements Runnable {
    public final int position;
    public final DpadListController<?> controller;

    public ItemChangedTask(int position, DpadListController<?> controller) {
        this.position = position;
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.notifyItemChanged(position);
    }
}
