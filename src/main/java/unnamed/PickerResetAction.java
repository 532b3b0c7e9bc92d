package unnamed;

/**
 * What ValuePickerDialog runs when it closes without a choice (StateFunction kind 1, kind 0):
 * the settings screen of the activity context is shown again as it stands.
 */
public final class PickerResetAction implements Action<UnitObject> {
    public final ActivityContext context;
    public final int kind;

    public PickerResetAction(ActivityContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        ActivityHelper.refresh(context);
        return UnitObject.instance;
    }
}
