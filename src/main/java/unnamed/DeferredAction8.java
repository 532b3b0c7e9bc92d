/*
 * Runs one of two deferred actions on an ItemEditor, chosen by kind: 0 calls apply() at once, and
 * any other kind schedules a task on the editor with a ResultHolder built from the editor's
 * activity; both return the Unit instance.
 */
package unnamed;

public final class DeferredAction8 implements Action {
    public final int kind;
    public final ItemEditor editor;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final ItemEditor playlistItemEditor = this.editor;
                playlistItemEditor.apply();
                return UnitObject.instance;
            }
            default: {
                final ResultHolder result = new ResultHolder(this.editor.activity);
                TaskUtils.schedule2(new TaskInvoker2(this.editor, 12, result));
                return UnitObject.instance;
            }
        }
    }

    public DeferredAction8(final ItemEditor editor, final int kind) {
        this.kind = kind;
        this.editor = editor;
    }
}
