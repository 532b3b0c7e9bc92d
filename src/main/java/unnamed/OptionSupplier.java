package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The change action of LazyValueSupplier 0's "unlock premium" entry (the entry is hidden: its
 * visibility test, ChoiceProvider 9, answers false). Like its sibling's (ActionDispatcher3 10) it
 * starts nothing: no purchase or unlock runs from here.
 */
public final class OptionSupplier implements Function1 {
    public final int kind;

    public OptionSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return UnitObject.instance;
    }
}
