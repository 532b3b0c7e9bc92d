package unnamed;

/**
 * Runs a function as a scheduled task (TaskUtils.schedule2); kind 0, the only one its callers
 * pass, invokes the function and drops its result.
 */
public final class FunctionRunnable implements KtFunction0<UnitObject> {
    public final KtFunction0 function;
    public final int kind;

    public FunctionRunnable(KtFunction0 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        this.function.invoke();
        return UnitObject.instance;
    }
}
