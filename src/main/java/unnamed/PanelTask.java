package unnamed;

/**
 * Work for an {@link AppPanel} that runs once the panel may change: kind 11 runs the given
 * action first; every kind then re-reads the panel's rows (a track or setting may have changed).
 */
public final class PanelTask implements Action {
    public final int kind;
    public final AppPanel panel;
    public final Action action;

    public PanelTask(AppPanel panel, int kind, Action action) {
        this.kind = kind;
        this.panel = panel;
        this.action = action;
    }

    public PanelTask(AppPanel panel, int kind) {
        this(panel, kind, null);
    }

    public PanelTask(int kind, AppPanel panel) {
        this(panel, kind, null);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                this.action.invoke();
                this.panel.refresh();
                return UnitObject.instance;
            default:
                this.panel.refresh();
                return UnitObject.instance;
        }
    }
}
