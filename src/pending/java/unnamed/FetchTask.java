package unnamed;

import java.util.Map;

/**
 * Prompts for the value of one map entry. Cancel reopens the menu, and confirm goes to
 * SaveCallback. Errors are logged, not thrown.
 */
public final class FetchTask implements Runnable {
    public final String key;
    public final ItemEditor editor;
    public final Map attributes;

    public FetchTask(ItemEditor editor, String str, Map map) {
        key = str;
        this.editor = editor;
        attributes = map;
    }

    @Override
    public final void run() {
        String value = key;
        try {
            TextInputDialog textInputDialog = new TextInputDialog(TextTable2.decode(2) + value + PromptSuffixStrings.decode(1), false, null, null, 30);
            ItemEditor itemEditor = editor;
            textInputDialog.buildDialog(itemEditor.activity, new RefreshAction(itemEditor), new SaveCallback(itemEditor, value, attributes));
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
