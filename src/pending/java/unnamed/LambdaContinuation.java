package unnamed;

public abstract class LambdaContinuation extends BaseContinuation implements FunctionWithArity<Object> {
    private final int arity;

    public LambdaContinuation(int arity) {
        this(arity, null);
    }

    public LambdaContinuation(int arity, Continuation2<Object> completion) {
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
            return LambdaRenderer.render(this);
        } else return super.toString();
    }
}
