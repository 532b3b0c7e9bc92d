package unnamed;

/**
 * A dialog whose content gets the plain background colour (BaseDialog.show sets it on the
 * content view); a dialog takes this kind by extending it.
 */
public abstract class PlainDialog extends BaseDialog {
    public PlainDialog(int themeResId) {
        super(themeResId);
    }
}
