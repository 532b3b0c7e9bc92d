package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Home screen's own settings (HomeCategoryCache.readFilterSettings / saveFilterSettings):
 * enabledValues are the item keys pinned to Home (the details menu's toggle, MediaDetailsMenus
 * .isInFavorites; a pinned item's row is "pin:" + key), hidden the row keys the user hid, groups
 * the saved order of the rows. Instances are not changed: each with/build gives a new one.
 * Stored as one JSON object with the three lists under their field names (the tree names no key).
 */
public final class PinnedState {
    public final List<String> enabledValues;
    public final Set<String> hidden;
    public final List<String> groups;

    public PinnedState(List<String> enabledValues, Set<String> hidden, List<String> groups) {
        this.enabledValues = Collections.unmodifiableList(new ArrayList<>(enabledValues));
        this.hidden = Collections.unmodifiableSet(new LinkedHashSet<>(hidden));
        this.groups = Collections.unmodifiableList(new ArrayList<>(groups));
    }

    /** key pinned (enabled) or unpinned; a newly pinned key goes last. */
    public final PinnedState withFilter(String key, boolean enabled) {
        ArrayList<String> values = new ArrayList<>(enabledValues);
        values.remove(key);
        if (enabled) {
            values.add(key);
        }
        return new PinnedState(values, hidden, groups);
    }

    /**
     * The pinned keys in the order their rows ("pin:" + key) take in rows (the Home rows' keys);
     * pinned keys without a row there keep their place after them.
     */
    public final List<String> withList(List rows) {
        ArrayList<String> ordered = new ArrayList<>(enabledValues.size());
        for (Object row : rows) {
            String rowKey = (String) row;
            if (rowKey != null && rowKey.startsWith("pin:")) {
                String key = rowKey.substring(4);
                if (enabledValues.contains(key) && !ordered.contains(key)) {
                    ordered.add(key);
                }
            }
        }
        for (String key : enabledValues) {
            if (!ordered.contains(key)) {
                ordered.add(key);
            }
        }
        return ordered;
    }

    /**
     * The rows (the Home rows' keys) with key moved by step places (1: one down), kept as the
     * saved order; the pinned keys follow it.
     */
    public final PinnedState build(int step, String key, List rows) {
        ArrayList<String> order = new ArrayList<>(rows.size());
        for (Object row : rows) {
            order.add((String) row);
        }
        int from = order.indexOf(key);
        if (from >= 0) {
            int to = Math.max(0, Math.min(order.size() - 1, from + step));
            order.remove(from);
            order.add(to, key);
        }
        return new PinnedState(withList(order), hidden, order);
    }

    public final String toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("enabledValues", new JSONArray(enabledValues));
            object.put("hidden", new JSONArray(hidden));
            object.put("groups", new JSONArray(groups));
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stored settings; nothing stored, or text that isn't such an object, gives empty ones. */
    public static PinnedState fromJson(String text) {
        ArrayList<String> enabled = new ArrayList<>();
        LinkedHashSet<String> hidden = new LinkedHashSet<>();
        ArrayList<String> groups = new ArrayList<>();
        if (text != null && !text.isEmpty()) {
            try {
                JSONObject object = new JSONObject(text);
                readStrings(object.optJSONArray("enabledValues"), enabled);
                readStrings(object.optJSONArray("hidden"), hidden);
                readStrings(object.optJSONArray("groups"), groups);
            } catch (JSONException e) {
                TaskUtils.logError(e, null);
            }
        }
        return new PinnedState(enabled, hidden, groups);
    }

    private static void readStrings(JSONArray array, java.util.Collection<String> into) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            String value = array.optString(i, null);
            if (value != null) {
                into.add(value);
            }
        }
    }
}
