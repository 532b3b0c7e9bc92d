package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The tap action (AppLifecycle slot 14) of the VOD screen's last settings entry (SortOrderMenu, kind
 * 15, the only kind built). Nothing in the tree tells more of it, so it does what the change
 * handlers beside it do (SortMenuCallback): the screen's open group is reopened.
 */
public final class ResizeCallback implements Function1 {
    public final int kind;
    public final SortOrderMenu menu;

    public ResizeCallback(int kind, SortOrderMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object context) {
        menu.reloadGroup();
        return UnitObject.instance;
    }
}
