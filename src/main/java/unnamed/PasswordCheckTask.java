/*
 * Runnable that finishes a password entry. When the entered passwords did not match, it shows the
 * localized mismatch message; otherwise it stores the password in PremiumManager.account.password.
 * In both cases it then reopens the premium settings sheet.
 */
package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

public final class PasswordCheckTask implements Runnable {
    public final boolean matches;
    public final SettingsScreen2 screen;

    public final String password;

    public PasswordCheckTask(boolean z, SettingsScreen2 settingsScreen2, String str) {
        this.matches = z;
        this.screen = settingsScreen2;
        this.password = str;
    }

    @Override public final void run() {
        try {
            if (!this.matches) {
                UiUtils.showMessage(UiUtils.INSTANCE, this.screen.activity, (BaseApplication.instance == null ? null : BaseApplication.instance).getString(R.string.password_does_not_match));
            } else {
                PremiumManager.account.password.set(this.password);
            }
            // The sheet is redrawn on both paths. Any exception from the message, the store or the
            // redraw is caught and logged rather than thrown out of run.
            screen.showPremiumSettings();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
