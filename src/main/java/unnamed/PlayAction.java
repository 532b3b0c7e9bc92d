package unnamed;

/**
 * The programme card's play button with a resume airing (ProgrammeDetailDialog.updateButtons): that
 * airing is looked up and played, as the row's menu button does (showContextMenu).
 */
public final class PlayAction implements Action<UnitObject> {
    public final ProgrammeDetailDialog dialog;
    public final int index;

    public PlayAction(ProgrammeDetailDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public UnitObject invoke() {
        this.dialog.showContextMenu(this.index);
        return UnitObject.instance;
    }
}
