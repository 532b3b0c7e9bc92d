/*
 * Base for coroutine lambda bodies that reports a fixed arity of two and picks its text form by
 * whether it has a completion continuation.
 */
package unnamed;

public abstract class CoroutineLambda extends InterceptedContinuation implements kotlin.jvm.internal.FunctionBase<Object> {
    public final int arity;

    public CoroutineLambda(KtContinuation continuation2) {
        super(continuation2);
        this.arity = 2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override // java.lang.Object
    public final String toString() {
        // With no completion continuation the lambda is rendered through Kotlin reflection;
        // otherwise the inherited continuation text is used.
        if (getCompletion() == null) {
            RenderSupport.instance.getClass();
            return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
