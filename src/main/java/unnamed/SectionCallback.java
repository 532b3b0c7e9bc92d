package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Keys on one section's card list of the sports screen: down moves to the next section's list,
 * up to the previous one, or from the first section to the sport-kind row. At the last section
 * down goes on to the default handling.
 */
public final class SectionCallback implements View.OnKeyListener {
    public final SportsScreen screen;
    public final Holder<SportsScreen.SectionRow> row;

    public SectionCallback(SportsScreen screen, Holder row) {
        this.screen = screen;
        this.row = row;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        SportsScreen screen = this.screen;
        int index = screen.sections.indexOf(this.row.value);
        if (index < 0) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return screen.focusSection(index + 1);
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (index == 0) {
                return screen.kindAdapter.recyclerView.requestFocus();
            }
            return screen.focusSection(index - 1);
        }
        return false;
    }
}
