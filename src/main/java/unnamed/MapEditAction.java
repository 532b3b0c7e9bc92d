package unnamed;

/**
 * The provider sheet's row that sums up the JSON map attribute (ItemEditor.buildMenu): opens the
 * list that edits that map (showAddItemMenu).
 */
public final class MapEditAction implements Action<UnitObject> {
    public final ItemEditor editor;
    public final int kind;

    public MapEditAction(ItemEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        editor.showAddItemMenu();
        return UnitObject.instance;
    }
}
