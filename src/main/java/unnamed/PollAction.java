package unnamed;

/**
 * The poll that the start schedules 5 s after launch (ActionRunner4 kind 15). The tree gives no
 * more of what it polls: it notes the poll in the local analytics log.
 */
public final class PollAction implements Action<Object> {
    public final Object owner;
    public final int kind;

    public PollAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AnalyticsTrackers.log("poll " + kind);
        return UnitObject.instance;
    }
}
