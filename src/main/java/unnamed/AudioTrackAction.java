package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** An audio track row of the VOD menu: plays that track. */
public final class AudioTrackAction implements Action<UnitObject> {
    public final VodPlayMenu menu;
    public final int kind;
    public final ProfileState track;

    public AudioTrackAction(VodPlayMenu menu, int kind, ProfileState track) {
        this.menu = menu;
        this.kind = kind;
        this.track = track;
    }

    @Override
    public UnitObject invoke() {
        this.menu.selectTrackAndReopen(1, this.track.id);
        return UnitObject.instance;
    }
}
