package unnamed;

/** A group of the guide's group menu (kind 4): choosing it shows that group's channels. */
public final class GroupSelectAction implements Action<UnitObject> {
    public final GuideDialog dialog;
    public final int kind;
    public final Category category;

    public GroupSelectAction(GuideDialog dialog, int kind, Category category) {
        this.dialog = dialog;
        this.kind = kind;
        this.category = category;
    }

    @Override
    public final UnitObject invoke() {
        dialog.selectGroup(category, null);
        return UnitObject.instance;
    }
}
