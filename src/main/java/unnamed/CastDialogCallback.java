package unnamed;

/** Runs once a provider added from the cast dialog (AdShowTask) has loaded: the dialog lists its providers again. */
public final class CastDialogCallback implements Action<UnitObject> {
    public final CastDialogHelper helper;

    public CastDialogCallback(CastDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final UnitObject invoke() {
        this.helper.update();
        return UnitObject.instance;
    }
}
