package unnamed;

/**
 * The programme card's play button without a resume airing (ProgrammeDetailDialog.updateButtons,
 * kind 6): the series' first airing, the last of the state's airings as the card's "first" button
 * takes it, is looked up and played.
 */
public final class ArchiveActionHandler implements Action<UnitObject> {
    public final ProgrammeDetailDialog dialog;
    public final int kind;
    public final ProgrammeDetailDialog.ArchiveState state;

    public ArchiveActionHandler(ProgrammeDetailDialog dialog, int kind, ProgrammeDetailDialog.ArchiveState state) {
        this.dialog = dialog;
        this.kind = kind;
        this.state = state;
    }

    @Override
    public UnitObject invoke() {
        int[] ids = this.state.programmeIds;
        if (ids.length > 0) {
            this.dialog.showContextMenu(ids[ids.length - 1]);
        }
        return UnitObject.instance;
    }
}
