package unnamed;

/** Runs the guarded action once the access code was entered (kind 0: the action alone). */
public final class UnlockCallback implements Action<Object> {
    public final Action<?> action;
    public final int kind;

    public UnlockCallback(Action<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return UnitObject.instance;
    }
}
