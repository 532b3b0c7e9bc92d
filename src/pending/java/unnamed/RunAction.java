package unnamed;

/**
 * A player's state-change callback bound to its owner, by kind. Kind 29: a SurfaceVideoPlayer's
 * DashPlayer changed state, which is handed on to the binding's preview callback, if one is set.
 */
public final class RunAction implements Action {
    public final int kind;
    public final Object owner;

    public RunAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                Action callback = ((ContentBinding) this.owner).callback;
                if (callback != null) {
                    callback.invoke();
                }
                return UnitObject.instance;
            }
        }
    }
}
