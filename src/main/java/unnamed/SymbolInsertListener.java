/*
 * Handles a click in the dialog's letter list by appending that entry to the search input, then
 * refreshing the dialog's results.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class SymbolInsertListener implements AdapterView.OnItemClickListener {
    public final SearchDialogPanel this$0;

    public SymbolInsertListener(SearchDialogPanel dialog) {
        this.this$0 = dialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SearchDialogPanel dialog = this.this$0;
        ArrayAdapter<String> adapter = dialog.letterAdapter;
        String item = (adapter == null ? null : adapter).getItem(position);

        // A null entry appends nothing.
        if (item == null) {
            item = "";
        }

        // The open-box symbol stands for a space.
        if (item.equals("\u2423")) {
            item = " ";
        }

        // Appends instead of replacing, so "ab" plus "c" gives "abc". updateResults then runs on
        // the new text.
        TextView textView = dialog.searchInput;
        (textView == null ? null : textView).setText(textView.getText() + item);
        dialog.updateResults(true);
    }
}
