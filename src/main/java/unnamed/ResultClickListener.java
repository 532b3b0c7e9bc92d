package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * A click on a SearchDialogPanel's result list: closes the dialog and hands the value of the
 * first item with the clicked name to the panel's selection callback.
 */
public final class ResultClickListener implements AdapterView.OnItemClickListener {
    public final SearchDialogPanel<?> panel;
    public final Dialog dialog;

    public ResultClickListener(SearchDialogPanel<?> panel, Dialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String name = this.panel.resultAdapter.getItem(position);
        for (KotlinPair<String, ?> item : this.panel.items) {
            if (Objects2.equals(item.first, name)) {
                this.dialog.dismiss();
                ((UnaryFunction) this.panel.onSelected).invoke(item.second);
                return;
            }
        }
    }
}
