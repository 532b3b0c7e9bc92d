/*
 * Action that rebuilds and shows the editor's main settings sheet and returns the unit object.
 */
package unnamed;

public final class RebuildAction implements Action {
    public final ItemEditor editor;

    public RebuildAction(ItemEditor editor) {
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        editor.buildMenu();
        return UnitObject.instance;
    }
}
