package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a named function (kotlin's FunctionReferenceImpl), bound to a receiver or not. */
public class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
