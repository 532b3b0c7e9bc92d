package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** The VOD menu's stream details row: shows the video and audio formats playing. */
public final class StreamDetailsAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public StreamDetailsAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        this.menu.playerState.showMediaInfo();
        return UnitObject.instance;
    }
}
