package unnamed;

/**
 * Runs one job, selected by kind, when scheduled. Kind 14: the settings' delayed start runs the
 * background migrations (MigrationRunner.onFirstRun) for the app's version codes.
 */
public final class RunnableDispatcher implements Action {
    public final Object target;
    public final int kind;
    public final Object argument;

    public RunnableDispatcher(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke() {
        if (kind == 14) {
            ((MigrationRunner) target).onFirstRun();
            return UnitObject.instance;
        }
        throw new IllegalStateException("no job of kind " + kind);
    }
}
