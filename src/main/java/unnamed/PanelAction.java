/*
 * Runs one of three actions on an AppPanel by kind: 0 sets the codec preference of the
 * controller's channel to 3 and schedules a follow-up, 9 shows the panel for the stored playback,
 * and any other kind refreshes it.
 */
package unnamed;

public final class PanelAction implements Action {
    public final int kind;
    public final AppPanel panel;
    /** Kind 9 (ActionFunction 3, once the settings lock lets it through): the playback to show the panel for. */
    public final PlaybackController playback;

    public PanelAction(AppPanel panel, int i) {
        this(panel, i, null);
    }

    public PanelAction(AppPanel panel, int i, PlaybackController playback) {
        this.kind = i;
        this.panel = panel;
        this.playback = playback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SettingsApplier.setCodecPreference(this.panel.controller.channel, 3);
                // The follow-up has kind 1, which falls to default, so it refreshes the panel.
                PlayerEngine.instance.schedule(3, this.panel.controller, new PanelAction(this.panel, 1));
                break;
            case 9:
                this.panel.showFor(this.playback);
                break;
            default:
                this.panel.refresh();
                break;
        }
        return UnitObject.instance;
    }
}
