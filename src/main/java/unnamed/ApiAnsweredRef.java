/*
 * Adapts a one-argument Kotlin function call to the receiver's applyBackoff. The argument must be
 * a Number, which is narrowed to an int; the call returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;

public final class ApiAnsweredRef extends FunctionReference implements KtFunction1 {
    @Override
    public final Object invoke(Object arg) {
        // Any argument that is not a Number throws ClassCastException here, before applyBackoff is
        // reached.
        int p1 = ((Number) arg).intValue();
        ((XtreamProvider) receiver).applyBackoff(p1);
        return UnitObject.instance;
    }

    public ApiAnsweredRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
