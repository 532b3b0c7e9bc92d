/*
 * Lets ContinueMatcher.matches ask an ActivityNavigator whether a started entry is finished,
 * through a bound one-argument function reference.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** ActivityNavigator::continueFinished as the one-argument function ContinueMatcher.matches takes. */
public final class ContinueFinishedRef extends FunctionReferenceImpl implements KtFunction1 {
    public ContinueFinishedRef(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object entry) {
        // The entry is cast to ContinueEntry and the boolean is boxed, since the function must
        // return an object.
        return Boolean.valueOf(((ActivityNavigator) this.receiver).continueFinished((ContinueMatcher.ContinueEntry) entry));
    }
}
