package unnamed;

import android.view.View;

/**
 * Posted by DialogClickListener when a side-menu key keeps the menu open and its click has run
 * (SettingsHelper.applySetting): binds the key's row again, so its title and subtitle show the
 * new state, as PanelButtonUpdater does for the panel's buttons.
 */
public final class ApplySettingRunnable implements Runnable {
    public final AppPanel.SettingKey key;
    public final PlayerSideMenu menu;
    public final View view;

    public ApplySettingRunnable(AppPanel.SettingKey key, PlayerSideMenu menu, View view) {
        this.key = key;
        this.menu = menu;
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            if (menu.dialog.isShowing()) {
                PlayerSideMenu.bindItemView(key, menu, view);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
