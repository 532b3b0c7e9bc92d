package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a list's deferred focus request after the layout that it waited for. */
public final class LayoutFocusTask implements Runnable {
    public final DpadListController<?> controller;
    public final int kind;
    public final Function0<?> action;

    public LayoutFocusTask(DpadListController<?> controller, int kind, Function0<?> action) {
        this.controller = controller;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
