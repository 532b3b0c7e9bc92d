/*
 * Action that reopens the editor's item sheet through showAddItemMenu and returns the unit object.
 */
package unnamed;

public final class RefreshAction implements Action {
    public final ItemEditor editor;

    public RefreshAction(ItemEditor editor) {
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        editor.showAddItemMenu();
        return UnitObject.instance;
    }
}
