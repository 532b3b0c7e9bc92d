package unnamed;

/**
 * The recently-added category's "mark all viewed" entry (ChannelMenus, kind 1): remembers now as
 * the time up to which the added channels count as seen, then runs action.
 */
public final class MarkViewedAction implements Action {
    /** When all the added channels were last marked viewed, in milliseconds. */
    public static final PrefKeys<Long> viewedAt = new PrefKeys<>("viewed_at", 0L);

    public final Action action;
    public final int kind;

    public MarkViewedAction(Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        viewedAt.set(System.currentTimeMillis() + TaskUtils.retryDelay);
        if (action != null) {
            action.invoke();
        }
        return UnitObject.instance;
    }
}
