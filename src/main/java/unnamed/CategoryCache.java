package unnamed;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached entries of VOD titles (DispatchTask10 kind 14 drops an item's entries): each entry is
 * a title's key and the parts of its etag. The tree names no storage, so the list is kept in the
 * default preferences under "category_cache" as a JSON array of {"key", "parts"}.
 */
public final class CategoryCache {
    static final String KEY = "category_cache";

    private CategoryCache() {
    }

    public static final class Entry {
        public final String key;
        public final List<String> parts;

        public Entry(String key, List<String> parts) {
            this.key = key;
            this.parts = parts;
        }
    }

    public static synchronized ArrayList<Entry> loadEntries() {
        ArrayList<Entry> entries = new ArrayList<>();
        String raw = Prefs.store().getString(KEY, null);
        if (raw == null) {
            return entries;
        }
        try {
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                JSONArray partArray = object.optJSONArray("parts");
                ArrayList<String> parts = new ArrayList<>();
                if (partArray != null) {
                    for (int j = 0; j < partArray.length(); j++) {
                        parts.add(partArray.getString(j));
                    }
                }
                entries.add(new Entry(object.isNull("key") ? null : object.getString("key"), parts));
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return entries;
    }

    public static synchronized void saveEntries(List<?> entries) {
        JSONArray array = new JSONArray();
        try {
            for (Object element : entries) {
                Entry entry = (Entry) element;
                JSONObject object = new JSONObject();
                object.put("key", entry.key == null ? JSONObject.NULL : entry.key);
                object.put("parts", new JSONArray(entry.parts == null ? new ArrayList<String>() : entry.parts));
                array.put(object);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferences.Editor editor = Prefs.store().edit();
        editor.putString(KEY, array.toString()).apply();
    }
}
