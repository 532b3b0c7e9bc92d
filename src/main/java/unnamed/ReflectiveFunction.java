package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReflectiveFunction extends FunctionReferenceImpl implements KtFunction1 {
    @Override
    public final Object invoke(Object obj) {
        // The receiver is the VodCatalog that the reference is bound to, and obj a VodItem.
        return ((VodCatalog) this.receiver).hasCategories((VodItem) obj);
    }

    public ReflectiveFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
