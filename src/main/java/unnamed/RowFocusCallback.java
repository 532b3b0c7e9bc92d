package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The programme card's airing list callback (ProgrammeDetailDialog.rebuildCard, kind 7): the row it
 * hands becomes the focused airing, so the title, synopsis and buttons follow it.
 */
public final class RowFocusCallback implements Function1<Object, UnitObject> {
    public final int kind;
    public final ProgrammeDetailDialog dialog;

    public RowFocusCallback(int kind, ProgrammeDetailDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public UnitObject invoke(Object item) {
        if (item instanceof ProgrammeDetailDialog.RowItem) {
            int id = ((ProgrammeDetailDialog.RowItem) item).id;
            if (id != this.dialog.focusIndex) {
                this.dialog.focusIndex = id;
                this.dialog.updateTitle();
                this.dialog.updateButtons();
            }
        }
        return UnitObject.instance;
    }
}
