package unnamed;

/**
 * An action that runs a task handed over for later. kind picks the caller's branch: 0 runs the
 * wrapped check (posted on the UI thread by its caller), 1 runs the task that follows a fetch, 6
 * reads the premium state again after the start.
 */
public final class DeferredAction implements Action {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Action) this.target).invoke();
                return UnitObject.instance;
            case 1:
                ((DispatchTask10) this.target).invoke();
                return UnitObject.instance;
            case 6:
                // 2 s after the start (ActionRunner4 15), after the licence manager started: the
                // premium state is read again, so the screens show the state its check left.
                studio.daldefen.ottnavigator.BaseApplication.refresh();
                return UnitObject.instance;
            default:
                throw new IllegalStateException("DeferredAction kind " + this.kind);
        }
    }
}
