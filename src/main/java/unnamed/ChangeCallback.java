/*
 * Applies the result of the category multi-select dialog that SearchTask opens for the edited
 * provider. invoke receives the selected names and compares them with the names stored before
 * (original) and with every offered name (all). It then clears the stored list, rewrites it, or
 * leaves it as is, and returns to one of ItemEditor's sheets.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ChangeCallback implements BinaryFunction {
    public final List<String> original;
    public final ItemEditor editor;
    public final List<String> all;

    public ChangeCallback(List<String> list, ItemEditor editor, List<String> list2) {
        original = list;
        this.editor = editor;
        all = list2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Collection selected = (Collection) o;
        List<String> list = original;
        ItemEditor itemEditor = editor;
        // The set comparison ignores order and duplicates, so original [A,B] with selection [B,A]
        // counts as unchanged, as does an empty selection; both just rebuild the menu.
        if (!selected.isEmpty() && !CollectionUtils.toSet((Iterable) list).equals(CollectionUtils.toSet((Iterable) selected))) {
            // Selecting every offered name (e.g. 5 of 5) stores null under the category key rather
            // than the full list. When nothing was stored before, the menu is simply rebuilt.
            if (selected.size() == all.size()) {
                itemEditor.config.attributes.put(ResourceStrings2.getString(3), null);
                Prefs.INSTANCE.getClass();
                ProviderRegistry.encryptAndSave(PrefKeys.store(), ProviderRegistry.toJson(ProviderRegistry.allProviders));
                if (list.isEmpty()) {
                    itemEditor.buildMenu();
                } else {
                    ItemEditor.showCategoryList$reload(itemEditor);
                }
            } else {
                ItemEditor.runAndSave(new NamesJoinTask(itemEditor, selected));
                ItemEditor.showCategoryList$reload(itemEditor);
            }
        } else {
            itemEditor.buildMenu();
        }
        return UnitObject.instance;
    }
}
