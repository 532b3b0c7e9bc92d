package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;

/** A subtitle file row of the VOD menu: shows that file, or turns it off when it is the one shown. */
public final class LocalSubtitleAction implements Action<UnitObject> {
    public final boolean current;
    public final VodPlayMenu menu;
    public final SubtitleTrack subtitle;

    public LocalSubtitleAction(boolean current, VodPlayMenu menu, SubtitleTrack subtitle) {
        this.current = current;
        this.menu = menu;
        this.subtitle = subtitle;
    }

    @Override
    public UnitObject invoke() {
        VodPlayer vod = this.menu.playerState;
        if (this.current) {
            vod.state.subtitleRequest = null;
        } else {
            vod.selectSubtitle(this.subtitle);
        }
        return UnitObject.instance;
    }
}
