package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;

/** The VOD menu's "subtitles off" row: turns off the embedded and the loaded subtitles. */
public final class SubsOffAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public SubsOffAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        VodPlayer vod = this.menu.playerState;
        vod.state.subtitleRequest = null;
        this.menu.selectTrackAndReopen(3, null);
        return UnitObject.instance;
    }
}
