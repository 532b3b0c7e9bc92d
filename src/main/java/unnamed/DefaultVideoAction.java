package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** The VOD menu's "by default" video row: lets the player choose the video track again. */
public final class DefaultVideoAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public DefaultVideoAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        this.menu.selectTrackAndReopen(2, null);
        return UnitObject.instance;
    }
}
