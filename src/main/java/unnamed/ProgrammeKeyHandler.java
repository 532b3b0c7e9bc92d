package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * The programme card's airing list at its edge (DpadListController.keyHandler): leaving it toward
 * the card's buttons (up in the narrow layout, where they sit above the list; left in the wide one)
 * moves focus to the first button. Other directions are left to the list.
 */
public final class ProgrammeKeyHandler implements Function1<Integer, Boolean> {
    public final boolean narrow;
    public final ProgrammeDetailDialog dialog;

    public ProgrammeKeyHandler(boolean narrow, ProgrammeDetailDialog dialog) {
        this.narrow = narrow;
        this.dialog = dialog;
    }

    @Override
    public Boolean invoke(Integer direction) {
        int toward = this.narrow ? View.FOCUS_UP : View.FOCUS_LEFT;
        View card = this.dialog.cardView;
        if (direction == null || direction != toward || card == null) {
            return Boolean.FALSE;
        }
        View buttons = card.findViewById(np.NPFog.d(2137091159));
        return buttons != null && buttons.requestFocus();
    }
}
