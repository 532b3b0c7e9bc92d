package unnamed;

/**
 * A dialog whose dismissal can be asked for (ClickAction kind 2 sets dismissRequested before it
 * dismisses the dialog, so code that runs while it closes sees the request).
 */
public abstract class WatchDialogHost extends BaseDialog {
    /** Set when the dialog was asked to close. */
    public boolean dismissRequested;

    protected WatchDialogHost(int themeResId) {
        super(themeResId);
    }
}
