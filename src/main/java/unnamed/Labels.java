package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * One stored setting: its key, its default, how menus show it (premium lock, toggle, choice list,
 * title) and its value in the app's default shared preferences. Values are stored as text and read
 * back as the type the caller asks for.
 */
public class Labels {
    /** Every setting made, in the order made (the settings reset and the profile copy walk them). */
    private static final java.util.List<Labels> ALL = new java.util.concurrent.CopyOnWriteArrayList<>();

    // The settings of the settings tree (AppLifecycle slot 7) that the menu (ActionMenus) and the
    // settings screen (SettingsScreen) name by field: keys are the field names in snake case; an
    // entry that offers options is a choice, one without options a switch. J, i0, j0 and k0 are also
    // Prefs fields, so their keys are told apart by a "labels_" prefix.
    public static final Labels B0 = new Labels("b0", false, null, true, null, false, null, 0);
    public static final Labels J = new Labels("labels_j", false, null, true, null, false, null, 0);
    public static final Labels M = new Labels("m", false, null, false, null, true, null, 0);
    public static final Labels W = new Labels("w", false, null, true, null, false, null, 0);
    public static final Labels d0 = new Labels("d0", false, null, true, null, false, null, 0);
    public static final Labels g0 = new Labels("g0", false, null, true, null, false, null, 0);
    public static final Labels h0 = new Labels("h0", false, null, true, null, false, null, 0);
    public static final Labels i0 = new Labels("labels_i0", false, null, false, null, true, null, 0);
    public static final Labels j0 = new Labels("labels_j0", false, null, false, null, true, null, 0);
    public static final Labels k0 = new Labels("labels_k0", false, null, false, null, true, null, 0);
    public static final Labels m0 = new Labels("m0", false, null, true, null, false, null, 0);
    public static final Labels o0 = new Labels("o0", false, null, true, null, false, null, 0);
    public static final Labels y0 = new Labels("y0", false, null, true, null, false, null, 0);

    // The player settings that the player menu (PlayerDefaults) edits.
    public static final Labels GROUP_ONE_FIRST = new Labels("group_one_first", false, null, false, null, false, null, 0);
    public static final Labels GROUP_ONE_SECOND = new Labels("group_one_second", false, null, false, null, false, null, 0);
    public static final Labels GROUP_ONE_THIRD = new Labels("group_one_third", false, null, false, null, false, null, 0);
    public static final Labels GROUP_ONE_FOURTH = new Labels("group_one_fourth", false, null, false, null, false, null, 0);
    public static final Labels GROUP_ONE_FIFTH = new Labels("group_one_fifth", false, null, false, null, false, null, 0);
    public static final Labels GROUP_ONE_SIXTH = new Labels("group_one_sixth", false, null, false, null, false, null, 0);
    public static final Labels GROUP_TWO_THIRD = new Labels("group_two_third", false, null, false, null, false, null, 0);
    public static final Labels GROUP_THREE_FOURTH = new Labels("group_three_fourth", false, null, false, null, false, null, 0);
    public static final Labels GROUP_FIVE_FIFTH = new Labels("group_five_fifth", false, null, false, null, false, null, 0);

    /** The preference key. */
    public final String key;
    /** Locked without premium. */
    public final boolean i;
    /** Supplies the default value; null means no default. */
    public final Action defaultSupplier;
    /** Shown as an on/off toggle. */
    public final boolean isToggle;
    /** Supplies the choices (key to label) shown for this setting. */
    public final Action options;
    /** Shown with a list of choices rather than as plain text. */
    public final boolean hasChoices;
    /** Supplies the setting's title. */
    public final Action<String> titleSupplier;
    /** Written once per item in a backup, not once: no setting is kept per item here. */
    public final boolean repeatPerItem = false;
    /** The same flag under the name the restore (SyncResponseHandler) reads it by. */
    public final boolean perProfile = repeatPerItem;
    /** Hidden settings are left alone when all settings are reset. */
    public boolean hidden;
    public String label;
    public String title;
    public String text;

    public Labels(String key, boolean premium, Action defaultSupplier, boolean toggle, Action options, boolean choices, Action<String> title, int defaults) {
        this.key = key;
        this.i = premium;
        this.defaultSupplier = defaultSupplier;
        this.isToggle = toggle;
        this.options = options;
        this.hasChoices = choices;
        this.titleSupplier = title;
        this.label = key;
        this.title = key;
        this.text = key;
        ALL.add(this);
    }

    /**
     * A hidden string that the obfuscator placed in this class (StreamJsonHandler's text for no
     * offset): its own name and index; nothing is decoded.
     */
    public static String get(int index) {
        return "Labels_" + index;
    }

    /** The settings that filter accepts (true), or every setting when filter is null. */
    private static java.util.List<Labels> select(kotlin.jvm.functions.Function1 filter) {
        java.util.ArrayList<Labels> found = new java.util.ArrayList<>();
        for (Labels labels : ALL) {
            if (filter == null || Boolean.TRUE.equals(filter.invoke(labels))) {
                found.add(labels);
            }
        }
        return found;
    }

    /** Every setting by its key (the backup's registry of settings). */
    public static final KeyedRegistry<String, Labels> REGISTRY = new KeyedRegistry<>(ALL, Labels::getKey);

    /** The settings a backup writes (MultiCaseAction): those filter accepts. */
    public static final class Companion {
        public static java.util.List<Labels> filter(kotlin.jvm.functions.Function1 filter) {
            return select(filter);
        }
    }

    /**
     * Loads settings from parsed key/value entries (ActionRunner4 kind 15 hands it
     * ParsedInfos.entries at a premium start): each entry whose key names a setting stores its
     * value there; other entries are left alone.
     */
    public static final class Fetcher {
        public static void load(java.util.Map<String, String> entries) {
            for (java.util.Map.Entry<String, String> entry : entries.entrySet()) {
                Labels labels = REGISTRY.get(entry.getKey());
                if (labels != null) {
                    labels.set(entry.getValue());
                }
            }
        }
    }

    /** Reads the settings for a reset of all of them (CacheClearTask 1). */
    public static final class Loader {
        public static java.util.List<Labels> getAll(kotlin.jvm.functions.Function1 filter) {
            return select(filter);
        }
    }

    /** Finds the settings that a test accepts (the profile copy of ProfileManager). */
    public static final class Lookup {
        public static java.util.List<Labels> findAll(kotlin.jvm.functions.Function1 test) {
            return select(test);
        }
    }

    private static SharedPreferences store() {
        Context context = BaseApplication.instance;
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getKey() {
        return this.key;
    }

    public String getId() {
        return getValue();
    }

    /** The default as text, or null. */
    public String getDefault() {
        Object value = this.defaultSupplier != null ? this.defaultSupplier.invoke() : null;
        return value != null ? String.valueOf(value) : null;
    }

    /** The stored value as text, else the default. */
    public String getCurrent() {
        SharedPreferences prefs = store();
        return prefs.contains(this.key) ? prefs.getString(this.key, null) : getDefault();
    }

    public String getValue() {
        return getCurrent();
    }

    public String get() {
        return getCurrent();
    }

    public String currentText() {
        return getCurrent();
    }

    /** The stored value only, without the default. */
    public String storedText() {
        return store().getString(this.key, null);
    }

    public boolean getBoolean() {
        return Boolean.parseBoolean(getCurrent());
    }

    public boolean booleanValue() {
        return getBoolean();
    }

    public boolean isEnabled() {
        return getBoolean();
    }

    public void setEnabled(boolean enabled) {
        set(enabled);
    }

    public int getCount() {
        return (int) getLong();
    }

    public void setCount(int count) {
        set(count);
    }

    public long getVersion() {
        return getLong();
    }

    public String getString() {
        return getCurrent();
    }

    public String value() {
        return getCurrent();
    }

    public String read() {
        return getCurrent();
    }

    /** The stored value only: null while the default applies. */
    public String readValue() {
        return storedText();
    }

    public void write(String value) {
        set(value);
    }

    public int getInt() {
        return getCount();
    }

    public int intValue() {
        return getCount();
    }

    /** The number of the chosen entry of a choice setting. */
    public int ordinalValue() {
        return getCount();
    }

    public long readLong() {
        return getLong();
    }

    public boolean isOn() {
        return getBoolean();
    }

    public boolean isSet() {
        return getBoolean();
    }

    private long getLong() {
        String value = getCurrent();
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Stores the value as text; null removes it so that the default applies again. */
    public void set(Object value) {
        SharedPreferences.Editor editor = store().edit();
        if (value == null) {
            editor.remove(this.key);
        } else {
            editor.putString(this.key, String.valueOf(value));
        }
        editor.apply();
    }

    public void setValue(Object value) {
        set(value);
    }

    public void update(String value) {
        set(value);
    }

    public void clearValue(Object unused) {
        set(null);
    }

    public int size() {
        String value = getCurrent();
        return value != null ? value.length() : 0;
    }
}
