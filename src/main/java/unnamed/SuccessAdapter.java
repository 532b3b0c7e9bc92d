package unnamed;

/**
 * A request's (status, error) handler (the dispatch's first callback, called when the request gives
 * no body; TaskInvoker2 kind 1, kind 3): SuccessCallback's request form under the name those
 * callers use, so its callback hears null.
 */
public final class SuccessAdapter implements KtFunction2 {
    public final int kind;
    public final SuccessCallback target;

    public SuccessAdapter(int kind, KtFunction1 callback) {
        this.kind = kind;
        this.target = new SuccessCallback(callback, null);
    }

    @Override
    public Object invoke(Object status, Object error) {
        return target.invoke(status, error);
    }
}
