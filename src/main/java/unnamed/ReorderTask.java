package unnamed;

import java.util.List;

/**
 * Kind 1, the Home row menu's "move up" (ChannelMenuTask kind 2): the row key goes one place up in
 * the rows' order and the settings are stored, as LambdaTask2 kind 2 moves it down; then the menu's
 * refresh runs.
 */
public final class ReorderTask implements Action {
    public final PinnedState state;
    public final String key;
    public final List rows;
    public final Action refresh;
    public final int kind;

    public ReorderTask(PinnedState state, String key, List rows, Action refresh, int kind) {
        this.state = state;
        this.key = key;
        this.rows = rows;
        this.refresh = refresh;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        HomeCategoryCache.saveFilterSettings(state.build(-1, key, rows), false);
        refresh.invoke();
        return UnitObject.instance;
    }
}
