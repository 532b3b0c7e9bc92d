package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** The VOD menu's subtitle shift row: asks for the offset of the loaded subtitle. */
public final class ShiftAction implements Action<UnitObject> {
    public final VodPlayMenu menu;
    public final int kind;
    public final SubtitleTrack subtitle;

    public ShiftAction(VodPlayMenu menu, int kind, SubtitleTrack subtitle) {
        this.menu = menu;
        this.kind = kind;
        this.subtitle = subtitle;
    }

    @Override
    public UnitObject invoke() {
        ShiftDialogs.showShiftDialog(this.menu.activity, this.subtitle, () -> {
            VodPlayMenu.showTrackMenu(this.menu, 3, 2);
            return UnitObject.instance;
        });
        return UnitObject.instance;
    }
}
