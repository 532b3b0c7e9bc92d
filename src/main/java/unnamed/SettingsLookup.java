/*
 * Serves one of thirty setting-related behaviours, kinds 0–28 plus a default, chosen by the kind
 * fixed at construction. invoke casts its argument to ActivityContext and then returns a string
 * resource, a fixed number, a key-to-label map for a choice list, or a Boolean test. Other kinds
 * return UnitObject.instance after a side effect: showing a message, applying saved hidden
 * entries, queuing background work or launching an app. The nested classes hold static state some
 * kinds read: a feature check, the last theme palette and the recently launched packages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class SettingsLookup implements Callback1 {
    public final int kind;

    public SettingsLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // Floor for the map capacities of kinds 9 and 22.
        int minCapacity = 16;
        // Boolean kinds start true and clear this when a condition fails.
        boolean result = true;
        switch (this.kind) {
            case 0: {
                // Every case makes this cast, so an argument of another type throws
                // ClassCastException even where ac goes unused.
                ActivityContext ac = (ActivityContext) o;
                // Strings come from the application instance's resources, not from the argument's
                // activity.
                Context context = BaseApplication.instance;
                return context.getString(NPFog.d(2138596560));
            }
            case 1: {
                ActivityContext ac = (ActivityContext) o;
                UiUtils helper = UiUtils.INSTANCE;
                Activity activity = ac.activity;
                helper.getClass();
                if (!AppGlobals.initialized) {
                    boolean enabled = BuildFlags.enabled;
                }
                return UnitObject.instance;
            }
            case 2: {
                ActivityContext ac = (ActivityContext) o;
                // A fixed int; kinds 11, 15, 20, 24, 26 and the default likewise return constants.
                return 1677;
            }
            case 3: {
                ActivityContext ac = (ActivityContext) o;
                Context context = BaseApplication.instance;
                return context.getString(NPFog.d(2138596442));
            }
            case 4: {
                ActivityContext ac = (ActivityContext) o;
                // Wrapped in an IntValue rather than boxed as an Integer.
                return new IntValue(75);
            }
            case 5: {
                ActivityContext ac = (ActivityContext) o;
                Context context = BaseApplication.instance;
                // Two choices keyed "-1" and "0", each labelled from a string resource.
                String first = context.getString(NPFog.d(2138596228));
                KotlinPair firstEntry = new KotlinPair<>("-1", first);
                Context context1 = BaseApplication.instance;
                KotlinPair[] entries = new KotlinPair[2];
                entries[0] = firstEntry;
                String second = context1.getString(NPFog.d(2138596252));
                entries[1] = new KotlinPair<>("0", second);
                return MapUtils.mapOf(entries);
            }
            case 6: {
                ActivityContext ac = (ActivityContext) o;
                // True only when the context is neither locked nor in TV mode and FeatureCheck
                // reports the flag set.
                if (!ac.locked && !ac.tvMode) {
                    FeatureCheck check = FeatureCheck.INSTANCE;
                    if (!FeatureCheck.isAvailable()) {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
            case 7: {
                ActivityContext ac = (ActivityContext) o;
                // True only when modePref holds 3.
                return AppPrefs.modePref.getIntValue() != 3 ? false : result;
            }
            case 8: {
                ActivityContext ac = (ActivityContext) o;
                Context context = BaseApplication.instance;
                KotlinPair[] entries = new KotlinPair[5];
                String any = context.getString(NPFog.d(2138595876));
                // The empty key takes a resource label; the four resolution keys take fixed
                // labels.
                entries[0] = new KotlinPair<>("", any);
                entries[1] = new KotlinPair<>("sd", "SD (480p)");
                entries[2] = new KotlinPair<>("hd", "HD (720p)");
                entries[3] = new KotlinPair<>("fhd", "Full HD (1080p)");
                entries[4] = new KotlinPair<>("4k", "4K (1440p, 2160p, 4320p)");
                return MapUtils.mapOf(entries);
            }
            case 9: {
                ActivityContext ac = (ActivityContext) o;
                Iterable iterable = (Iterable) Arrays.asList(new Integer[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90,
                        100});
                int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                // mapCapacity sizes the map from the list's size, never below 16; LinkedHashMap
                // keeps insertion order.
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : minCapacity);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    // Keys run against labels: 0 gives "100" → "0%", 30 gives "70" → "30%", so key
                    // plus label percentage is always 100.
                    map.put(String.valueOf(100 - intValue), intValue + "%");
                }
                return map;
            }
            case 10: {
                ActivityContext ac = (ActivityContext) o;
                Context context = BaseApplication.instance;
                return context.getString(NPFog.d(2138595411));
            }
            case 11: {
                ActivityContext ac = (ActivityContext) o;
                return 473;
            }
            case 12: {
                ActivityContext ac = (ActivityContext) o;
                // With advanced unset the result stays true; with it set, it is false in TV mode
                // on a limited app or when compact, else true.
                if (ac.advanced) {
                    if (ac.tvMode) {
                        BaseApplication app = BaseApplication.instance;
                        if (app.isLimited()) {
                            result = false;
                            return result;
                        }
                    }
                    boolean enabled = BuildFlags.enabled;
                    if (ac.compact) {
                        result = false;
                    }
                }
                return result;
            }
            case 13: {
                ActivityContext ac = (ActivityContext) o;
                String language = StringUtils.nullIfBlank(AppPrefs.languagePref.getValue(true));
                // True when no language is set (blank counts as none) or it is "en".
                return language != null && !language.equals("en") ? false : result;
            }
            case 14: {
                ActivityContext ac = (ActivityContext) o;
                // Loads every saved hidden entry into a fresh editor for the activity and owner,
                // then applies it.
                PrefEditor editor = new PrefEditor(ac.activity, ac.owner);
                // A blank or missing value skips parsing, so apply runs with no loaded entries.
                String saved = StringUtils.nullIfBlank(UserPrefs.hiddenItems.get());
                if (saved != null) {
                    // Saved entries are comma-separated; each part is parsed and stored under its
                    // own key.
                    for (String part : StringUtils.split(saved, new String[]{","}, 0, 6)) {
                        ChannelHelper.Entry entry = ChannelHelper.Entry.Factory.parse(part);
                        editor.entries.put(entry.key, entry);
                    }
                }
                editor.apply();
                return UnitObject.instance;
            }
            case 15: {
                ActivityContext ac = (ActivityContext) o;
                ThemePalette palette = ThemeDefaults.palette;
                return 2103;
            }
            case 16: {
                ActivityContext ac = (ActivityContext) o;
                return Prefs.uiMode.defaultValue; // the UI mode setting's declared default (UiDefaults is its setting object)
            }
            case 17: {
                ActivityContext ac = (ActivityContext) o;
                String value = AppPrefs.folderPref.getValue(true);
                // The logo pack folder (LogoPackTask mode 0: loaded, or removed when blank). It is
                // read now, but the action runs later in the background (Analytics.submit), so this
                // returns first.
                Analytics.submit(Analytics.INSTANCE, new LogoPackTask(value, 0));
                return UnitObject.instance;
            }
            case 18: {
                ActivityContext ac = (ActivityContext) o;
                UiUtils helper = UiUtils.INSTANCE;
                Activity activity = ac.activity;
                Context context = BaseApplication.instance;
                // The message text is a string resource shown on the argument's activity.
                UiUtils.showMessage(helper, activity, context.getString(NPFog.d(2138596350)));
                return UnitObject.instance;
            }
            case 19: {
                ActivityContext ac = (ActivityContext) o;
                Context context = BaseApplication.instance;
                return context.getString(NPFog.d(2138596525));
            }
            case 20: {
                ActivityContext ac = (ActivityContext) o;
                return 408;
            }
            case 21: {
                ActivityContext ac = (ActivityContext) o;
                Context context = BaseApplication.instance;
                return context.getString(NPFog.d(2138595836));
            }
            case 22: {
                ActivityContext ac = (ActivityContext) o;
                Iterable iterable = (Iterable) Arrays.asList(new Integer[]{20, 25, 30, 35, 40, 45, 50, 55, 60, 65,
                        70, 75, 80, 85, 90, 95, 100});
                int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : minCapacity);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    map.put(String.valueOf(intValue), intValue + "%");
                }
                return map;
            }
            case 23: {
                ActivityContext ac = (ActivityContext) o;
                return DefaultValues.get();
            }
            case 24: {
                ActivityContext ac = (ActivityContext) o;
                return 1799;
            }
            case 25: {
                ActivityContext ac = (ActivityContext) o;
                Context context = BaseApplication.instance;
                return context.getString(NPFog.d(2138596534));
            }
            case 26: {
                ActivityContext ac = (ActivityContext) o;
                return 1394;
            }
            case 27: {
                ActivityContext ac = (ActivityContext) o;
                Context context = BaseApplication.instance;
                return context.getString(NPFog.d(2138596538));
            }
            case 28: {
                ActivityContext ac = (ActivityContext) o;
                CopyOnWriteArrayList<String> recent = ActionLauncher.recent;
                Activity activity = ac.activity;
                Context context = BaseApplication.instance;
                String title = context.getString(NPFog.d(2138596408));
                ActionPref target = UserPrefs.actionTarget;
                // The resource title only appears if launch falls back to a message.
                ActionLauncher.launch(ac.owner, target, activity, title);
                return UnitObject.instance;
            }
            default: {
                ActivityContext ac = (ActivityContext) o;
                return 1405;
            }
        }
    }

    /**
     * Whether the optional feature of kind 6 may be offered: the optional features come with
     * premium (ActionMenus.FeatureFlags.enabled, written from the licence state).
     */
    public static final class FeatureCheck {
        public static final FeatureCheck INSTANCE = new FeatureCheck();

        public static boolean isAvailable() {
            // Read on every call, so a changed flag shows on the next kind 6 lookup.
            return ActionMenus.FeatureFlags.enabled;
        }
    }

    /** The theme palette last applied (kind 15 reads it); null until one is. */
    public static final class ThemeDefaults {
        /**
         * volatile, so a palette written on one thread is seen by later reads on others.
         */
        public static volatile ThemePalette palette;
    }

    /**
     * Opens the app stored as the action's target (kind 28): its launch intent is started and its
     * package goes first in recent; with no target stored, or one that cannot be launched, the
     * title is shown as a message instead.
     */
    public static final class ActionLauncher {
        /**
         * Newest first; copy-on-write lets readers iterate while launch modifies it.
         */
        public static final CopyOnWriteArrayList<String> recent = new CopyOnWriteArrayList<>();

        public static void launch(Object owner, ActionPref target, Activity activity, String title) {
            String pkg = target.get();
            // getLaunchIntentForPackage gives null when the package has no launch intent, which
            // also sends this to the message branch.
            android.content.Intent intent = pkg == null || pkg.isEmpty() ? null : activity.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent == null) {
                UiUtils.showMessage(UiUtils.INSTANCE, activity, title);
                return;
            }
            // Removing before inserting at index 0 moves a relaunched package to the front instead
            // of adding a second copy.
            recent.remove(pkg);
            recent.add(0, pkg);
            // The package is recorded before startActivity, so it stays in recent even if starting
            // throws.
            activity.startActivity(intent);
        }
    }
}
