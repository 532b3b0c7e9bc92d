package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The description of LazyValueSupplier 0's keyless premium action entry: like the entry's title
 * (SettingsLabelProvider 5), the function's own name and kind, as a hidden string shows its name.
 */
public final class MenuLabelProvider implements Function1 {
    public final int kind;

    public MenuLabelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return "MenuLabelProvider." + kind;
    }
}
