package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Steps one digit of a PinInputDialog: +1 (toward the top row) counts the digit up, -1 counts it
 * down, wrapping within 0..9, then redraws the digit labels.
 */
public final class DigitStepListener implements Function1<Integer, UnitObject> {
    public final PinInputDialog dialog;
    public final int index;

    public DigitStepListener(PinInputDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final UnitObject invoke(Integer step) {
        int[] digits = this.dialog.digits;
        digits[this.index] = ((digits[this.index] + step.intValue()) % 10 + 10) % 10;
        this.dialog.updateDisplay();
        return UnitObject.instance;
    }
}
