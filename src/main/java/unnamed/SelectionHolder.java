package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The launcher items' saved placement and order that the item menus edit (SwitchTask4 kind 4,
 * ThunkRunner 11, TaskDispatcher2 10): one ChannelKey per item id, read from and written back to
 * SettingsDefaults2.launcherOrder in the form LauncherMenuController.show reads through
 * ChannelKey.KeyParser (entries split by OffsetTextReader.readText(2), fields id, enabled token and
 * order split by ResourceStrings2.getString(0)). update keeps an entry in memory; commit stores
 * them all. An entry with neither a placement nor an order is dropped.
 * SwitchTask5 14 also opens its provider-selection sheet on it: dismissOnBack is the sheet's back
 * behaviour, and onApply runs once SwitchAction 11 has stored the chosen providers.
 */
public final class SelectionHolder {
    public final Activity activity;
    public boolean dismissOnBack;
    public Action<UnitObject> onApply;
    public final LinkedHashMap<String, LauncherMenuController.ChannelKey> keys = new LinkedHashMap<>();

    public SelectionHolder(Activity activity) {
        this.activity = activity;
        String saved = AppUtils.trimToNull(SettingsDefaults2.launcherOrder.getString());
        if (saved != null) {
            Iterator iterator = StringUtils.split(saved, new String[]{OffsetTextReader.readText(2)}, 0, 6).iterator();
            while (iterator.hasNext()) {
                LauncherMenuController.ChannelKey key = LauncherMenuController.ChannelKey.KeyParser.parse((String) iterator.next());
                keys.put(key.channelId, key);
            }
        }
    }

    public final void update(LauncherMenuController.ChannelKey key) {
        if (key.enabled == null && key.order == null) {
            keys.remove(key.channelId);
        } else {
            keys.put(key.channelId, key);
        }
    }

    public final void commit() {
        String separator = ResourceStrings2.getString(0);
        List<String> entries = new ArrayList<>(keys.size());
        for (LauncherMenuController.ChannelKey key : keys.values()) {
            String enabled = key.enabled == null ? "" : key.enabled ? StringTable25.getString(1) : StringDecoderH.decode(0);
            entries.add(key.channelId + separator + enabled + separator + (key.order == null ? "" : String.valueOf(key.order)));
        }
        SettingsDefaults2.launcherOrder.set(ListUtils.joinToString(entries, OffsetTextReader.readText(2), null, null, null, 62));
    }
}
