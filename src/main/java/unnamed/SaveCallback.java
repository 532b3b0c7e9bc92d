/*
 * Receives the text entered in FetchTask's dialog and stores it under key in the editor's JSON
 * item map, saving every provider afterwards. The item sheet is reopened in both outcomes.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SaveCallback implements UnaryFunction {
    public final ItemEditor editor;
    public final Map<String, String> attributes;
    public final String key;

    public SaveCallback(ItemEditor editor, String str, Map map) {
        this.editor = editor;
        attributes = map;
        key = str;
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        ItemEditor itemEditor = editor;
        String trimToNull = AppUtils.trimToNull(str);
        // Input that trimToNull turns into null changes nothing and just reopens the sheet.
        if (trimToNull == null) {
            itemEditor.showAddItemMenu();
        } else {
            // A copy is edited, so the passed map stays untouched, and an existing key is
            // overwritten. For example, {a=1} with key b and input 2 becomes {"a":"1","b":"2"}.
            Map mutableMap = new LinkedHashMap<>(attributes);
            mutableMap.put(key, trimToNull);
            itemEditor.config.attributes.put(ShuffledTextReader.readText(2), new JSONObject(mutableMap).toString());
            Prefs.INSTANCE.getClass();
            ProviderRegistry.encryptAndSave(PrefKeys.store(), ProviderRegistry.toJson(ProviderRegistry.allProviders));
            itemEditor.showAddItemMenu();
        }

        return UnitObject.instance;
    }
}
