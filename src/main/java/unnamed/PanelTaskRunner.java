/*
 * Opens a side menu for the given items over the panel's activity, logging any exception instead
 * of letting it escape run.
 */
package unnamed;

import java.util.List;

public final class PanelTaskRunner implements Runnable {
    public final PlayerPanelDialog panel;
    public final List items;

    public PanelTaskRunner(PlayerPanelDialog panel, List items) {
        this.panel = panel;
        this.items = items;
    }

    @Override
    public void run() {
        try {
            new PlayerSideMenu(this.panel.host, this.items, null, 4).show(this.panel.activity);
        } catch (Exception error) {
            TaskUtils.logError(error, null);
        }
    }
}
