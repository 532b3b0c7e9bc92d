package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** The VOD menu's "restart": plays the item again from its start. */
public final class RestartAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public RestartAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        this.menu.playerState.seekTo(0L);
        return UnitObject.instance;
    }
}
