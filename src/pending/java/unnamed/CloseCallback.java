package unnamed;

/**
 * Forwards menu closing to the owner's dismiss handler; a null handler means nothing happens.
 */
public final class CloseCallback implements Action {
    public final Callback2 callback2;

    public CloseCallback(Callback2 callback2) {
        this.callback2 = callback2;
    }

    @Override
    public final Object invoke() {
        Callback2 cb = this.callback2;
        if (cb != null) {
            cb.execute();
        }
        return UnitObject.instance;
    }
}
