package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The change handler (slot 13) of the VOD screen's catalogToggle entry (SortOrderMenu.buildSettings, kind 19,
 * the only kind built): once the setting changed, the screen's open group is reopened so that it
 * shows the new setting, as SwitchLambda3's kind 14 does for the entry beside it.
 */
public final class SortMenuAction implements Function1 {
    public final int kind;
    public final SortOrderMenu menu;

    public SortMenuAction(int kind, SortOrderMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object context) {
        menu.reloadGroup();
        return UnitObject.instance;
    }
}
