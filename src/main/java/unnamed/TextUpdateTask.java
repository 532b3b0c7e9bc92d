/*
 * Sets a text view to a list item's program title unless the item reports itself stale; any
 * exception is logged instead of escaping run.
 */
package unnamed;

import android.widget.TextView;

public final class TextUpdateTask implements Runnable {
    public final ListItem model;
    public final TextView view;

    public TextUpdateTask(ListItem model, TextView view) {
        this.model = model;
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            if (!this.model.isStale()) {
                this.view.setText(this.model.program.title);
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
