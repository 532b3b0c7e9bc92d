package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The new-password field of the password change: asks for it and shows the form again with what
 * was typed (blank counts as none), keeping the current password and the confirmation. kind is the
 * form's field, 0 for the new password (the confirmation's action takes 1).
 */
public final class NewPasswordInputAction implements Action {
    public final SettingsScreen2 screen;
    public final String currentPassword;
    public final String confirmPassword;
    public final int kind;

    public NewPasswordInputAction(SettingsScreen2 screen, String currentPassword, String confirmPassword, int kind) {
        this.screen = screen;
        this.currentPassword = currentPassword;
        this.confirmPassword = confirmPassword;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UnaryFunction<String, UnitObject> onText = input -> {
            this.screen.showChangePasswordDialog(this.currentPassword, AppUtils.trimToNull(input), this.confirmPassword);
            return UnitObject.instance;
        };
        new TextInputDialog(BaseApplication.instance.getString(R.string.password), false, null, null, 14)
                .buildDialog(this.screen.activity, null, onText);
        return UnitObject.instance;
    }
}
