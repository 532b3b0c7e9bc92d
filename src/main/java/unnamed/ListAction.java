package unnamed;

import java.util.List;

/**
 * The premium screen's answer when its list needs no values from the item provider (TaskRouter 2,
 * kind 1): SettingsScreenLambda's sheet, with one line per item. It offers nothing to buy.
 */
public final class ListAction implements Action<UnitObject> {
    public final SettingsScreen2 screen;
    public final int kind;
    public final List items;

    public ListAction(SettingsScreen2 screen, int kind, List items) {
        this.screen = screen;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final UnitObject invoke() {
        return new SettingsScreenLambda(screen, items, null, kind).invoke();
    }
}
