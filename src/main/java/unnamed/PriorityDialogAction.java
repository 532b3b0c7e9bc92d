/*
 * Builds an OptionSheet titled with the change_priority string, with one numbered option for each
 * value of the range starting at 1 with bound count + 1, and shows it on the stored activity. The
 * option equal to the current value is added with a flag set and a StartupTask(20) action. Every
 * other option gets a PriorityChoice that carries the listener, the current value, that number and
 * the provider entry.
 */
package unnamed;

import android.app.Activity;

import java.util.Iterator;

import studio.daldefen.ottnavigator.BaseApplication;

public final class PriorityDialogAction implements Action {

    public final Activity activity;

    public final int count;

    public final String currentValue;

    public final DispatchFunction2 listener;

    public final ProviderRegistry.ProviderEntry callback;

    public PriorityDialogAction(Activity activity, int count, String currentValue, DispatchFunction2 listener, ProviderRegistry.ProviderEntry callback) {
        this.activity = activity;
        this.count = count;
        this.currentValue = currentValue;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        OptionSheet bottomSheetModel = new OptionSheet(14, null, BaseApplication.instance.getString(appnovatica.stbp.R.string.change_priority), false);
        Iterator iterator = new AttrValueRange(1, this.count + 1, 1).iterator();
        while (iterator.hasNext()) {
            int nextInt = ((kotlin.collections.IntIterator) iterator).nextInt();
            String value = this.currentValue;
            // currentValue is parsed again on every iteration. When it is null or parses to null,
            // no option is marked and every number gets a PriorityChoice; for example, a
            // currentValue of 2 marks only option 2.
            Integer parsed = value != null ? NumberParser.parseIntOrNull(10, value) : null;
            if (parsed != null && parsed.intValue() == nextInt) {
                OptionSheet.addOption$default(bottomSheetModel, String.valueOf(nextInt), null, null, false, false, null, null, null, null, null, null, true, null, null, false, null, null, null, new StartupTask(20), 522238);
            } else {
                DispatchFunction2 dispatch = this.listener;
                String str = this.currentValue;
                ProviderRegistry.ProviderEntry entry = this.callback;
                PriorityChoice lambda = new PriorityChoice(dispatch, str, nextInt, entry);
                String valueOf = String.valueOf(nextInt);
                OptionSheet.addOption$default(bottomSheetModel, valueOf, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, lambda, 524286);
            }
        }
        bottomSheetModel.show(this.activity);
        return UnitObject.instance;
    }
}
