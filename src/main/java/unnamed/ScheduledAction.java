package unnamed;

/**
 * The task that the start schedules 33 to 47 minutes after launch (ActionRunner4 kind 15, kind 8).
 * The tree gives no more of what it does: it notes its run in the local analytics log.
 */
public final class ScheduledAction implements Action<Object> {
    public final int kind;

    public ScheduledAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        AnalyticsTrackers.log("scheduled " + kind);
        return UnitObject.instance;
    }
}
