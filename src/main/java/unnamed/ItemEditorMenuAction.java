/*
 * Deferred call on an item editor, chosen by kind when invoked.
 */
package unnamed;

public final class ItemEditorMenuAction implements Action {

    public final int kind;
    public final ItemEditor editor;

    public ItemEditorMenuAction(ItemEditor itemEditor, int kind) {
        this.kind = kind;
        this.editor = itemEditor;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ItemEditor itemEditor = this.editor;
        // Kind 0 shows the add-item menu; every other kind rebuilds the menu, and both return the
        // Unit instance.
        switch (i) {
            case 0:
                itemEditor.showAddItemMenu();
                return UnitObject.instance;
            default:
                itemEditor.buildMenu();
                return UnitObject.instance;
        }
    }
}
