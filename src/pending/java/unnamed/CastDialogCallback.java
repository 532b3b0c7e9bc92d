package unnamed;

/**
 * Runs when a provider added or renamed in the providers dialog (CastDialogHelper) has loaded: the
 * dialog lists the providers again, as after a rename.
 */
public final class CastDialogCallback implements Action<UnitObject> {
    public final CastDialogHelper helper;

    public CastDialogCallback(CastDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final UnitObject invoke() {
        helper.update();
        return UnitObject.instance;
    }
}
