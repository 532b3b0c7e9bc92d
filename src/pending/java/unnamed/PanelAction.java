package unnamed;

public final class PanelAction implements Action {
    public final int kind;
    public final AppPanel panel;

    public PanelAction(AppPanel panel, int i) {
        this.kind = i;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SettingsApplier.setCodecPreference(this.panel.controller.channel, 3);
                PlayerEngine.instance.schedule(3, this.panel.controller, new PanelAction(this.panel, 1));
                break;
            default:
                this.panel.refresh();
                break;
        }
        return UnitObject.instance;
    }
}
