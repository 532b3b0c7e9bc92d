package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The confirmation field of the password change: asks for the new password again and shows the
 * form with it (ValueCallback's kind 0), keeping the current and the new password. kind is the
 * form's field, 1 for the confirmation.
 */
public final class ConfirmPasswordInputAction implements Action {
    public final String currentPassword;
    public final int kind;
    public final String newPassword;
    public final SettingsScreen2 screen;

    public ConfirmPasswordInputAction(String currentPassword, int kind, String newPassword, SettingsScreen2 screen) {
        this.currentPassword = currentPassword;
        this.kind = kind;
        this.newPassword = newPassword;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        new TextInputDialog(BaseApplication.instance.getString(R.string.password), false, null, null, 14)
                .buildDialog(this.screen.activity, null, new ValueCallback(this.currentPassword, 0, this.newPassword, this.screen));
        return UnitObject.instance;
    }
}
