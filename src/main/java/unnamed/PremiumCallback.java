package unnamed;

import android.app.Activity;

/**
 * Brings back an option sheet that was closed because a premium-only item was picked. Bit 1 of
 * flags puts the selection back on that item, bit 2 shows the sheet again on the activity.
 */
public final class PremiumCallback implements Action<UnitObject> {
    public final OptionSheet sheet;
    public final OptionSheet.Item item;
    public final Activity activity;
    public final int flags;

    public PremiumCallback(OptionSheet sheet, OptionSheet.Item item, Activity activity, int flags) {
        this.sheet = sheet;
        this.item = item;
        this.activity = activity;
        this.flags = flags;
    }

    @Override
    public final UnitObject invoke() {
        if ((flags & 1) != 0) {
            sheet.lastItem = item;
        }
        if ((flags & 2) != 0 && !activity.isFinishing()) {
            sheet.show(activity);
        }
        return UnitObject.instance;
    }
}
