package unnamed;

import android.app.Activity;
import android.content.Intent;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Sends an item out of the app through the system's share sheet (ACTION_SEND, as text): the item
 * and the chooser's title are the constructor's first two arguments (defaults says which were left
 * out). SettingsFunction kind 0 leaves both out: the app's store link is shared then.
 */
public final class ItemSender {
    public final Object item;
    public final String title;

    public ItemSender(Object item, String title, int defaults) {
        this.item = (defaults & 1) != 0 ? null : item;
        this.title = (defaults & 2) != 0 ? null : title;
    }

    public void send(Activity activity) {
        if (activity == null) {
            return;
        }
        if (item == null) {
            // Nothing given (the settings' share entry, SettingsFunction kind 0): the app's own
            // store link, through its share action (TaskDispatcher2 kind 0).
            new TaskDispatcher2(activity, 0, BaseApplication.instance).invoke();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, String.valueOf(item));
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
