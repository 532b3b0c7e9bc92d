/*
 * Supplies settings labels, icons, option maps and flags from one function class, with the result
 * chosen by kind. Most cases return a localized string from BaseApplication.instance, a fixed
 * value or an IconRes. Some cases build maps from string keys to labels, for player choices and
 * for a timed option list. Other cases read flags from the ActivityContext argument, and case 13
 * schedules a storage-path prompt as a side effect. Every kind outside 0 to 28 falls through to
 * the default label.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

//Settings Options Provider
public final class SettingsOptionsProvider implements KtFunction1 {
    /**
     * One function object whose result depends only on kind; some kinds ignore the argument,
     * others cast it to ActivityContext and throw ClassCastException on anything else.
     */
    public final int kind;

    public SettingsOptionsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // i serves as the loop index in case 9 and as a flag in case 24. Each case returns before
        // reaching another, so these two uses never overlap.
        int i = 0;
        switch (kind) {
            case 0:
                return "DVR";
            case 1:
                return new IconRes(39);
            case 2:
                return 1477;
            case 3:
                return BaseApplication.instance.getString(R.string.settings_player_buffer_size);
            case 4:
                return 1771;
            case 5:
                return 437;
            case 6:
                return BaseApplication.instance.getString(R.string.cfg_t_clock);
            case 7:
                return BaseApplication.instance.getString(R.string.settings_player_hide_ui);
            case 8:
                {
                    String string = BaseApplication.instance.getString(R.string.by_default);
                    // Capitalize the first letter of the default label
                    if (string.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char charAt = string.charAt(0);
                        string = TextBuilders.appendWithRest(builder,
                                Character.isLowerCase(charAt) ? kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault())
                                : String.valueOf(charAt), string, 1);
                    }
                    // "-2" maps to the capitalized default label and "-1" maps to the never label.
                    // An empty default label skips capitalization and is used as is.
                    SerializablePair defaultPair = new SerializablePair<>("-2", string);
                    SerializablePair[] pairs = new SerializablePair[2];
                    pairs[0] = defaultPair;
                    String never = BaseApplication.instance.getString(R.string.never);
                    pairs[1] = new SerializablePair<>("-1", never);
                    Map map = PairMaps.mapOf(pairs);
                    Iterable iterable = (Iterable) Arrays.asList(new Integer[]{2, 3, 5, 7, 10, 15, 20, 30, 60, 90, 120,
                            150});
                    // The capacity comes from the list's size, which is 12 here.
                    ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Number number : (Iterable<Number>) iterable) {
                        int intValue = number.intValue();
                        // Seconds are stored as millisecond strings. For example, 5 gives the key
                        // "5000", whose label joins 5, a space and the localized seconds word.
                        String s = String.valueOf(intValue * 1000);
                        ReportTypeHelper.addPair(s,
                                Format4.join(intValue, " ", BaseApplication.instance.getString(R.string.seconds)), list);
                    }
                    // The twelve timed pairs are merged with the two special pairs into one map.
                    return PairMaps.plus(list, map);
                }
            case 9:
                {
                    // Map values are string resource ids. An id of 0 gives an empty label and is
                    // never looked up as a resource.
                    Map value = Prefs.playerNames.getValue();
                    ArrayList list = new ArrayList<>(value.size());
                    for (Map.Entry entry : (Set<Map.Entry>) value.entrySet()) {
                        Object key = entry.getKey();
                        int intValue = ((Number) entry.getValue()).intValue();
                        String s;
                        if (intValue == 0) {
                            s = "";
                        } else {
                            s = BaseApplication.instance.getString(intValue);
                        }
                        list.add(new SerializablePair(key, s));
                    }
                    // The "soft_vlc" pair is dropped when VlcFactory.isSupported() is false; all
                    // other pairs are kept in their original order.
                    ArrayList filtered = new ArrayList<>();
                    int size = list.size();
                    while (i < size) {
                        Object item = list.get(i);
                        i++;
                        if (Objects2.areEqual(((SerializablePair) item).a, "soft_vlc")) {
                            if (!VlcFactory.isSupported()) {
                                continue;
                            }
                        }
                        filtered.add(item);
                    }
                    return PairMaps.toMap(filtered);
                }
            case 10:
                return BaseApplication.instance.getString(R.string.applies_to_provider_loded);
            case 11:
                // Returns true when the context's compact flag is false.
                return !((ActivityContext) o).compact;
            case 12:
                return ((ActivityContext) o).expert;
            case 13:
                {
                    ActivityContext settingsContext = (ActivityContext) o;
                    // A storage path that is not null schedules a StoragePathPrompt on the
                    // context's activity. UnitObject.instance is returned whether or not the
                    // prompt is scheduled.
                    String s = RecordingStorage.getStoragePath();
                    if (s != null) {
                        Activity activity = settingsContext.activity;
                        TaskUtils.schedule2(new StoragePathPrompt(activity, s, false));
                    }
                    return UnitObject.instance;
                }
            case 14:
                return RecordingStorage.isStorageAvailable();
            case 15:
                // Kinds 15, 16, 21, 26 and 28 all build the same player action menu from the
                // ActivityContext argument.
                return ActionMenus.buildPlayerActions((ActivityContext) o);
            case 16:
                return ActionMenus.buildPlayerActions((ActivityContext) o);
            case 17:
                // Prepends a fixed symbol and a space to the localized key name.
                return "\u2193 ".concat(BaseApplication.instance.getString(R.string.remote_key_down));
            case 18:
                // Cases 18 and 19 are true only off the TV layout.
                return !DeviceProfileProvider.resolveUiConfig().tv;
            case 19:
                return !DeviceProfileProvider.resolveUiConfig().tv;
            case 20:
                return new IconRes(47);
            case 21:
                return ActionMenus.buildPlayerActions((ActivityContext) o);
            case 22:
                return BaseApplication.instance.getString(R.string.settings_extended);
            case 23:
                {
                    Map value = Prefs.playerNames.getValue();
                    ArrayList list = new ArrayList<>(value.size());
                    for (Map.Entry entry : (Set<Map.Entry>) value.entrySet()) {
                        Object key = entry.getKey();
                        int intValue = ((Number) entry.getValue()).intValue();
                        String s;
                        if (intValue == 0) {
                            s = "";
                        } else {
                            s = BaseApplication.instance.getString(intValue);
                        }
                        list.add(new SerializablePair(key, s));
                    }
                    // Builds the same player map as case 9 but without the soft_vlc filter. The
                    // soft_vlc entry therefore stays even when VlcFactory.isSupported() is false.
                    return PairMaps.toMap(list);
                }
            case 24:
                {
                    // True only on an Android TV device that has the TV layout too.
                    if (DeviceProfileProvider.getUiConfigProvider().isTv) {
                        if (DeviceProfileProvider.resolveUiConfig().tv) {
                            i = 1;
                        }
                    }
                    return i != 0;
                }
            case 25:
                return BaseApplication.instance.getString(R.string.cfg_pinch);
            case 26:
                return ActionMenus.buildPlayerActions((ActivityContext) o);
            case 27:
                return new IconRes(49);
            case 28:
                return ActionMenus.buildPlayerActions((ActivityContext) o);
            default:
                return BaseApplication.instance.getString(R.string.cfg_t_guide_desc);
        }
    }
}
