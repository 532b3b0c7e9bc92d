package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The title of the VOD sort page's reload entry (its tap reloads the library, SwitchTask kind 13). Like ValuesFunction's titles of an entry without a setting, it shows the function's own
 * name (as a hidden string shows its own name); the kind is its caller's (DispatchTask2 kind 21).
 */
public final class LabelSupplier implements Function1 {
    public final int kind;

    public LabelSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return "LabelSupplier";
    }
}
