package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * One of the settings entry functions that SwitchingSupplier kind 0 builds: the entry's icon (slot 4). Kind 1 is the
 * only kind the tree builds; the tree gives it no content, so it gives none (null).
 */
public final class SecondaryHandler implements Function1<ActivityContext, Object> {
    public final int kind;

    public SecondaryHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(ActivityContext context) {
        return null;
    }
}
