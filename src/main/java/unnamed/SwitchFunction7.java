package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The text of one of the hints DefaultValueSupplier2 kind 3 lists (HintProvider2.Rule, shown with
 * the rule's default test). The tree gives no text for it, so like a hidden string it shows its own
 * name and kind.
 */
public final class SwitchFunction7 implements Function1 {
    public final int kind;

    public SwitchFunction7(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object options) {
        return "SwitchFunction7." + kind;
    }
}
