package unnamed;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The provider sheet's time row (ItemEditor.buildMenu), as ValueEditTask edits the limit row: asks
 * for the value with the stored one filled in, stores what is entered under the row's key (blank
 * removes it), saves every provider and rebuilds the sheet. timeout is the stored value as the row
 * shows it (null when none is set).
 */
public final class TimeoutEditAction implements Action<UnitObject> {
    public final ItemEditor editor;
    public final int kind;
    public final TimeoutMs timeout;

    public TimeoutEditAction(ItemEditor editor, int kind, TimeoutMs timeout) {
        this.editor = editor;
        this.kind = kind;
        this.timeout = timeout;
    }

    @Override
    public UnitObject invoke() {
        final ItemEditor editor = this.editor;
        String stored = editor.config.attributes.get(TimeKeyStrings.decode(3));
        TextInputDialog dialog = new TextInputDialog(BaseApplication.context.getString(NPFog.d(2138595368)), false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, stored, 0);
        dialog.buildDialog(editor.activity, null, new UnaryFunction<String, UnitObject>() {
            @Override
            public UnitObject invoke(String text) {
                editor.config.attributes.put(TimeKeyStrings.decode(3), AppUtils.trimToNull(text));
                ItemEditor.runAndSave(null);
                editor.buildMenu();
                return UnitObject.instance;
            }
        });
        return UnitObject.instance;
    }
}
