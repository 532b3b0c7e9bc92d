package unnamed;

/** The cancel action of the sign-in prompt's inputs: the prompt gives up and says so. */
public final class ConfirmListener implements Action<UnitObject> {
    public final PasswordPromptDialog dialog;
    public final int kind;

    public ConfirmListener(PasswordPromptDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        this.dialog.cancel();
        return UnitObject.instance;
    }
}
