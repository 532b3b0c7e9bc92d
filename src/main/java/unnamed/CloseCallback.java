package unnamed;

/**
 * Forwards menu closing to the owner's dismiss handler; a null handler means nothing happens.
 */
public final class CloseCallback implements Action {
    public final ActivityContext callback2;

    public CloseCallback(ActivityContext callback2) {
        this.callback2 = callback2;
    }

    @Override
    public final Object invoke() {
        Action<UnitObject> cb = this.callback2.onComplete;
        if (cb != null) {
            cb.invoke();
        }
        return UnitObject.instance;
    }
}
