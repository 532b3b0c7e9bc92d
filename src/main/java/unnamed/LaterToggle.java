package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The programme card's "later" button (ProgrammeDetailDialog.updateButtons): marks the focused
 * airing for later, or clears the mark when it is marked (selected), then reloads the card. The
 * tree names no store for the marks, so they are kept in the default preferences under
 * "later_toggle" as a string set of airing keys (channel id and start, "channel/start").
 */
public final class LaterToggle implements Action {
    static final String KEY = "later_toggle";

    public final ProgrammeDetailDialog dialog;
    public final int index;
    public final boolean selected;

    public LaterToggle(ProgrammeDetailDialog dialog, int index, boolean selected) {
        this.dialog = dialog;
        this.index = index;
        this.selected = selected;
    }

    /** The key an airing is marked under: its channel id and start, "channel/start". */
    public static String keyOf(ArchiveData data, int record) {
        return data.channelIdAt(record) + "/" + data.startAt(record);
    }

    /** The keys of the airings marked for later. */
    public static Set<String> marked() {
        return new HashSet<>(Prefs.store().getStringSet(KEY, new HashSet<>()));
    }

    @Override
    public Object invoke() {
        ArchiveIndex snapshot = dialog.snapshot;
        if (snapshot != null) {
            String key = keyOf(snapshot.data, index);
            Set<String> keys = marked();
            if (selected) {
                keys.remove(key);
            } else {
                keys.add(key);
            }
            SharedPreferences.Editor editor = Prefs.store().edit();
            editor.putStringSet(KEY, keys).apply();
        }
        dialog.requestLoad();
        return UnitObject.instance;
    }
}
