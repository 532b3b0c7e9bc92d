/*
 * Deferred action whose kind picks one of two jobs. Kind 0 posts TrimTask through TaskUtils and
 * then runs the payload as an Action if it is non-null. Any other kind posts a LogEntry built from
 * 2 and the payload as a String. Both paths return UnitObject.instance.
 */
package unnamed;

public final class DeferredAction6 implements Action {
    public final int kind;
    public final Object payload;

    public DeferredAction6(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TaskUtils.post(TrimTask.INSTANCE);
                Action action = (Action) this.payload;
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            default:
                TaskUtils.post(new LogEntry(2, (String) this.payload));
                return UnitObject.instance;
        }
    }
}
