/*
 * Handles key presses on a search results panel. On key down, DPAD left resets, DPAD right
 * schedules a task over the result list, and MENU binds the selected item, while held confirm keys
 * rebind the selection. Key-up events and other keys return false, so the view handles them.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class SearchResultKeyListener implements View.OnKeyListener {

    public final SearchResultsPanel.ResultsHolder keyBinding;
    public final SearchResultsPanel owner;

    public SearchResultKeyListener(SearchResultsPanel.ResultsHolder holder, SearchResultsPanel panel) {
        keyBinding = holder;
        owner = panel;
    }

    public boolean onKey(View view, int key, KeyEvent event) {
        SearchResultsPanel owner = this.owner;
        BaseItemBinder<RecyclerView.ViewHolder, Object> callbacks = owner.callbacks;

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            SearchResultsPanel.ResultsHolder holder = keyBinding;
            // Repeat counts 1, 4 and 7 pass the modulo test; 2, 3, 5 and 6 return false.
            if (event.getRepeatCount() > 0) {
                // While a key is held, only every third repeat of a confirm key acts
                if (event.getRepeatCount() % 3 != 1 || !KeyCodes.confirmKeys.contains(key)) {
                    return false;
                }
                DpadListController<Object> items = holder.resultsList;
                Object obj = items.getSelectedItem();
                // With no selection the code falls through to return true, so the held key is
                // consumed anyway.
                if (obj != null) {
                    callbacks.bindItem(obj);
                    return true;
                }
            } else {
                // DPAD left
                if (key == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // When this pref reads true, both side keys return false and the view handles
                    // them normally.
                    if (Prefs.disableSideKeys.get(true)) {
                        return false;
                    }
                    callbacks.reset();
                    return true;
                }
                // DPAD right
                if (key == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (Prefs.disableSideKeys.get(true)) {
                        return false;
                    }

                    // The list is read from the panel's holder rather than keyBinding and handed,
                    // with the panel, to TaskUtils.schedule2.
                    DpadListController<Object> items = owner.holder.resultsList;
                    List<Object> list = items.getItems();
                    TaskUtils.schedule2(new IndexedRunnable(list, 7, owner));
                    return true;
                }
                // Menu key
                if (key != KeyEvent.KEYCODE_MENU) {
                    return false;
                }
                DpadListController<Object> items = holder.resultsList;
                Object obj = items.getSelectedItem();
                if (obj != null) {
                    callbacks.bindItem(obj);
                }
            }
            return true;
        }
        return false;
    }
}
