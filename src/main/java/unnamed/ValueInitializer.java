package unnamed;

import java.text.DateFormat;

/**
 * Makes a lazily kept value by kind: kind 7 (SwitchingSupplier kind 6, EpgRepository's
 * dateFormatProvider) is the system's default date-time format.
 */
public final class ValueInitializer implements Action {
    public final int kind;

    public ValueInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return DateFormat.getDateTimeInstance();
    }
}
