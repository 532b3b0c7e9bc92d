/*
 * Returns one of many label-style values, chosen by a case number fixed at construction. invoke
 * ignores its argument except in cases 1, 18 and 27. Otherwise it returns a localized string from
 * the application context, a literal key label, a number constant, an IconRes, a current
 * preference or profile flag, or a map of numeric choices. Cases 0 to 28 are listed; any other
 * caseId, including a negative one, takes the default string.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ResourceLabelProvider implements KtFunction1 {
    /**
     * Selects the branch in invoke and never changes for the instance's lifetime.
     */
    public final int caseId;

    public ResourceLabelProvider(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Every string case needs BaseApplication.instance to be set; when it is null the
                // context stays null and getString throws NullPointerException.
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                return context.getString(appnovatica.stbp.R.string.studio_mode_title);
            case 1:
                // obj must be an ActivityContext here and in cases 18 and 27; anything else throws
                // ClassCastException.
                return ((ActivityContext) obj).label;
            case 2:
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                return context2.getString(NPFog.d(2138595829));
            case 3:
                Context context3 = BaseApplication.instance;
                if (context3 == null) {
                    context3 = null;
                }
                return context3.getString(NPFog.d(2138595557));
            case 4:
                Context context4 = BaseApplication.instance;
                if (context4 == null) {
                    context4 = null;
                }
                // Extra entry keyed "-1" with its own localized label, merged below with the
                // numeric choices.
                Map singletonMap = Collections.singletonMap("-1", context4.getString(NPFog.d(2138595879)));
                // Each choice value becomes a string key mapped to the number joined to a
                // localized unit with a space separator. For example, 15 gives key "15" and a
                // label built from 15, " " and that unit.
                Iterable listOf = Arrays.asList(2, 3, 4, 5, 6, 8, 10, 12, 15, 20, 25, 30, 40, 50, 60);
                // collectionSizeOrDefault yields the list's size, 15, because Arrays.asList
                // returns a Collection; the 10 applies only to non-collections.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(listOf, 10));
                Iterator it = listOf.iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    String valueOf = String.valueOf(intValue);
                    Context context5 = BaseApplication.instance;
                    if (context5 == null) {
                        context5 = null;
                    }
                    ReportTypeHelper.addPair(valueOf, Format4.joinNumber(intValue, " ", context5.getString(NPFog.d(2138596721))), arrayList);
                }
                // Combines the numeric pairs with the "-1" entry through PairMaps.plus.
                return PairMaps.plus(arrayList, singletonMap);
            case 5:
                SynchronizedLazy appLazy = NetworkUtils.appLazy;
                // True when the layout is not the phone one.
                return !DeviceProfileProvider.resolveUiConfig().phone;
            case 6:
                // Cases 6, 14 and 15 return bare int constants, boxed to Integer by the Object
                // return type.
                return 1733;
            case 7:
                Context context6 = BaseApplication.instance;
                if (context6 == null) {
                    context6 = null;
                }
                return context6.getString(NPFog.d(2138595535));
            case 8:
                Context context7 = BaseApplication.instance;
                if (context7 == null) {
                    context7 = null;
                }
                return context7.getString(NPFog.d(2138595525));
            case 9:
                // Read on each invoke, so a changed setting shows up on the next call.
                return Prefs.toggleSetting.get(true);
            case 10:
                // Returns the static flag's value at call time, not at construction.
                return ProfileManager.multiProfileEnabled;
            case 11:
                Context context8 = BaseApplication.instance;
                if (context8 == null) {
                    context8 = null;
                }
                return context8.getString(NPFog.d(2138595772));
            case 12:
                Context context9 = BaseApplication.instance;
                if (context9 == null) {
                    context9 = null;
                }
                return context9.getString(NPFog.d(2138596540));
            case 13:
                Context context10 = BaseApplication.instance;
                if (context10 == null) {
                    context10 = null;
                }
                String string = context10.getString(NPFog.d(2138595467));
                Context context11 = BaseApplication.instance;
                if (context11 == null) {
                    context11 = null;
                }
                // Two localized strings joined by ", ".
                return ConfigFunctions.concat3(string, ", ", context11.getString(NPFog.d(2138595466)));
            case 14:
                return 2407;
            case 15:
                return 340;
            case 16:
                // Cases 16, 19 and 22 return fixed key labels that are not localized.
                return "▽ ChDown / Prog-";
            case 17:
                Context context12 = BaseApplication.instance;
                if (context12 == null) {
                    context12 = null;
                }
                String string2 = context12.getString(NPFog.d(2138596676));
                Context context13 = BaseApplication.instance;
                if (context13 == null) {
                    context13 = null;
                }
                String string3 = context13.getString(NPFog.d(2138596672));
                // Yields "← first (second)" from two localized strings.
                return StringConcat.concat("← ", string2, " (", string3, ")");
            case 18:
                // Cases 18 and 27 are identical: both build the player action list from the given
                // ActivityContext.
                return ActionMenus.buildPlayerActions((ActivityContext) obj);
            case 19:
                return "F2";
            case 20:
                // Cases 20 and 23 each create a new IconRes(47) on every call.
                return new IconRes(47);
            case 21:
                Context context14 = BaseApplication.instance;
                if (context14 == null) {
                    context14 = null;
                }
                // A localized string prefixed with "↓ ".
                return "↓ ".concat(context14.getString(NPFog.d(2138596677)));
            case 22:
                return "🔉 VOL-";
            case 23:
                return new IconRes(47);
            case 24:
                Context context15 = BaseApplication.instance;
                if (context15 == null) {
                    context15 = null;
                }
                return context15.getString(NPFog.d(2138596206));
            case 25:
                Context context16 = BaseApplication.instance;
                if (context16 == null) {
                    context16 = null;
                }
                return context16.getString(appnovatica.stbp.R.string.studio_mode_title);
            case 26:
                Context context17 = BaseApplication.instance;
                if (context17 == null) {
                    context17 = null;
                }
                return context17.getString(NPFog.d(2138595328));
            case 27:
                return ActionMenus.buildPlayerActions((ActivityContext) obj);
            case 28:
                Context context18 = BaseApplication.instance;
                if (context18 == null) {
                    context18 = null;
                }
                String string4 = context18.getString(NPFog.d(2138596778));
                Context context19 = BaseApplication.instance;
                if (context19 == null) {
                    context19 = null;
                }
                // Yields "first (second)" from two localized strings.
                return StringJoiner.concatFour(string4, " (", context19.getString(NPFog.d(2138596714)), ")");
            // Reached by every caseId outside 0 to 28.
            default:
                Context context20 = BaseApplication.instance;
                if (context20 == null) {
                    context20 = null;
                }
                return context20.getString(NPFog.d(2138596756));
        }
    }
}
