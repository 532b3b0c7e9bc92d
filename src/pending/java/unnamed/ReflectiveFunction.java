package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReflectiveFunction extends FunctionReferenceImpl implements zy1 {
    @Override
    public final Object invoke(Object obj) {
        // this.b must be an ActivityNavigator, and obj must be a VodItem.
        return ActivityNavigator.g((ActivityNavigator) this.b, (VodItem) obj);
    }

    public ReflectiveFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
