/*
 * Kotlin function reference that converts its Number argument with intValue, passes it to the
 * receiver's applyBackoff and returns the Unit instance.
 */
package unnamed;

public final class IntSetterAction extends kotlin.jvm.internal.FunctionReferenceImpl implements UnaryFunction {

    @Override
    public final Object invoke(Object value) {
        int intValue = ((Number) value).intValue();
        ((XtreamProvider) this.receiver).applyBackoff(intValue);
        return UnitObject.instance;
    }

    public IntSetterAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

}
