package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** The VOD menu's "about": opens the details of the playing item. */
public final class AboutAction implements Action<UnitObject> {
    public final VodItem item;
    public final int kind;
    public final VodPlayMenu menu;

    public AboutAction(VodItem item, int kind, VodPlayMenu menu) {
        this.item = item;
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        this.menu.playerState.openItemDetails();
        return UnitObject.instance;
    }
}
