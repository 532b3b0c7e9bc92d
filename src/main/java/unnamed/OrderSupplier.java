package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The visibility test of the VOD sort page's reload entry (DispatchTask2 kind 21): it hides in the
 * page's compact form, as ContextActionFunction's test does.
 */
public final class OrderSupplier implements Function1 {
    public final int kind;

    public OrderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return !((ActivityContext) context).compact;
    }
}
