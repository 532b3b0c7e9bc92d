package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** The VOD menu's "search": opens the app's search over the player. */
public final class SearchAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public SearchAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        this.menu.activity.onSearchRequested();
        return UnitObject.instance;
    }
}
