package unnamed;

/**
 * What a text prompt does when it is cancelled, by kind. Kind 5, the filter prompt of a
 * multi-select list (SwitchAction 4): the list is shown again with the filter it had before, as
 * TaskRouter 4 shows it with the text entered.
 */
public final class InputActions implements Action<UnitObject> {
    public final Object value;
    public final int kind;
    public final Object target;

    public InputActions(Object value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final UnitObject invoke() {
        switch (this.kind) {
            case 5:
                SelectionMenu.rebuild((SelectionMenu) this.target, (String) this.value, 2);
                return UnitObject.instance;
            default:
                throw new IllegalStateException("InputActions kind " + this.kind);
        }
    }
}
