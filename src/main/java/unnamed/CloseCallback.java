/*
 * Runs the activity context's onComplete action when one is set, then returns the shared unit
 * value. ScanResultTask uses it as its sheet callback.
 */
package unnamed;

public final class CloseCallback implements Action {
    public final ActivityContext context;

    public CloseCallback(ActivityContext context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Action<UnitObject> cb = this.context.onComplete;
        if (cb != null) {
            cb.invoke();
        }
        return UnitObject.instance;
    }
}
