/*
 * Re-reads the icon and label of one panel setting and redraws its button with them. Any exception
 * is logged rather than thrown out of run.
 */
package unnamed;

import android.view.View;

public final class PanelButtonUpdater implements Runnable {
    public final PlayerPanelDialog panel;
    public final View button;
    public final AppPanel.SettingKey item;

    public PanelButtonUpdater(PlayerPanelDialog panel, View button, AppPanel.SettingKey item) {
        this.panel = panel;
        this.button = button;
        this.item = item;
    }

    @Override
    public void run() {
        try {
            // The button is only touched while the panel's dialog is still showing, so a run that
            // comes after the panel closed does nothing.
            if (this.panel.dialog.isShowing()) {
                View view = this.button;
                ArchiveTriple info = SettingsHelper.resolveEntry(this.item, this.panel.host);
                PlayerPanelDialog.bindButton(view, new KotlinPair<>(info.first, info.second));
            }
        } catch (Exception error) {
            TaskUtils.logError(error, null);
        }
    }
}
