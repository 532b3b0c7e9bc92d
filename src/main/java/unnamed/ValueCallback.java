/*
 * One-argument callback that forwards a string to a password dialog. Mode 0 targets a
 * SettingsScreen2 and passes the argument through AppUtils.trimToNull; any other mode targets a
 * PasswordPromptDialog and passes the argument with true.
 */
package unnamed;

public final class ValueCallback implements UnaryFunction {
    public final int mode;
    public final Object target;
    public final String key;
    public final String value;

    public ValueCallback(String key, int mode, String value, Object target) {
        this.mode = mode;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        // target is cast according to mode, so pairing a mode with the wrong target type throws
        // ClassCastException.
        switch (mode) {
            case 0:
                ((SettingsScreen2) target).showChangePasswordDialog(key, value, AppUtils.trimToNull((String) arg));
                return UnitObject.instance;
            default:
                ((PasswordPromptDialog) target).show(key, value, (String) arg, true);
                return UnitObject.instance;
        }
    }
}
