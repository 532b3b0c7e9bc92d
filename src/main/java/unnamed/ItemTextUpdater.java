package unnamed;

import android.widget.TextView;

/**
 * Shows a guide item's title in a text view, on the main thread: the recent channels of
 * PlayerSideMenu look up the programme on now in the background (DispatchLambda kind 6) and show
 * it under the channel's name, as the HUD shows an item (displayTitle).
 */
public final class ItemTextUpdater implements Runnable {
    public final ListItem item;
    public final TextView view;

    public ItemTextUpdater(ListItem item, TextView view) {
        this.item = item;
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            this.view.setText(this.item.displayTitle());
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}
