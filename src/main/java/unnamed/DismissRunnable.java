package unnamed;

/**
 * Posted by DialogClickListener after a side-menu key closed the menu: the click is counted and
 * the key's click runs on the player (SettingsHelper.applySetting).
 */
public final class DismissRunnable implements Runnable {
    public final AppPanel.SettingKey key;
    public final PlayerSideMenu menu;

    public DismissRunnable(AppPanel.SettingKey key, PlayerSideMenu menu) {
        this.key = key;
        this.menu = menu;
    }

    @Override
    public final void run() {
        try {
            SettingsHelper.applySetting(key, menu.host, null);
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
