package unnamed;

import android.view.View;

/**
 * Posted by DialogClickListener when a side-menu key keeps the menu open: runs the key's click
 * on the player and binds the key's row again, so its title and subtitle show the new state.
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
            key.onClick.invoke(menu.host);
            PlayerSideMenu.bindItemView(key, menu, view);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
