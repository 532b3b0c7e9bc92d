package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The tap of a "time shift from UTC" settings entry (SourceFactory, kind 1): it offers the
 * whole-hour shifts from -12 to 12 under the entry's label, the stored one checked; a pick stores
 * it in the entry's setting and then runs the entry's action.
 */
public final class ChoiceHandler implements Function1<ActivityContext, UnitObject> {
    public final TimeShiftLabel label;
    public final Prefs pref;
    public final Action action;
    public final int kind;

    public ChoiceHandler(TimeShiftLabel label, Prefs pref, Action action, int kind) {
        this.label = label;
        this.pref = pref;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke(ActivityContext state) {
        long current = pref.getLong(true);
        OptionSheet sheet = new OptionSheet(12, null, (String) label.invoke(), false);
        for (int hours = -12; hours <= 12; hours++) {
            final long chosen = hours;
            String text = hours > 0 ? "+" + hours : String.valueOf(hours);
            OptionSheet.addOption$default(sheet, text, null, null, chosen == current, false, null, null, null, null, null, null, false, null, null, false, null, null, null, (Action) () -> {
                Prefs.trackingState.track(Prefs.trackingState, pref, Long.valueOf(chosen));
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }, 524270);
        }
        sheet.show(state.activity);
        return UnitObject.instance;
    }
}
