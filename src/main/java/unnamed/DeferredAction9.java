/*
 * Deferred call on an AppPanel chosen by actionId: 0 dispatches the panel's pendingState, 1 and 2
 * both refresh it, and any other value calls setCollapsed(false); invoke always returns
 * UnitObject.instance.
 */
package unnamed;

public final class DeferredAction9 implements Action {

    public final int actionId;

    public final AppPanel target;

    public DeferredAction9(AppPanel target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        AppPanel target = this.target;
        switch (actionId) {
            case 0:
                // pendingState is read when invoke runs, not when the action is built.
                target.dispatch(target.pendingState);
                return UnitObject.instance;
            case 1:
                target.refresh();
                return UnitObject.instance;
            case 2:
                target.refresh();
                return UnitObject.instance;
            default:
                target.setCollapsed(false);
                return UnitObject.instance;
        }
    }
}
