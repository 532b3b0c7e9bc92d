package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** An embedded subtitle row of the VOD menu: drops a loaded subtitle file and shows that track. */
public final class SubtitleTrackAction implements Action<UnitObject> {
    public final VodPlayMenu menu;
    public final int kind;
    public final ProfileState track;

    public SubtitleTrackAction(VodPlayMenu menu, int kind, ProfileState track) {
        this.menu = menu;
        this.kind = kind;
        this.track = track;
    }

    @Override
    public UnitObject invoke() {
        this.menu.playerState.state.subtitleRequest = null;
        this.menu.selectTrackAndReopen(3, this.track.id);
        return UnitObject.instance;
    }
}
