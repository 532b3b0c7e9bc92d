package unnamed;

import android.view.View;

/**
 * Click on a sheet's header icon. The pair holds the icon and its action. Kind 0 runs the
 * action with the sheet left open; any other kind closes the sheet first. The action runs
 * through PairRunnable, so it honours the sheet's sync mode and failures are logged.
 */
public final class IconClickListener implements View.OnClickListener {
    public final OptionSheet sheet;
    public final int kind;
    public final KotlinPair icon;

    public IconClickListener(OptionSheet sheet, int kind, KotlinPair icon) {
        this.sheet = sheet;
        this.kind = kind;
        this.icon = icon;
    }

    @Override
    public final void onClick(View view) {
        if (icon.second == null) {
            return;
        }
        if (kind != 0) {
            sheet.dismiss();
        }
        new OptionSheet.PairRunnable(sheet, icon).run();
    }
}
