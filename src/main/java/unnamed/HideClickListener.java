package unnamed;

import java.util.ArrayList;

/**
 * The "hide" choice of a backup's sheet in the account settings (DeferredAction13 kind 0): the
 * backup leaves the session's list of backups, and the account settings show again without it.
 */
public final class HideClickListener implements Action {
    public final SettingsScreen2 settings;
    public final AccountState.Success success;

    public HideClickListener(SettingsScreen2 settings, AccountState.Success success) {
        this.settings = settings;
        this.success = success;
    }

    @Override
    public final Object invoke() {
        AccountState session = Session3.current;
        if (session != null && session.backups != null) {
            ArrayList backups = new ArrayList(session.backups);
            backups.remove(this.success);
            session.backups = backups;
        }
        this.settings.showPremiumSettings();
        return UnitObject.instance;
    }
}
