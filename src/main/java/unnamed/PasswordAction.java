package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The "protect with a password" tick of ActivityBackupMenu's backup sheet: asks for the password
 * and shows the sheet again (with the same restore flag) holding what was typed; a blank entry
 * leaves the backup without a password. The options arrive twice (the tick reads one copy).
 */
public final class PasswordAction implements Action {
    public final BackupOptions options;
    public final ActivityBackupMenu menu;
    public final boolean restore;
    public final BackupOptions checked;

    public PasswordAction(BackupOptions options, ActivityBackupMenu menu, boolean restore, BackupOptions checked) {
        this.options = options;
        this.menu = menu;
        this.restore = restore;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        UnaryFunction<String, UnitObject> onText = input -> {
            this.options.password = AppUtils.trimToNull(input);
            this.menu.showBackupMenu(this.restore, this.options);
            return UnitObject.instance;
        };
        new TextInputDialog(BaseApplication.instance.getString(R.string.password), false, null, null, 14)
                .buildDialog(this.menu.activity, null, onText);
        return UnitObject.instance;
    }
}
