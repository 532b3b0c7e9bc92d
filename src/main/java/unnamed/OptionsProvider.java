/*
 * Builds option data for settings screens, with kind choosing which value invoke produces. Several
 * kinds assemble maps from stored keys to display labels read through BaseApplication.instance.
 * Other kinds return a single string, an IconRes, a preference value, or a device or feature
 * check. No branch reads the cast argument, so each result depends only on kind and global state.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import np.NPFog;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

public final class OptionsProvider implements UnaryFunction {
    public final int kind;

    public OptionsProvider(int i) {
        this.kind = i;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so a non-null argument that is not a ActivityContext fails
        // with ClassCastException for every kind, even kinds that never use it.
        ActivityContext it = (ActivityContext) obj;
        switch (this.kind) {
            // Keys are 60 times each count from 2 to 10. For example, 5 yields key "300" with a
            // label of "5", a space and a resource word. The "-1" choice labelled with R.string.no
            // is merged in by MapUtils.plusPairs.
            case 0:
                Context context = BaseApplication.instance;
                Map singletonMap = Collections.singletonMap("-1", context.getString(appnovatica.stbp.R.string.no));
                Iterable array = Arrays.asList(new Integer[]{2, 3, 4, 5, 6, 7, 8, 9, 10});
                ArrayList mapTo = new ArrayList(IterableUtils.sizeOrDefault(array, 10));
                for (Object obj2 : array) {
                    int intValue = ((Number) obj2).intValue();
                    String valueOf = String.valueOf(intValue * 60);
                    Context context2 = BaseApplication.instance;
                    PairListUtils.addPair(valueOf, NumberText.join(intValue, " ", context2.getString(NPFog.d(2138596118))), mapTo);
                }
                return MapUtils.plusPairs(mapTo, singletonMap);
            case 1:
                Context context3 = BaseApplication.instance;
                return context3.getString(NPFog.d(2138596251));
            case 2:
                Context context4 = BaseApplication.instance;
                // Two fixed keys, "stop" and "pip", each mapped to its own resource label.
                ValuePair a = new ValuePair("stop", context4.getString(NPFog.d(2138595522)));
                Context context5 = BaseApplication.instance;
                Map O = MapUtils.mapOf(new ValuePair[]{a, new ValuePair("pip", context5.getString(NPFog.d(2138595523)))});
                return O;
            case 3:
                Prefs.companion.getClass();
                Map map = Prefs.playerNames.getValue();
                // Copies the stored player-name map entry by entry, turning each resource id into
                // its text. An id of 0 gives an empty label instead of a resource lookup.
                Map linkedHashMap = new LinkedHashMap(CollectionUtils.mapCapacity(map.size()));
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    int intValue2 = ((Number) entry.getValue()).intValue();
                    linkedHashMap.put(key, intValue2 == 0 ? "" : BaseApplication.instance.getString(intValue2));
                }
                return linkedHashMap;
            case 4:
                Context context6 = BaseApplication.instance;
                // Keys "9" and "10" are built first, then "1" to "8". Keys "2" to "8" combine
                // three titles with two suffixes in parentheses; for example, key "5" is the
                // second title followed by the first suffix.
                ValuePair a2 = new ValuePair("9", context6.getString(NPFog.d(2138595550)));
                Context context7 = BaseApplication.instance;
                ValuePair a3 = new ValuePair("10", context7.getString(NPFog.d(2138595544)));
                Context context8 = BaseApplication.instance;
                String label = context8.getString(NPFog.d(2138595524));
                // Upper-case the first letter of the label
                if (label.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char first = label.charAt(0);
                    // Only a lower-case first character is title-cased, using the default locale;
                    // appendTail then adds the label from index 1 onward.
                    label = StringConcat.appendTail(sb,
                            Character.isLowerCase(first) ? kotlin.text.CharsKt.titlecase(first, Locale.getDefault())
                            : String.valueOf(first), label, 1);
                }
                ValuePair a4 = new ValuePair("1", label);
                Context context9 = BaseApplication.instance;
                int firstTitle = NPFog.d(2138595551);
                String firstTitleText = context9.getString(firstTitle);
                Context context10 = BaseApplication.instance;
                int firstSuffix = NPFog.d(2138595917);
                ValuePair a5 = new ValuePair("2", TextConcat.concat(firstTitleText, " (", context10.getString(firstSuffix), ")"));
                Context context11 = BaseApplication.instance;
                String firstTitleText2 = context11.getString(firstTitle);
                Context context12 = BaseApplication.instance;
                int secondSuffix = NPFog.d(2138595916);
                ValuePair a6 = new ValuePair("3", TextConcat.concat(firstTitleText2, " (", context12.getString(secondSuffix), ")"));
                Context context13 = BaseApplication.instance;
                ValuePair a7 = new ValuePair("4", context13.getString(NPFog.d(2138595546)));
                Context context14 = BaseApplication.instance;
                int secondTitle = NPFog.d(2138595547);
                String secondTitleText = context14.getString(secondTitle);
                Context context15 = BaseApplication.instance;
                ValuePair a8 = new ValuePair("5", TextConcat.concat(secondTitleText, " (", context15.getString(firstSuffix), ")"));
                Context context16 = BaseApplication.instance;
                String secondTitleText2 = context16.getString(secondTitle);
                Context context17 = BaseApplication.instance;
                ValuePair a9 = new ValuePair("6", TextConcat.concat(secondTitleText2, " (", context17.getString(secondSuffix), ")"));
                Context context18 = BaseApplication.instance;
                int thirdTitle = NPFog.d(2138595545);
                String thirdTitleText = context18.getString(thirdTitle);
                Context context19 = BaseApplication.instance;
                ValuePair a10 = new ValuePair("7", TextConcat.concat(thirdTitleText, " (", context19.getString(firstSuffix), ")"));
                Context context20 = BaseApplication.instance;
                String thirdTitleText2 = context20.getString(thirdTitle);
                Context context21 = BaseApplication.instance;
                ValuePair a11 = new ValuePair("8", TextConcat.concat(thirdTitleText2, " (", context21.getString(secondSuffix), ")"));
                return MapUtils.mapOf(new ValuePair[]{a2, a3, a4, a5, a6, a7, a8, a9, a10, a11});
            case 5:
                Context context22 = BaseApplication.instance;
                ValuePair side = new ValuePair("side", context22.getString(NPFog.d(2138595944)));
                // When SettingsHelper.isAvailable() is true, the result is just "builtin" and
                // "side". Otherwise each menu entry's first element is mapped to the label
                // produced by invoking its third element, and "side" is added afterwards by
                // plusPair.
                if (SettingsHelper.isAvailable()) {
                    Context context23 = BaseApplication.instance;
                    Map O2 = MapUtils.mapOf(new ValuePair[]{new ValuePair("builtin", context23.getString(NPFog.d(2138595946))), side});
                    return O2;
                }
                Iterable iterable = (Iterable) PlayerMenuConfig.menuEntries;
                int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(iterable, 10));
                // The map's initial capacity is never below 16, however few entries there are.
                Map linkedHashMap2 = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                for (ArchiveTriple triple : (Iterable<ArchiveTriple>) iterable) {
                    linkedHashMap2.put(triple.first, ((Action) triple.third).invoke());
                }
                return MapUtils.plusPair(linkedHashMap2, side);
            case 6:
                // Returns a new, empty list on every call.
                ArrayList list = new ArrayList();
                HashMap<String, String> stringMap = AppGlobals.stringMap;
                return list;
            case 7:
                return Prefs.numericPref.get(true);
            case 8:
                Context context24 = BaseApplication.instance;
                return context24.getString(NPFog.d(2138595567));
            case 9:
                Context context25 = BaseApplication.instance;
                return context25.getString(NPFog.d(2138596342));
            case 10:
                Context context26 = BaseApplication.instance;
                // Offers "0", labelled with R.string.no, plus twelve sizes from 10 to 200. Each
                // size is keyed by its number and labelled with " Mb" appended; for example, 150
                // becomes "150" mapped to "150 Mb".
                Map singletonMap2 = Collections.singletonMap("0", context26.getString(appnovatica.stbp.R.string.no));
                Iterable array2 = Arrays.asList(new Integer[]{10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 150, 200});
                int capacity2 = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(array2, 10));
                Map linkedHashMap3 = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
                for (Object obj4 : array2) {
                    linkedHashMap3.put(String.valueOf(((Number) obj4).intValue()), ((Number) obj4).intValue() + " Mb");
                }
                return MapUtils.plusMap(singletonMap2, linkedHashMap3);
            case 11:
                return new IconRes(68);
            case 12:
                return RecordingStorage.isStorageAvailable();
            case 13:
                return 3132;
            case 14:
                return new IconRes(47);
            case 15:
                return new IconRes(47);
            case 16:
                SynchronizedLazyImpl appLazy = NetworkUtils.appLazy;
                // Cases 16 to 18 return true when the device is not a phone.
                return !DeviceProfile.current().enabled;
            case 17:
                SynchronizedLazyImpl appLazy2 = NetworkUtils.appLazy;
                return !DeviceProfile.current().enabled;
            case 18:
                SynchronizedLazyImpl appLazy3 = NetworkUtils.appLazy;
                return !DeviceProfile.current().enabled;
            case 19:
                Context context27 = BaseApplication.instance;
                return context27.getString(NPFog.d(2138595508));
            case 20:
                return new IconRes(47);
            case 21:
                return new IconRes(47);
            case 22:
                Context context28 = BaseApplication.instance;
                return context28.getString(NPFog.d(2138595578));
            case 23:
                Context context29 = BaseApplication.instance;
                return context29.getString(NPFog.d(2138596421));
            case 24:
                HashMap<String, String> stringMap2 = AppGlobals.stringMap;
                // True only when both flags on FeatureState.instance are set.
                return FeatureState.instance.firstFlag && FeatureState.instance.secondFlag;
            case 25:
                return new IconRes(49);
            case 26:
                return new IconRes(49);
            case 27:
                return new IconRes(50);
            case 28:
                return new IconRes(51);
            default:
                // Every kind above 28, and any negative kind, lands here and returns the negation
                // of the boolean held by NetworkUtils.prefsLazy.
                SynchronizedLazyImpl appLazy4 = NetworkUtils.appLazy;
                return !(Boolean) NetworkUtils.prefsLazy.getValue();
        }
    }
}
