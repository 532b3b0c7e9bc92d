package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * The answer of a provider category's name dialog (SwitchTask4 kind 2, kind 1 here), as
 * CategoryMapAction takes it: the typed name goes into the edited map (blank removes the
 * mapping), the map is stored as the "name=value" pairs joined by commas that
 * ItemEditor.showCategoryList reads, and every provider is saved. The dialog's other action
 * (SwitchTask2 8) opens the list again.
 */
public final class InputResultTask implements UnaryFunction<String, UnitObject> {
    public final Map<String, String> mapping;
    public final String name;
    public final ItemEditor editor;
    public final int kind;

    public InputResultTask(Map<String, String> mapping, String name, ItemEditor editor, int kind) {
        this.mapping = mapping;
        this.name = name;
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke(String text) {
        String value = AppUtils.trimToNull(text);
        if (value == null) {
            mapping.remove(name);
        } else {
            mapping.put(name, value);
        }
        ArrayList<String> pairs = new ArrayList<>(mapping.size());
        for (Map.Entry<String, String> entry : mapping.entrySet()) {
            pairs.add(entry.getKey() + "=" + entry.getValue());
        }
        String joined = String.join(",", pairs);
        editor.config.attributes.put(CategoryMapKeyStrings.decode(2), joined.isEmpty() ? null : joined);
        ItemEditor.runAndSave(null);
        return UnitObject.instance;
    }
}
