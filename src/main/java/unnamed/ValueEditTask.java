package unnamed;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The provider sheet's limit row (ItemEditor.buildMenu): asks for the value with the shown one
 * (stored, else the handler's default) filled in, stores what is entered under the row's key
 * (blank removes it), saves every provider and rebuilds the sheet, as TextFieldClickAction does.
 */
public final class ValueEditTask implements Action<UnitObject> {
    public final String value;
    public final int kind;
    public final ItemEditor editor;

    public ValueEditTask(String value, int kind, ItemEditor editor) {
        this.value = value;
        this.kind = kind;
        this.editor = editor;
    }

    @Override
    public UnitObject invoke() {
        final ItemEditor editor = this.editor;
        TextInputDialog dialog = new TextInputDialog(BaseApplication.context.getString(NPFog.d(2138595985)), false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, value, 0);
        dialog.buildDialog(editor.activity, null, new UnaryFunction<String, UnitObject>() {
            @Override
            public UnitObject invoke(String text) {
                editor.config.attributes.put(ValueKeyStrings.decode(3), AppUtils.trimToNull(text));
                ItemEditor.runAndSave(null);
                editor.buildMenu();
                return UnitObject.instance;
            }
        });
        return UnitObject.instance;
    }
}
