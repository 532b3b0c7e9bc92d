package unnamed;

/**
 * A provider's text field row (ItemEditor.addTextField): asks for the text with the stored value
 * filled in, stores what is entered (blank removes the attribute), saves every provider and
 * rebuilds the sheet so the row shows it.
 */
public final class TextFieldClickAction implements Action<UnitObject> {
    public final String label;
    public final ItemEditor editor;
    public final String key;
    public final int kind;

    public TextFieldClickAction(String label, ItemEditor editor, String key, int kind) {
        this.label = label;
        this.editor = editor;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        final ItemEditor editor = this.editor;
        final String key = this.key;
        TextInputDialog dialog = new TextInputDialog(label, false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, editor.config.attributes.get(key), 0);
        dialog.buildDialog(editor.activity, null, new UnaryFunction<String, UnitObject>() {
            @Override
            public UnitObject invoke(String text) {
                editor.config.attributes.put(key, AppUtils.trimToNull(text));
                ItemEditor.runAndSave(null);
                editor.buildMenu();
                return UnitObject.instance;
            }
        });
        return UnitObject.instance;
    }
}
