package unnamed;

/**
 * What an action row's interceptor runs to let the menu go on (ActionTask kind 2 leaves it in the
 * context's continuation): back to the page below on the menu stack, or, with none, the parent's
 * page again with next selected, as the row does without an interceptor.
 */
public final class MenuContinuation implements Action<UnitObject> {
    public final ActivityContext state;
    public final AppLifecycle parent;
    public final AppLifecycle next;
    public final int kind;

    public MenuContinuation(ActivityContext state, AppLifecycle parent, AppLifecycle next, int kind) {
        this.state = state;
        this.parent = parent;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        state.continuation = null;
        if (!ActionMenus.showNextItem(state, parent, null)) {
            ActionMenus.renderItemsDefaults(state, parent, next, null, 16);
        }
        return UnitObject.instance;
    }
}
