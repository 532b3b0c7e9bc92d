/*
 * Handles a click in a dropdown's popup list: it resolves the clicked item, writes its converted
 * text into the DropdownView, forwards the click to the view's own item-click listener, and then
 * dismisses the popup. A negative position means the click carried no row, so the values are read
 * from the popup list's current selection while it is showing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownView dropdown;

    public DropdownItemClickListener(DropdownView dropdownView) {
        this.dropdown = dropdownView;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        long itemId;
        long selectedId;
        DropdownView dropdownView = this.dropdown;
        DropdownPopup dropdownPopup = dropdownView.popup;
        Object obj = null;
        // A non-negative position reads the item from the adapter; a negative one uses the popup's
        // selected item, or null when the popup is hidden.
        if (i < 0) {
            if (dropdownPopup.popupWindow.isShowing()) {
                obj = dropdownPopup.listView.getSelectedItem();
            }
        } else {
            obj = dropdownView.getAdapter().getItem(i);
        }
        CharSequence convertSelection = DropdownView.convertSelection(dropdownView, obj);
        dropdownView.setText(convertSelection, false);
        AdapterView.OnItemClickListener listener = dropdownView.getOnItemClickListener();
        if (listener != null) {
            // When the view or the position is unusable, the view, position and id all come from
            // the popup selection; with the popup closed they become null, -1 and Long.MIN_VALUE.
            if (view == null || i < 0) {
                if (dropdownPopup.popupWindow.isShowing()) {
                    view = dropdownPopup.listView.getSelectedView();
                } else {
                    view = null;
                }
                if (dropdownPopup.popupWindow.isShowing()) {
                    i = dropdownPopup.listView.getSelectedItemPosition();
                } else {
                    i = -1;
                }
                if (dropdownPopup.popupWindow.isShowing()) {
                    selectedId = dropdownPopup.listView.getSelectedItemId();
                } else {
                    selectedId = Long.MIN_VALUE;
                }
                itemId = selectedId;
            } else {
                itemId = j;
            }
            listener.onItemClick(dropdownPopup.listView, view, i, itemId);
        }
        // Dismissed last so the selection reads above still see the popup showing.
        dropdownPopup.dismiss();
    }
}
