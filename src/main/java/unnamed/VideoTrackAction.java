package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** A video track row of the VOD menu: plays that track. */
public final class VideoTrackAction implements Action<UnitObject> {
    public final VodPlayMenu menu;
    public final int kind;
    public final ProfileState track;

    public VideoTrackAction(VodPlayMenu menu, int kind, ProfileState track) {
        this.menu = menu;
        this.kind = kind;
        this.track = track;
    }

    @Override
    public UnitObject invoke() {
        this.menu.selectTrackAndReopen(2, this.track.id);
        return UnitObject.instance;
    }
}
