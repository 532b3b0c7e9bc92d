package unnamed;

import java.util.List;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The premium screen's answer when its list needs no values from the item provider (TaskRouter 2,
 * kind 1): a sheet over the screen's activity with one line per item. It offers nothing to buy.
 */
public final class ListAction implements Action<UnitObject> {
    public final SettingsScreen2 screen;
    public final int kind;
    public final List items;

    public ListAction(SettingsScreen2 screen, int kind, List items) {
        this.screen = screen;
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final UnitObject invoke() {
        OptionSheet sheet = new OptionSheet(12, screen.onComplete, BaseApplication.instance.getString(R.string.settings_premium), false);
        for (Object item : items) {
            OptionSheet.addSummary$default(sheet, String.valueOf(item), null, 2);
        }
        sheet.show(screen.activity);
        return UnitObject.instance;
    }
}
