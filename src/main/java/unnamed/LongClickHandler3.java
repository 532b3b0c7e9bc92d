/*
 * Handles a long click in one of two ways chosen by kind. Kind 0 treats target as a
 * PlayerPanelDialog and opens a settings menu for it; any other kind passes the target and the
 * clicked view to a static method on com.applovin.impl.adview.b and returns its result.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LongClickHandler3 implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerPanelDialog panel = (PlayerPanelDialog) this.target;
                List<AppPanel.SettingKey> list = SettingsHelper.settingKeys;
                // The menu gets the panel's host and a SwitchAction2 built with 13 and the panel,
                // and true is returned, so the click is always consumed on this branch.
                SettingsHelper.showMenu(panel.host, new SwitchAction2(13, panel));
                return true;
            default:
                return com.applovin.impl.adview.b.b((com.applovin.impl.adview.b) this.target, view);
        }
    }

    public LongClickHandler3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
