package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Sends an item out of the app through the system's share sheet (ACTION_SEND, as text): the item
 * and the chooser's title are the constructor's first two arguments (defaults says which were left
 * out). SettingsFunction kind 0 leaves both out, so nothing is sent then.
 */
public final class ItemSender {
    public final Object item;
    public final String title;

    public ItemSender(Object item, String title, int defaults) {
        this.item = (defaults & 1) != 0 ? null : item;
        this.title = (defaults & 2) != 0 ? null : title;
    }

    public void send(Activity activity) {
        if (item == null || activity == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(item));
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
