package unnamed;

/**
 * The close button of a loading dialog (kind 10, ContentLoader): closes the dialog.
 */
public final class LoadingDialogCloseAction implements Action<UnitObject> {
    public final int kind;
    public final BaseDialog owner;

    public LoadingDialogCloseAction(int kind, BaseDialog owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final UnitObject invoke() {
        this.owner.dismissDialog();
        return UnitObject.instance;
    }
}
