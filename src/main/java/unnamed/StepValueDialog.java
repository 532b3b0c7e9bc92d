package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.LongRange;

/**
 * A sheet that changes a value (a time offset in ms, ShiftDialogs' subtitle shift) in steps: for
 * each step unit a row that adds it and one that takes it away, the result kept within the range.
 * Each change goes to onValue at once and the sheet opens again with the new value; backing out
 * of the sheet runs onDone.
 */
public final class StepValueDialog {

    /** One step unit: how much it changes the value (ms) and the unit's label ("min", "s", "ms"). */
    public static final class Step {
        public final long amount;
        public final String label;

        /** The three leading numbers are the callers' layout of the unit; the sheet reads the amount and label. */
        public Step(int first, int second, int third, long amount, String label) {
            this.amount = amount;
            this.label = label;
        }
    }

    public final String title;
    public long value;
    public final List<Step> steps;
    public final LongRange range;
    public final Action<UnitObject> onDone;
    public final Function1 onValue;

    /** The two unnamed arguments and defaults (the callers' mask of left-out arguments) are not read. */
    public StepValueDialog(String title, long value, List<Step> steps, LongRange range, Action<UnitObject> onDone,
            Object unused1, Object unused2, Function1 onValue, int defaults) {
        this.title = title;
        this.value = value;
        this.steps = steps;
        this.range = range;
        this.onDone = onDone;
        this.onValue = onValue;
    }

    public final void show(final Activity activity) {
        OptionSheet sheet = new OptionSheet(12, onDone, title, false);
        for (final Step step : steps) {
            addRow(sheet, activity, "+" + step.label, step.amount);
            addRow(sheet, activity, "\u2212" + step.label, -step.amount);
        }
        sheet.show(activity);
    }

    private void addRow(OptionSheet sheet, final Activity activity, String label, final long delta) {
        OptionSheet.addOption$default(sheet, label, null, null, false, false, null, null, null, null, null, null, false,
                null, null, false, null, null, null, new Action<UnitObject>() {
                    @Override
                    public UnitObject invoke() {
                        change(delta);
                        show(activity);
                        return UnitObject.instance;
                    }
                }, 524286);
    }

    /** Moves the value by delta, clamped to the range, and hands it on. */
    public final void change(long delta) {
        long next = Math.max(range.getFirst(), Math.min(range.getLast(), value + delta));
        value = next;
        if (onValue != null) {
            onValue.invoke(next);
        }
    }
}
