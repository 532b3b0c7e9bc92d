/*
 * Produces one of many unrelated values on demand: each instance carries an integer kind, and
 * every call to invoke switches on it and builds or looks up that value again, with nothing kept
 * between calls. The kinds cover localized menu strings, constants from decode tables, a URL
 * builder, device and build checks, a grouping of catalog entries, a 95-entry theme map and a
 * memory size. Apart from its own kind, an instance only reads shared static state held elsewhere,
 * such as BaseApplication.instance, ArchiveHomeProvider.cachedValue, DeviceInfo.level and
 * AppGlobals flags, so two calls can give different results. The nested classes supply the values
 * for kinds 12, 15, 25 and 27, and any kind outside 0 to 27 yields a fixed list of three strings.
 */
package unnamed;

import android.content.Context;
import android.speech.SpeechRecognizer;

import appnovatica.stbp.AppOttPlayer;
import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lazily evaluated values; {@link #classId} selects which value {@link #invoke()} produces.
 */
public final class ValueFactory2 implements Action {
    /**
     * Set once at construction and never changed, so an instance always takes the same branch.
     * Values 0 to 27 pick a case, and every other int, negatives included, reaches the default
     * list.
     */
    public final int classId;

    /**
     * No range check is made here: an out-of-range kind is accepted and only shows up at invoke
     * time, when it returns the default three-string list instead of failing.
     */
    public ValueFactory2(int classId) {
        this.classId = classId;
    }

    /**
     * Each call runs the chosen branch from the start. Kinds that build objects here (the two
     * LinkedHashMaps, the IntValue, the OkHttpClient and the default list) return a new object per
     * call, and string and boolean kinds re-read current global state. A caller that needs one
     * stable value must keep its first result itself.
     */
    @Override
    public final Object invoke() {
        // Copied into a local so the switch reads the field once; because the field is final, this
        // copy does not change behaviour.
        int classId = this.classId;
        // Stays null for the whole call. It is only the fallback receiver in the string kinds, so
        // those kinds require BaseApplication.instance to be set, or getString is called on null
        // and throws NullPointerException.
        BaseApplication baseApplication = null;
        switch (classId) {
            case 0: {
                // The host check picks the base string: when AppGlobals.isHostMatching accepts the
                // decoded check value, the primary table's entry is used, otherwise the fallback
                // table's entry. The 4 is passed to the factory unchanged.
                UrlBuilder createUrlFlagged = UrlBuilder.UrlFactory.createUrlFlagged(4, AppGlobals.isHostMatching(ResolverCheckStrings.decode(4)) ? ResolverPrimaryStrings.decode(1) : ResolverFallbackStrings.decode(0));
                // appendPath works on the builder in place and the same builder is returned, so
                // the caller gets the chosen base with this path segment already added.
                UrlBuilder.appendPath(createUrlFlagged, ResolverPathStrings.decode(0));
                // No value is cached, so every call repeats the host check and can switch bases if
                // the matching state changes between calls.
                return createUrlFlagged;
            }
            case 1:
                try {
                    // Null means no snapshot key has been stored yet. In that case there is
                    // nothing to compare, and no refresh is requested.
                    String snapshotKey = ArchiveHomeProvider.cachedValue;
                    if (snapshotKey == null) {
                        return UnitObject.INSTANCE;
                    }
                    // A refresh is requested only when the freshly computed key differs from the
                    // stored one. For example, a stored "a" with a computed "b" leads to one
                    // requestRefreshMasked(3, false) call, and a stored "a" with a computed "a"
                    // leads to none.
                    if (!ArchiveHomeProvider.INSTANCE.computeCacheKey().equals(snapshotKey)) {
                        HomeCategoryCache.requestRefreshMasked(3, false);
                    }
                    return UnitObject.INSTANCE;
                } catch (Exception e) {
                    Log2.error(e, null);
                    return UnitObject.INSTANCE;
                }
            case 2:
                // Enum values() returns a new array on each call, so a caller can reorder or
                // overwrite it without affecting other callers or the enum.
                return CatchupType.values();
            case 3:
                // Uses the context from AppContextHolder rather than BaseApplication.instance. The
                // answer reflects whether the device offers a recognition service at the moment of
                // the call, boxed as a Boolean.
                return Boolean.valueOf(SpeechRecognizer.isRecognitionAvailable(AppContextHolder.getApp()));
            case 4: {
                // Must be non-null here, because getClass is called on it directly with no
                // fallback.
                BaseApplication app = BaseApplication.instance;
                // Only the plain player build is checked; every other application class passes.
                boolean passed = AppOttPlayer.class.equals(app.getClass()) ? !XmlParserFactory.matchesVersion(app, app.getVersionCodes()) : true;
                // Boxed so the value fits the Object return type of invoke; callers unbox it to
                // read the check.
                return Boolean.valueOf(passed);
            }
            case 5:
                // The image loader's HTTP call factory (its only creator, AdComponentFactory.Builder):
                // a new OkHttpClient on every call, so two loaders never share one.
                return new okhttp3.OkHttpClient();
            case 6: {
                BaseApplication app = BaseApplication.instance;
                // Requires BaseApplication.instance: the fallback is the local that is always
                // null, so an unset instance ends in NullPointerException rather than a default
                // string. The text follows the app's current locale.
                return (app == null ? baseApplication : app).getString(R.string.menu_sports);
            }
            case 7:
                // Delegates to the TvGuide screen's icon action, so this kind returns whatever
                // that action returns at call time.
                return MainController.Screen.TvGuide.icon.invoke();
            case 8: {
                // Groups the entries by both of their keys.
                LinkedHashMap<String, ArrayList<Catalog.Entry>> linkedHashMap = new LinkedHashMap<>();
                // Entries are visited in the iteration order of Catalog.Entry.entries.
                // LinkedHashMap keeps keys in the order they are first seen, so the map's key
                // order follows the catalog.
                for (Catalog.Entry entry : (Iterable<Catalog.Entry>) Catalog.Entry.entries) {
                    String primaryKey = entry.primaryKey;
                    // Null keys are skipped. An entry with neither key appears in no list, and one
                    // with only a secondary key appears once.
                    if (primaryKey != null) {
                        ArrayList<Catalog.Entry> primaryList = linkedHashMap.get(primaryKey);
                        // The get-then-put step creates each list only once per key; later entries
                        // with the same key append to that existing list.
                        if (primaryList == null) {
                            primaryList = new ArrayList<>();
                            linkedHashMap.put(primaryKey, primaryList);
                        }
                        primaryList.add(entry);
                    }
                    // An entry with both keys is added to two lists, and if both keys are equal it
                    // lands twice in the same list. For example, A(primary "x", secondary "y") and
                    // B(primary "y", secondary null) give {x=[A], y=[A, B]}.
                    String secondaryKey = entry.secondaryKey;
                    if (secondaryKey != null) {
                        ArrayList<Catalog.Entry> secondaryList = linkedHashMap.get(secondaryKey);
                        if (secondaryList == null) {
                            secondaryList = new ArrayList<>();
                            linkedHashMap.put(secondaryKey, secondaryList);
                        }
                        secondaryList.add(entry);
                    }
                }
                // An empty catalog gives an empty map, not null, so callers can look up keys
                // without a null check.
                return linkedHashMap;
            }
            case 9:
                // Delegates to UserAgents, so the string is whatever that helper builds at call
                // time.
                return UserAgents.chromeUserAgent();
            case 10:
                // A distinct IntValue holding 15 is made on each call, so no two callers receive
                // the same object.
                return new IntValue(15);
            case 11: {
                // Sized for exactly 95 themes. Every slot from 0 to 94 is filled once below, so no
                // element is null when the map is built.
                ThemePalette.Registry.ProgramTheme[] palette = new ThemePalette.Registry.ProgramTheme[95];
                // Each theme pairs a normal and a highlight text style with a decoded string and
                // an integer, all passed to the ProgramTheme constructor as they stand.
                ThemePalette.Registry.ProgramTheme red50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Red50, Red50Strings.decode(4), R.style.TextColorHighlight_Red50, 16772078);
                ThemePalette.Registry.ProgramTheme red100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Red100, Red100Strings.decode(4), R.style.TextColorHighlight_Red100, 16764370);
                ThemePalette.Registry.ProgramTheme red200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Red200, Red200Strings.decode(0), R.style.TextColorHighlight_Red200, 15702682);
                ThemePalette.Registry.ProgramTheme redA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_RedA100, ResolverCheckStrings.decode(2), R.style.TextColorHighlight_RedA100, 16747136);
                ThemePalette.Registry.ProgramTheme redA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_RedA200, Red200Strings.decode(3), R.style.TextColorHighlight_RedA200, 16732754);
                ThemePalette.Registry.ProgramTheme pink50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Pink50, Pink50Strings.decode(4), R.style.TextColorHighlight_Pink50, 16573676);
                ThemePalette.Registry.ProgramTheme pink100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Pink100, Pink100Strings.decode(4), R.style.TextColorHighlight_Pink100, 16301008);
                ThemePalette.Registry.ProgramTheme pink200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Pink200, Pink200Strings.decode(2), R.style.TextColorHighlight_Pink200, 16027569);
                ThemePalette.Registry.ProgramTheme pinkA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_PinkA100, PinkA100Strings.decode(1), R.style.TextColorHighlight_PinkA100, 16744619);
                ThemePalette.Registry.ProgramTheme pinkA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_PinkA200, PinkA200Strings.decode(0), R.style.TextColorHighlight_PinkA200, 16728193);
                ThemePalette.Registry.ProgramTheme purple50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Purple50, Purple50Strings.decode(3), R.style.TextColorHighlight_Purple50, 15984117);
                ThemePalette.Registry.ProgramTheme purple100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Purple100, Purple100Strings.decode(1), R.style.TextColorHighlight_Purple100, 14794471);
                ThemePalette.Registry.ProgramTheme purple200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Purple200, Purple200Strings.decode(0), R.style.TextColorHighlight_Purple200, 13538264);
                ThemePalette.Registry.ProgramTheme purpleA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_PurpleA100, PurpleA100Strings.decode(3), R.style.TextColorHighlight_PurpleA100, 15368444);
                ThemePalette.Registry.ProgramTheme purpleA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_PurpleA200, PurpleA200Strings.decode(2), R.style.TextColorHighlight_PurpleA200, 14696699);
                ThemePalette.Registry.ProgramTheme deepPurple50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepPurple50, DeepPurple50Strings.decode(1), R.style.TextColorHighlight_DeepPurple50, 15591414);
                ThemePalette.Registry.ProgramTheme deepPurple100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepPurple100, DeepPurple100Strings.decode(3), R.style.TextColorHighlight_DeepPurple100, 13747433);
                ThemePalette.Registry.ProgramTheme deepPurple200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepPurple200, DeepPurple200Strings.decode(2), R.style.TextColorHighlight_DeepPurple200, 11771355);
                ThemePalette.Registry.ProgramTheme deepPurpleA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepPurpleA100, DeepPurpleA100Strings.decode(4), R.style.TextColorHighlight_DeepPurpleA100, 11766015);
                ThemePalette.Registry.ProgramTheme deepPurpleA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepPurpleA200, DeepPurpleA200Strings.decode(2), R.style.TextColorHighlight_DeepPurpleA200, 8146431);
                ThemePalette.Registry.ProgramTheme indigo50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Indigo50, Indigo50Strings.decode(4), R.style.TextColorHighlight_Indigo50, 15264502);
                ThemePalette.Registry.ProgramTheme indigo100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Indigo100, Indigo100Strings.decode(4), R.style.TextColorHighlight_Indigo100, 12962537);
                ThemePalette.Registry.ProgramTheme indigo200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Indigo200, Indigo200Strings.decode(0), R.style.TextColorHighlight_Indigo200, 10463450);
                ThemePalette.Registry.ProgramTheme indigoA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_IndigoA100, IndigoA100Strings.decode(0), R.style.TextColorHighlight_IndigoA100, 9215743);
                ThemePalette.Registry.ProgramTheme indigoA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_IndigoA200, IndigoA200Strings.decode(0), R.style.TextColorHighlight_IndigoA200, 5467646);
                ThemePalette.Registry.ProgramTheme blue50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Blue50, Blue50Strings.decode(1), R.style.TextColorHighlight_Blue50, 14938877);
                ThemePalette.Registry.ProgramTheme blue100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Blue100, Blue100Strings.decode(2), R.style.TextColorHighlight_Blue100, 12312315);
                ThemePalette.Registry.ProgramTheme blue200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Blue200, Blue200Strings.decode(1), R.style.TextColorHighlight_Blue200, 9489145);
                ThemePalette.Registry.ProgramTheme blueA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_BlueA100, BlueA100Strings.decode(0), R.style.TextColorHighlight_BlueA100, 8565247);
                ThemePalette.Registry.ProgramTheme blueA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_BlueA200, BlueA200Strings.decode(0), R.style.TextColorHighlight_BlueA200, 4492031);
                ThemePalette.Registry.ProgramTheme lightBlue50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightBlue50, LightBlue50Strings.decode(2), R.style.TextColorHighlight_LightBlue50, 14808574);
                ThemePalette.Registry.ProgramTheme lightBlue100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightBlue100, LightBlue100Strings.decode(2), R.style.TextColorHighlight_LightBlue100, 11789820);
                ThemePalette.Registry.ProgramTheme lightBlue200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightBlue200, LightBlue200Strings.decode(3), R.style.TextColorHighlight_LightBlue200, 8508666);
                ThemePalette.Registry.ProgramTheme lightBlueA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightBlueA100, LightBlueA100Strings.decode(0), R.style.TextColorHighlight_LightBlueA100, 8444159);
                ThemePalette.Registry.ProgramTheme lightBlueA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightBlueA200, LightBlueA200Strings.decode(2), R.style.TextColorHighlight_LightBlueA200, 4244735);
                ThemePalette.Registry.ProgramTheme cyan50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Cyan50, Cyan50Strings.decode(1), R.style.TextColorHighlight_Cyan50, 14743546);
                ThemePalette.Registry.ProgramTheme cyan100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Cyan100, Cyan100Strings.decode(3), R.style.TextColorHighlight_Cyan100, 11725810);
                ThemePalette.Registry.ProgramTheme cyan200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Cyan200, Cyan200Strings.decode(0), R.style.TextColorHighlight_Cyan200, 8445674);
                ThemePalette.Registry.ProgramTheme cyanA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_CyanA100, CyanA100Strings.decode(3), R.style.TextColorHighlight_CyanA100, 8716287);
                ThemePalette.Registry.ProgramTheme cyanA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_CyanA200, CyanA200Strings.decode(4), R.style.TextColorHighlight_CyanA200, 1638399);
                ThemePalette.Registry.ProgramTheme teal50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Teal50, Teal50Strings.decode(1), R.style.TextColorHighlight_Teal50, 14742257);
                ThemePalette.Registry.ProgramTheme teal100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Teal100, Teal100Strings.decode(0), R.style.TextColorHighlight_Teal100, 11722715);
                ThemePalette.Registry.ProgramTheme teal200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Teal200, Teal200Strings.decode(0), R.style.TextColorHighlight_Teal200, 8440772);
                ThemePalette.Registry.ProgramTheme tealA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_TealA100, TealA100Strings.decode(1), R.style.TextColorHighlight_TealA100, 11010027);
                ThemePalette.Registry.ProgramTheme tealA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_TealA200, TealA200Strings.decode(1), R.style.TextColorHighlight_TealA200, 6619098);
                ThemePalette.Registry.ProgramTheme green50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Green50, Green50Strings.decode(1), R.style.TextColorHighlight_Green50, 15267305);
                ThemePalette.Registry.ProgramTheme green100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Green100, Green100Strings.decode(0), R.style.TextColorHighlight_Green100, 13166281);
                ThemePalette.Registry.ProgramTheme green200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Green200, Green200Strings.decode(1), R.style.TextColorHighlight_Green200, 10868391);
                ThemePalette.Registry.ProgramTheme greenA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_GreenA100, GreenA100Strings.decode(0), R.style.TextColorHighlight_GreenA100, 12187338);
                ThemePalette.Registry.ProgramTheme greenA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_GreenA200, GreenA200Strings.decode(3), R.style.TextColorHighlight_GreenA200, 6942894);
                ThemePalette.Registry.ProgramTheme lightGreen50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightGreen50, LightGreen50Strings.decode(3), R.style.TextColorHighlight_LightGreen50, 15857897);
                ThemePalette.Registry.ProgramTheme lightGreen100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightGreen100, LightGreen100Strings.decode(2), R.style.TextColorHighlight_LightGreen100, 14478792);
                ThemePalette.Registry.ProgramTheme lightGreen200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightGreen200, LightGreen200Strings.decode(1), R.style.TextColorHighlight_LightGreen200, 12968357);
                ThemePalette.Registry.ProgramTheme lightGreenA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightGreenA100, LightGreenA100Strings.decode(0), R.style.TextColorHighlight_LightGreenA100, 13434768);
                ThemePalette.Registry.ProgramTheme lightGreenA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LightGreenA200, LightGreenA200Strings.decode(3), R.style.TextColorHighlight_LightGreenA200, 11730777);
                ThemePalette.Registry.ProgramTheme lime50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Lime50, Lime50Strings.decode(2), R.style.TextColorHighlight_Lime50, 16382951);
                ThemePalette.Registry.ProgramTheme lime100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Lime100, Lime100Strings.decode(4), R.style.TextColorHighlight_Lime100, 15791299);
                ThemePalette.Registry.ProgramTheme lime200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Lime200, Lime200Strings.decode(0), R.style.TextColorHighlight_Lime200, 15134364);
                ThemePalette.Registry.ProgramTheme limeA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LimeA100, LimeA100Strings.decode(2), R.style.TextColorHighlight_LimeA100, 16056193);
                ThemePalette.Registry.ProgramTheme limeA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_LimeA200, LimeA200Strings.decode(4), R.style.TextColorHighlight_LimeA200, 15662913);
                ThemePalette.Registry.ProgramTheme yellow50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Yellow50, Yellow50Strings.decode(4), R.style.TextColorHighlight_Yellow50, 16776679);
                ThemePalette.Registry.ProgramTheme yellow100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Yellow100, Yellow100Strings.decode(3), R.style.TextColorHighlight_Yellow100, 16775620);
                ThemePalette.Registry.ProgramTheme yellow200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Yellow200, Yellow200Strings.decode(4), R.style.TextColorHighlight_Yellow200, 16774557);
                ThemePalette.Registry.ProgramTheme yellowA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_YellowA100, YellowA100Strings.decode(2), R.style.TextColorHighlight_YellowA100, 16777101);
                ThemePalette.Registry.ProgramTheme yellowA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_YellowA200, YellowA200Strings.decode(0), R.style.TextColorHighlight_YellowA200, 16776960);
                ThemePalette.Registry.ProgramTheme amber50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Amber50, Amber50Strings.decode(1), R.style.TextColorHighlight_Amber50, 16775393);
                ThemePalette.Registry.ProgramTheme amber100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Amber100, Amber100Strings.decode(3), R.style.TextColorHighlight_Amber100, 16772275);
                ThemePalette.Registry.ProgramTheme amber200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Amber200, Blue100Strings.decode(3), R.style.TextColorHighlight_Amber200, 16769154);
                ThemePalette.Registry.ProgramTheme amberA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_AmberA100, AmberA100Strings.decode(1), R.style.TextColorHighlight_AmberA100, 16770431);
                ThemePalette.Registry.ProgramTheme amberA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_AmberA200, AmberA200Strings.decode(1), R.style.TextColorHighlight_AmberA200, 16766784);
                ThemePalette.Registry.ProgramTheme orange50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Orange50, Orange50Strings.decode(2), R.style.TextColorHighlight_Orange50, 16774112);
                ThemePalette.Registry.ProgramTheme orange100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Orange100, Orange100Strings.decode(0), R.style.TextColorHighlight_Orange100, 16769202);
                ThemePalette.Registry.ProgramTheme orange200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Orange200, PurpleA100Strings.decode(1), R.style.TextColorHighlight_Orange200, 16764032);
                ThemePalette.Registry.ProgramTheme orangeA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_OrangeA100, Pink50Strings.decode(2), R.style.TextColorHighlight_OrangeA100, 16765312);
                ThemePalette.Registry.ProgramTheme orangeA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_OrangeA200, OrangeA200Strings.decode(0), R.style.TextColorHighlight_OrangeA200, 16755520);
                ThemePalette.Registry.ProgramTheme deepOrange50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepOrange50, DeepOrange50Strings.decode(4), R.style.TextColorHighlight_DeepOrange50, 16509415);
                ThemePalette.Registry.ProgramTheme deepOrange100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepOrange100, DeepOrange100Strings.decode(1), R.style.TextColorHighlight_DeepOrange100, 16764092);
                ThemePalette.Registry.ProgramTheme deepOrange200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepOrange200, Pink100Strings.decode(0), R.style.TextColorHighlight_DeepOrange200, 16755601);
                ThemePalette.Registry.ProgramTheme deepOrangeA100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepOrangeA100, DeepOrangeA100Strings.decode(0), R.style.TextColorHighlight_DeepOrangeA100, 16752256);
                ThemePalette.Registry.ProgramTheme deepOrangeA200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_DeepOrangeA200, DeepOrangeA200Strings.decode(2), R.style.TextColorHighlight_DeepOrangeA200, 16739904);
                ThemePalette.Registry.ProgramTheme brown50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Brown50, Brown50Strings.decode(0), R.style.TextColorHighlight_Brown50, 15723497);
                ThemePalette.Registry.ProgramTheme brown100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Brown100, Brown100Strings.decode(4), R.style.TextColorHighlight_Brown100, 14142664);
                ThemePalette.Registry.ProgramTheme brown200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Brown200, Brown200Strings.decode(4), R.style.TextColorHighlight_Brown200, 12364452);
                ThemePalette.Registry.ProgramTheme brown300 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Brown300, Brown300Strings.decode(4), R.style.TextColorHighlight_Brown300, 10586239);
                ThemePalette.Registry.ProgramTheme gray50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Gray50, Teal50Strings.decode(3), R.style.TextColorHighlight_Gray50, 16448250);
                ThemePalette.Registry.ProgramTheme gray100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Gray100, Gray100Strings.decode(3), R.style.TextColorHighlight_Gray100, 16119285);
                ThemePalette.Registry.ProgramTheme gray200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Gray200, Gray200Strings.decode(1), R.style.TextColorHighlight_Gray200, 15658734);
                ThemePalette.Registry.ProgramTheme gray300 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Gray300, Blue200Strings.decode(3), R.style.TextColorHighlight_Gray300, 14737632);
                ThemePalette.Registry.ProgramTheme blueGray50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_BlueGray50, BlueGray50Strings.decode(0), R.style.TextColorHighlight_BlueGray50, 15527921);
                ThemePalette.Registry.ProgramTheme blueGray100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_BlueGray100, BlueGray100Strings.decode(1), R.style.TextColorHighlight_BlueGray100, 13621468);
                ThemePalette.Registry.ProgramTheme blueGray200 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_BlueGray200, BlueGray200Strings.decode(4), R.style.TextColorHighlight_BlueGray200, 11583173);
                ThemePalette.Registry.ProgramTheme blueGray300 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_BlueGray300, BlueGray300Strings.decode(4), R.style.TextColorHighlight_BlueGray300, 9479342);
                ThemePalette.Registry.ProgramTheme black50 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Black50, Black50Strings.decode(0), R.style.TextColorHighlight_Black50, 2105376);
                ThemePalette.Registry.ProgramTheme black100 = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_Black100, Black100Strings.decode(0), R.style.TextColorHighlight_Black100, 0);
                ThemePalette.Registry.ProgramTheme white = new ThemePalette.Registry.ProgramTheme(R.style.TextColorNormal_White, WhiteStrings.decode(2), R.style.TextColorHighlight_White, 16777215);
                // Array order decides map order. The colour families follow the same sequence as
                // the declarations above, and the last three slots hold black50, black100 and
                // white.
                palette[0] = red50;
                palette[1] = red100;
                palette[2] = red200;
                palette[3] = redA100;
                palette[4] = redA200;
                palette[5] = pink50;
                palette[6] = pink100;
                palette[7] = pink200;
                palette[8] = pinkA100;
                palette[9] = pinkA200;
                palette[10] = purple50;
                palette[11] = purple100;
                palette[12] = purple200;
                palette[13] = purpleA100;
                palette[14] = purpleA200;
                palette[15] = deepPurple50;
                palette[16] = deepPurple100;
                palette[17] = deepPurple200;
                palette[18] = deepPurpleA100;
                palette[19] = deepPurpleA200;
                palette[20] = indigo50;
                palette[21] = indigo100;
                palette[22] = indigo200;
                palette[23] = indigoA100;
                palette[24] = indigoA200;
                palette[25] = blue50;
                palette[26] = blue100;
                palette[27] = blue200;
                palette[28] = blueA100;
                palette[29] = blueA200;
                palette[30] = lightBlue50;
                palette[31] = lightBlue100;
                palette[32] = lightBlue200;
                palette[33] = lightBlueA100;
                palette[34] = lightBlueA200;
                palette[35] = cyan50;
                palette[36] = cyan100;
                palette[37] = cyan200;
                palette[38] = cyanA100;
                palette[39] = cyanA200;
                palette[40] = teal50;
                palette[41] = teal100;
                palette[42] = teal200;
                palette[43] = tealA100;
                palette[44] = tealA200;
                palette[45] = green50;
                palette[46] = green100;
                palette[47] = green200;
                palette[48] = greenA100;
                palette[49] = greenA200;
                palette[50] = lightGreen50;
                palette[51] = lightGreen100;
                palette[52] = lightGreen200;
                palette[53] = lightGreenA100;
                palette[54] = lightGreenA200;
                palette[55] = lime50;
                palette[56] = lime100;
                palette[57] = lime200;
                palette[58] = limeA100;
                palette[59] = limeA200;
                palette[60] = yellow50;
                palette[61] = yellow100;
                palette[62] = yellow200;
                palette[63] = yellowA100;
                palette[64] = yellowA200;
                palette[65] = amber50;
                palette[66] = amber100;
                palette[67] = amber200;
                palette[68] = amberA100;
                palette[69] = amberA200;
                palette[70] = orange50;
                palette[71] = orange100;
                palette[72] = orange200;
                palette[73] = orangeA100;
                palette[74] = orangeA200;
                palette[75] = deepOrange50;
                palette[76] = deepOrange100;
                palette[77] = deepOrange200;
                palette[78] = deepOrangeA100;
                palette[79] = deepOrangeA200;
                palette[80] = brown50;
                palette[81] = brown100;
                palette[82] = brown200;
                palette[83] = brown300;
                palette[84] = gray50;
                palette[85] = gray100;
                palette[86] = gray200;
                palette[87] = gray300;
                palette[88] = blueGray50;
                palette[89] = blueGray100;
                palette[90] = blueGray200;
                palette[91] = blueGray300;
                palette[92] = black50;
                palette[93] = black100;
                palette[94] = white;
                // Arrays.asList wraps the array without copying it. The raw Iterable lets the loop
                // below treat each element as Object and cast it.
                Iterable iterable = (Iterable) Arrays.asList(palette);
                // The starting capacity comes from CollectionUtils, based on the list's size with
                // 10 as the fallback size; the clamp below keeps it at 16 or more.
                int capacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                // Raises any smaller result to 16, the default capacity of a LinkedHashMap, so the
                // map never starts below that default.
                if (capacity < 16) {
                    capacity = 16;
                }
                // Palette entries indexed by their key.
                Map linkedHashMap2 = new LinkedHashMap<>(capacity);
                // Walks slots 0 to 94 in order. If two themes share a key, the later theme
                // replaces the earlier value while the key keeps its first position, so the map
                // can end with fewer than 95 entries.
                for (Object item : iterable) {
                    linkedHashMap2.put(((ThemePalette.Registry.ProgramTheme) item).key, item);
                }
                // Returned as a raw Map from each theme's key field to the ProgramTheme itself;
                // callers cast values when reading them.
                return linkedHashMap2;
            }
            case 12: {
                // One eighth of the VM's heap limit, as computed by SizeBudget.
                long base = SizeBudget.get();
                // Adds at most 32 MiB on top of the base size.
                return Long.valueOf(Math.min(SizeBudget.get(), 33554432L) + base);
            }
            case 13: {
                BaseApplication app = BaseApplication.instance;
                // Same rule as the other string kinds: BaseApplication.instance must be set, or
                // getString is called on null.
                return (app == null ? baseApplication : app).getString(R.string.player_menu_select_channel_title);
            }
            case 14: {
                BaseApplication app = BaseApplication.instance;
                // Returns the localized player_menu_manage_ch text. Like kind 13, it needs
                // BaseApplication.instance to be set.
                return (app == null ? baseApplication : app).getString(R.string.player_menu_manage_ch);
            }
            case 15:
                // A new, empty map on each call.
                return ProviderDefaults.create();
            case 16: {
                // The application is read twice in this case. Both reads must find it set, because
                // each null fallback would leave getString with a null receiver.
                Context context = BaseApplication.instance;
                String string = (context == null ? null : context).getString(R.string.pla_menu_type_grid);
                BaseApplication app = BaseApplication.instance;
                // Passes four parts to Texts.concat in this order: the grid label, " (", the
                // on_bottom label and ")".
                return Texts.concat(string, " (", (app == null ? baseApplication : app).getString(R.string.on_bottom), ")");
            }
            case 17:
                // Either condition selects the flagged string. An enabled UI config returns it at
                // once; otherwise AppGlobals.disabledFlag returns the same entry. The unflagged
                // table's entry is used only when both are false. For example, enabled false with
                // disabledFlag true gives FlaggedStrings.decode(0).
                return DeviceProfileProvider.currentUiConfig().enabled ? FlaggedStrings.decode(0) : AppGlobals.disabledFlag ? FlaggedStrings.decode(0) : UnflaggedStrings.decode(4);
            case 18:
                // A fixed entry from a decode table, identical on every call.
                return PresetStrings.decode(3);
            case 19: {
                Integer level = DeviceInfo.level;
                // True only when the level is exactly 25. An unset (null) level and any other
                // number both give false.
                if (level == null || level.intValue() != 25) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            case 20: {
                BaseApplication app = BaseApplication.instance;
                // Localized settings_epg text; like the other string kinds, it needs
                // BaseApplication.instance to be set.
                return (app == null ? baseApplication : app).getString(R.string.settings_epg);
            }
            case 21:
                // A fixed decoded label, identical on every call.
                return LabelStrings.decode(0);
            case 22:
                return TitleStrings.decode(0);
            case 23: {
                // Five pairs go in, so the map has at most five keys. Duplicate keys would depend
                // on how MapUtils.linkedMapOf merges them.
                KotlinPair[] pairs = new KotlinPair[5];
                // Each key comes from a decode table, and each value is the boxed style resource
                // id. The key for the small style is read from Indigo200Strings, the same table
                // the indigo200 theme uses.
                pairs[0] = new KotlinPair<>(Indigo200Strings.decode(1), Integer.valueOf(R.style.FontStyle_Small));
                pairs[1] = new KotlinPair<>(FontLargeStrings.decode(2), Integer.valueOf(R.style.FontStyle_Large));
                pairs[2] = new KotlinPair<>(FontHugeStrings.decode(3), Integer.valueOf(R.style.FontStyle_Huge));
                pairs[3] = new KotlinPair<>(FontGiantStrings.decode(2), Integer.valueOf(R.style.FontStyle_Giant));
                pairs[4] = new KotlinPair<>(FontNormalStrings.decode(2), Integer.valueOf(R.style.FontStyle_Normal));
                // Returned as MapUtils.linkedMapOf builds it from the five pairs; the array is not
                // used after this point.
                return MapUtils.linkedMapOf(pairs);
            }
            case 24:
                // A two-way version of kind 17 without the global flag: only the current UI config
                // decides between the two alternate tables.
                return DeviceProfileProvider.currentUiConfig().enabled ? FlaggedAltStrings.decode(1) : UnflaggedAltStrings.decode(3);
            case 25:
                // This kind returns null, so callers must handle a null result.
                return DefaultSource.get();
            case 26:
                return CaptionStrings.decode(0);
            case 27:
                // Runs the task with force set to true and returns its result as this kind's
                // value.
                return SyncTask.run(true);
            default:
                // Reached by any kind not listed above, including negatives and numbers above 27.
                // Arrays.asList gives a fixed-size list: set works, but add or remove throws
                // UnsupportedOperationException.
                return Arrays.asList(new String[]{ListStartStrings.decode(1), OrangeA200Strings.decode(3), ListEndStrings.decode(2)});
        }
    }

    /** Kind 15's value (nothing builds kind 15): a new, empty map of a provider's defaults. Shape only. */
    public static final class ProviderDefaults {
        /**
         * Returns a new map on each call, so no two callers share the same map.
         */
        public static Object create() {
            return new LinkedHashMap<String, Object>();
        }
    }

    /** Kind 25's value (nothing builds kind 25): no default source is known, so none. Shape only. */
    public static final class DefaultSource {
        /**
         * Always returns null; kind 25 passes that null straight to its caller.
         */
        public static Object get() {
            return null;
        }
    }

    /** Kind 27's task (nothing builds kind 27): the tree shows no work of its own, so it only finishes. Shape only. */
    public static final class SyncTask {
        /**
         * The force argument is not read; the method returns the value of UnitObject.instance
         * whatever is passed.
         */
        public static Object run(boolean force) {
            return UnitObject.instance;
        }
    }

    /** The app's memory budget in bytes that kind 12 sizes from: an eighth of the heap the VM allows. */
    public static final class SizeBudget {
        /**
         * maxMemory reports the heap limit in bytes, and the long division rounds down. A 256 MiB
         * limit (268435456) gives 33554432, which equals the cap that kind 12 applies. If the VM
         * sets no limit, maxMemory returns Long.MAX_VALUE and the budget becomes very large, but
         * kind 12's sum still fits in a long.
         */
        public static long get() {
            return Runtime.getRuntime().maxMemory() / 8L;
        }
    }
}
