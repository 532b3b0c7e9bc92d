/*
 * Abstract continuation base that also reports a fixed function arity for Kotlin's FunctionBase.
 * toString renders a lambda-style description through Kotlin reflection only when there is no
 * completion continuation. Otherwise it uses the superclass text.
 */
package unnamed;

public abstract class LambdaContinuation extends ContinuationCreator implements kotlin.jvm.internal.FunctionBase<Object> {
    private final int arity;

    public LambdaContinuation(int arity) {
        // This constructor passes a null completion, which is what makes toString use the lambda
        // rendering.
        this(arity, null);
    }

    public LambdaContinuation(int arity, KtContinuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            return kotlin.jvm.internal.Reflection.renderLambdaToString(this);
        } else return super.toString();
    }
}
