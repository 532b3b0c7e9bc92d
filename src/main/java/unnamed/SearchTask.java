/*
 * Opens the category multi-select for the edited provider from a list of found names. With an
 * empty list it only shows a nothing-found message. Otherwise it reads the currently stored
 * categories and builds a CategoryIndex over the names for the key and label mappers. It then
 * shows the dialog, passing RebuildAction to the builder and sending the result to ChangeCallback.
 */
package unnamed;

import static studio.daldefen.ottnavigator.BaseApplication.context;

import android.app.Activity;

import appnovatica.stbp.R;

import java.util.Collection;
import java.util.List;

public final class SearchTask implements Runnable {
    public final List list;
    public final ItemEditor editor;

    public SearchTask(ItemEditor editor, List list) {
        this.list = list;
        this.editor = editor;
    }

    @Override
    public final void run() {
        List items = list;
        ItemEditor itemEditor = editor;
        ProviderRegistry.ProviderEntry entry = itemEditor.config;
        try {
            if (items.isEmpty()) {
                UiUtils.showMessage(UiUtils.INSTANCE, itemEditor.activity, context.getString(R.string.error_search_nothing_found));
                return;
            }

            String currentValue = entry.attributes.get(ResourceStrings2.getString(3));
            List existing;
            // A missing attribute means no stored categories, which gives an empty list.
            if (currentValue != null) {
                existing = ProviderRegistry.splitList(currentValue);
            } else {
                existing = EmptyList.INSTANCE;
            }

            CategoryIndex.Builder index = CategoryIndex.create((Collection) items, new ActionInvoker(1), EmptyAttributes.INSTANCE);

            Activity activity = itemEditor.activity;
            String title = context.getString(R.string.cfg_channel_manager_categories) + PrefixStrings.decode(0) + entry.name + SuffixStrings.decode(0);

            MultiSelectDialogBuilder dialogBuilder = new MultiSelectDialogBuilder<>(
                    activity,
                    items,
                    title,
                    new RebuildAction(itemEditor),
                    new KeyMapper(index),
                    new LabelMapper(index),
                    IdentityMapper.INSTANCE
            );

            Collection existingItems = (Collection) existing;
            // With nothing stored, every found name starts selected, and ChangeCallback then
            // treats a full selection as clearing the attribute.
            dialogBuilder.showDialog(existingItems.isEmpty() ? items : existingItems,
                    new ChangeCallback(existing, itemEditor, items));
        } catch (Exception ex) {
            TaskUtils.logError(ex, null);
        }
    }
}
