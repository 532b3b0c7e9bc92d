package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The current-password field of the password change: asks for it and shows the form again with
 * what was typed (blank counts as none), keeping the new password and its confirmation.
 */
public final class OldPasswordInputAction implements Action {
    public final SettingsScreen2 screen;
    public final String newPassword;
    public final String confirmPassword;

    public OldPasswordInputAction(SettingsScreen2 screen, String newPassword, String confirmPassword) {
        this.screen = screen;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public final Object invoke() {
        UnaryFunction<String, UnitObject> onText = input -> {
            this.screen.showChangePasswordDialog(AppUtils.trimToNull(input), this.newPassword, this.confirmPassword);
            return UnitObject.instance;
        };
        new TextInputDialog(BaseApplication.instance.getString(R.string.password), false, null, null, 14)
                .buildDialog(this.screen.activity, null, onText);
        return UnitObject.instance;
    }
}
