package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * The home screen's category overrides, a list of entries (first may be null, second may not, as
 * DispatchFunction kind 11 compares them); removing one refreshes the home categories
 * (ActionLambda's default kind). Stored in the settings' preferences under "category_overrides"
 * as a JSON array of [first, second] pairs (the plainest form; the tree names none).
 */
public final class CategoryOverrides {
    private static final String KEY = "category_overrides";

    private CategoryOverrides() {
    }

    public static final class Entry {
        public final String first;
        public final String second;

        public Entry(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(studio.daldefen.ottnavigator.BaseApplication.instance);
    }

    public static synchronized ArrayList<Entry> load() {
        ArrayList<Entry> list = new ArrayList<>();
        String stored = prefs().getString(KEY, null);
        if (stored == null) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONArray pair = array.getJSONArray(i);
                list.add(new Entry(pair.isNull(0) ? null : pair.getString(0), pair.getString(1)));
            }
        } catch (JSONException e) {
            TaskUtils.logError(e, null);
        }
        return list;
    }

    public static synchronized void save(ArrayList<Entry> list) {
        JSONArray array = new JSONArray();
        for (Entry entry : list) {
            JSONArray pair = new JSONArray();
            pair.put(entry.first == null ? org.json.JSONObject.NULL : entry.first);
            pair.put(entry.second);
            array.put(pair);
        }
        prefs().edit().putString(KEY, array.toString()).apply();
    }

}
