package unnamed;

/**
 * The pick action of one row of ItemEditor's option-key sheet (DispatchTask2 kind 13): picking a
 * key other than the selected one stores it in the provider's attributes under the key that
 * ItemEditor reads it from (OptionKeyStrings 1), then saves, as the editor's other pickers do.
 */
public final class OptionKeyAction implements Action {
    public final String key;
    public final String selectedKey;
    public final ItemEditor editor;

    public OptionKeyAction(String key, String selectedKey, ItemEditor editor) {
        this.key = key;
        this.selectedKey = selectedKey;
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        if (!Objects2.areEqual(this.key, this.selectedKey)) {
            this.editor.config.attributes.put(OptionKeyStrings.decode(1), this.key);
            ItemEditor.runAndSave(null);
        }
        return UnitObject.instance;
    }
}
