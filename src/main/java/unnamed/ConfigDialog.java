package unnamed;

/**
 * A dialog whose window is never made transparent (BaseDialog.allowsTransparentWindow answers
 * false for it); a dialog takes this kind by extending it.
 */
public abstract class ConfigDialog extends BaseDialog {
    public ConfigDialog(int themeResId) {
        super(themeResId);
    }
}
