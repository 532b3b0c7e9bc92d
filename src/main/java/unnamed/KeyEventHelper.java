package unnamed;

/**
 * Hands a ThemeDialog's key events on to the dialog's own (platform) dispatch; ThemeDialog's
 * dispatchKeyEvent goes through it.
 */
public final class KeyEventHelper {
    public final ThemeDialog dialog;

    public KeyEventHelper(ThemeDialog dialog) {
        this.dialog = dialog;
    }
}
