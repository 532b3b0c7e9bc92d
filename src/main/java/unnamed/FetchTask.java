/*
 * Serves two uses, chosen by the constructor. Built with an editor, run() opens a text dialog
 * whose prompt includes key and hands RefreshAction and SaveCallback to it, so a submitted value
 * is stored under key in the editor's JSON item map. Built with a callback, invoke() reports an
 * IOException to that callback and returns the unit object.
 */
package unnamed;

import java.util.Map;

public final class FetchTask implements Runnable, Action {
    public final String key;
    public final ItemEditor editor;
    public final Map attributes;

    public FetchTask(ItemEditor editor, String str, Map map) {
        key = str;
        this.editor = editor;
        attributes = map;
        // callback is final, so this constructor must set it; with null, invoke does nothing but
        // return.
        callback = null;
    }

    /**
     * Kind 0 (SwitchTask2): fetches what the signed-in account keeps under key for callback. The
     * account server is the licence server's: its stand-in refuses, so callback hears a failure.
     */
    public final ResultCallback callback;

    /**
     * Leaves editor and attributes null; only invoke uses what this constructor sets.
     */
    public FetchTask(String key, int kind, ResultCallback callback) {
        this.key = key;
        this.editor = null;
        this.attributes = null;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // With a callback present, every call reports an IOException through onFailure. The unit
        // object is returned either way.
        if (callback != null) {
            callback.onFailure(new java.io.IOException("the account server refused"));
        }
        return UnitObject.instance;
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
