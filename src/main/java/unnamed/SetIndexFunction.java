/*
 * A bound function reference that unboxes its argument to an int, passes it to its XtreamProvider
 * receiver's applyBackoff, and returns Unit.
 */
package unnamed;

public final class SetIndexFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements UnaryFunction {
    public SetIndexFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        // Any boxed Number is accepted; a non-integer value is truncated by intValue().
        int index = ((Number) value).intValue();
        ((XtreamProvider) this.receiver).applyBackoff(index);
        return UnitObject.instance;
    }
}
