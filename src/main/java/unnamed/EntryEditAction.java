package unnamed;

import java.util.Map;

/**
 * A row of the provider's JSON map (ItemEditor.showAddItemMenu): asks for the entry's value with
 * the stored one filled in, as FetchTask asks for a new key's; cancel reopens the list and confirm
 * stores the value through SaveCallback.
 */
public final class EntryEditAction implements Action<UnitObject> {
    public final Map map;
    public final ItemEditor editor;
    public final Map.Entry entry;
    public final int kind;

    public EntryEditAction(Map map, ItemEditor editor, Map.Entry entry, int kind) {
        this.map = map;
        this.editor = editor;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        String key = (String) entry.getKey();
        TextInputDialog dialog = new TextInputDialog(TextTable2.decode(2) + key + PromptSuffixStrings.decode(1), false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, (String) entry.getValue(), 0);
        dialog.buildDialog(editor.activity, new RefreshAction(editor), new SaveCallback(editor, key, map));
        return UnitObject.instance;
    }
}
