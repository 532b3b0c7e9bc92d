package unnamed;

import java.util.List;
import java.util.Map;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The premium screen's answer for several items (TaskRouter 2 once the item provider answered,
 * CaseDispatchLambda 0 hands it to the screen's poster): a sheet over the screen's activity that
 * lists what the provider answered for each key, one summary line each. It offers nothing to buy:
 * billing here is a stand-in that answers unpaid.
 */
public final class SettingsScreenLambda implements Action<UnitObject> {
    public final SettingsScreen2 screen;
    public final List items;
    public final Map values;
    public final int kind;

    public SettingsScreenLambda(SettingsScreen2 screen, List items, Map values, int kind) {
        this.screen = screen;
        this.items = items;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        OptionSheet sheet = new OptionSheet(12, screen.onComplete, BaseApplication.instance.getString(R.string.settings_premium), false);
        if (values != null) {
            for (Object entry : values.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                OptionSheet.addSummary$default(sheet, pair.getKey() + ": " + pair.getValue(), null, 2);
            }
        } else {
            // Without the provider's values (ListAction): one line per item.
            for (Object item : items) {
                OptionSheet.addSummary$default(sheet, String.valueOf(item), null, 2);
            }
        }
        sheet.show(screen.activity);
        return UnitObject.instance;
    }
}
