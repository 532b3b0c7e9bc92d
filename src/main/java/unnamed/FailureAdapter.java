package unnamed;

/**
 * A request's body handler (the dispatch's second callback; TaskInvoker2 kind 1, kind 3):
 * CallbackAdapter4's request form (kind 0) under the name those callers use, so its callback gets
 * the body.
 */
public final class FailureAdapter implements KtFunction1 {
    public final int kind;
    public final CallbackAdapter4 target;

    public FailureAdapter(int kind, KtFunction1 callback) {
        this.kind = kind;
        this.target = new CallbackAdapter4(callback, null);
    }

    @Override
    public Object invoke(Object body) {
        return target.invoke(body);
    }
}
