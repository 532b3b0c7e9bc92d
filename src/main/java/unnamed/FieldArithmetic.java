package unnamed;

/** A callback that receives the one outcome of a remote request: its result or its error. */
public abstract class FieldArithmetic {
    public final int kind;

    public FieldArithmetic(int kind) {
        this.kind = kind;
    }

    public abstract void onError(ResponseInfoRecord errorInfo);

    public abstract void onResult(Object result);
}
