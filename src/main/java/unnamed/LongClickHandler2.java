/*
 * On a long press, opens the settings menu on the panel's host with an OrientationFactory built
 * from 23 and the panel, and returns true so the long click counts as handled.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LongClickHandler2 implements View.OnLongClickListener {
    public final PlayerPanelDialog panel;

    public LongClickHandler2(PlayerPanelDialog playerPanelDialog) {
        this.panel = playerPanelDialog;
    }

    @Override
    public final boolean onLongClick(View view) {
        List<AppPanel.SettingKey> settingKeys = SettingsHelper.settingKeys;
        PlayerPanelDialog panel = this.panel;
        SettingsHelper.showMenu(panel.host, new OrientationFactory(23, panel));
        return true;
    }
}
