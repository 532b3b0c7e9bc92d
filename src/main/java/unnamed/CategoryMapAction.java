package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A row of the provider's category list (ItemEditor.showCategoryList): asks for the name that
 * the category is shown under, with the current one filled in; the answer goes into the edited
 * map (blank removes the mapping), the map is stored as the "name=value" pairs joined by commas
 * that showCategoryList reads, every provider is saved and the list opens again. kind is the
 * caller's tag.
 */
public final class CategoryMapAction implements Action<UnitObject> {
    public final String name;
    public final ItemEditor editor;
    public final List<String> options;
    public final Map<String, String> mapping;
    public final int kind;

    public CategoryMapAction(String name, ItemEditor editor, List<String> options, Map<String, String> mapping, int kind) {
        this.name = name;
        this.editor = editor;
        this.options = options;
        this.mapping = mapping;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        TextInputDialog dialog = new TextInputDialog(name, false, null, null, 30);
        TextInputDialog.setInputTextDefaults(dialog, mapping.get(name), 0);
        dialog.buildDialog(editor.activity, null, new UnaryFunction<String, UnitObject>() {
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
                editor.showCategoryList(options);
                return UnitObject.instance;
            }
        });
        return UnitObject.instance;
    }
}
