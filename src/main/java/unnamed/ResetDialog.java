package unnamed;

/**
 * The reset confirmation that ActionLambda 21 runs on: that action clears the stored choices and
 * caches and then runs onReset, what the dialog was given to do after a reset (null: nothing).
 */
public final class ResetDialog {
    public final Action<UnitObject> onReset;

    public ResetDialog(Action<UnitObject> onReset) {
        this.onReset = onReset;
    }
}
