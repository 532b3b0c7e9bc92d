package unnamed;

/** Keeps a list that was at its start on its first item after items were inserted above it. */
public final class FirstItemSelector implements Runnable {
    public final int kind;
    public final DpadListController<?> controller;

    public FirstItemSelector(int kind, DpadListController<?> controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (!controller.getItems().isEmpty()) {
            controller.scrollToPosition(0);
        }
    }
}
