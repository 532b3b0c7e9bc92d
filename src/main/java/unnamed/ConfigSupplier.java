/*
 * Implements a no-argument supplier whose fixed kind chooses one of thirty branches (0 to 28 plus
 * a default), each producing a value or a side effect. The values include a provider configuration
 * list, the application instance, constant ids, string resources and table strings, a main-thread
 * Handler, a clock-position option map, sport words grouped by prefix, a five-line text built from
 * resources, a thread pool and an intro-shown check. One branch sets the EPG repository's enabled
 * flag and another asks the home category cache to refresh. Most branches read the static
 * application instance, so they need the application to exist; nothing is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import appnovatica.stbp.AppOttPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ConfigSupplier implements Action {
    /**
     * Chooses the branch for every invoke call; values outside 0 to 28 run the default branch,
     * which returns one more string resource.
     */
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean enabledFallback = false;
        EpgRepository repository = null;
        BaseApplication app = null;
        Object found = null;
        switch (kind) {
            case 0:
                {
                    int stable = AppOttPlayer.stable;
                    // Returns a one-element list holding a single provider configuration built
                    // from table strings and a label provider of kind 1.
                    return (Collection) Collections.singletonList(new ProviderConfig(StringTable21.decodeString(0),
                            StringTable22.getString(2), 0, new ResourceLabelProvider2(1), 16, null,
                            null, null, null, null, null, 131020));
                }
            case 1:
                {
                    BaseApplication instance = BaseApplication.instance;
                    // Gives the current application instance, or null when none has been set.
                    return instance != null ? instance : found;
                }
            case 2:
                {
                    XmlParserFactory parserFactory = XmlParserFactory.INSTANCE;
                    BaseApplication instance = BaseApplication.instance;
                    BaseApplication current = instance != null ? instance : null;
                    int[] versionCodes = (instance == null ? null : instance).getVersionCodes();
                    parserFactory.getClass();
                    int i;
                    // The flag starts at 240 when the version check matches and at 242 otherwise,
                    // then gains 4 for a non-stock application class. Only the exact value 240
                    // enables the repository, so a matching version under a subclass gives 244 and
                    // leaves it disabled.
                    if (!XmlParserFactory.matchesVersion(current, versionCodes)) {
                        i = 242;
                    } else {
                        i = 240;
                    }
                    BaseApplication checkedInstance = BaseApplication.instance;
                    (checkedInstance == null ? null : checkedInstance).getClass();
                    BaseApplication classInstance = BaseApplication.instance;
                    BaseApplication application = classInstance == null ? null : classInstance;
                    // Non-stock application classes get an extra flag
                    if (!AppOttPlayer.class.equals(application.getClass())) {
                        i += 4;
                    }
                    EpgRepository epgRepository = Analytics.epgStore;
                    if (epgRepository != null) {
                        repository = epgRepository;
                        found = repository;
                    }
                    repository.enabled = i == 240 ? true : enabledFallback;
                    return UnitObject.INSTANCE;
                }
            case 3:
                return 1068;
            case 4:
                {
                    BaseApplication instance = BaseApplication.instance;
                    if (instance != null) {
                        app = instance;
                        found = app;
                    }
                    return app.getString(NPFog.d(2138596042));
                }
            case 5:
                return MainController.Screen.Archive.icon.invoke();
            case 6:
                return 1170;
            case 7:
                {
                    BaseApplication instance = BaseApplication.instance;
                    if (instance != null) {
                        app = instance;
                        found = app;
                    }
                    return app.getString(NPFog.d(2138596838));
                }
            case 8:
                {
                    BaseApplication instance = BaseApplication.instance;
                    if (instance != null) {
                        app = instance;
                        found = app;
                    }
                    return app.getString(NPFog.d(2138596116));
                }
            case 9:
                {
                    BaseApplication instance = BaseApplication.instance;
                    if (instance != null) {
                        app = instance;
                        found = app;
                    }
                    return app.getString(NPFog.d(2138596046));
                }
            case 10:
                {
                    BaseApplication instance = BaseApplication.instance;
                    if (instance != null) {
                        app = instance;
                        found = app;
                    }
                    return app.getString(NPFog.d(2138596109));
                }
            case 11:
                {
                    BaseApplication instance = BaseApplication.instance;
                    if (instance != null) {
                        app = instance;
                        found = app;
                    }
                    return app.getString(NPFog.d(2138595414));
                }
            case 12:
                return StringTable23.decode(0);
            case 13:
                return StringTable24.decodeString(4);
            case 14:
                // TV devices and TV boxes both get the same table entry, and every other device
                // gets a different one.
                return DeviceProfileProvider.getUiConfigProvider().isTv ? StringTable25.getString(2)
                        : DeviceProfileProvider.getUiConfigProvider().isTvBox ? StringTable25.getString(2) : StringTable26.getString(3);
            case 15:
                // Builds a new Handler bound to the main looper on each call, so posts through it
                // run on the UI thread.
                return new Handler(Looper.getMainLooper());
            case 16:
                return StringTable27.decryptEntry(1);
            case 17:
                return StringTable28.decode(1);
            case 18:
                {
                    // Maps seven keys to pairs of a position code and a label resource: codes 1 to
                    // 4 are the four corners, 5 and 6 the top and bottom centre, and 0 stands for
                    // not showing the clock.
                    KotlinPair[] pairs = new KotlinPair[7];
                    String topLeftKey = StringTable29.decode(4);
                    KotlinPair topLeft = new KotlinPair<>(4, appnovatica.stbp.R.string.cfg_player_clock_tl);
                    pairs[0] = new KotlinPair<>(topLeftKey, topLeft);
                    String topRightKey = StringTable30.getString(3);
                    KotlinPair topRight = new KotlinPair<>(1, appnovatica.stbp.R.string.cfg_player_clock_tr);
                    pairs[1] = new KotlinPair<>(topRightKey, topRight);
                    String bottomLeftKey = StringTable31.decode(4);
                    KotlinPair bottomLeft = new KotlinPair<>(3, appnovatica.stbp.R.string.cfg_player_clock_bl);
                    pairs[2] = new KotlinPair<>(bottomLeftKey, bottomLeft);
                    String bottomRightKey = StringTable32.decodeString(2);
                    KotlinPair bottomRight = new KotlinPair<>(2, appnovatica.stbp.R.string.cfg_player_clock_br);
                    pairs[3] = new KotlinPair<>(bottomRightKey, bottomRight);
                    String centerTopKey = StringTable33.decodeString(1);
                    KotlinPair centerTop = new KotlinPair<>(5, appnovatica.stbp.R.string.pos_center_top);
                    pairs[4] = new KotlinPair<>(centerTopKey, centerTop);
                    String centerBottomKey = StringTable34.decode(2);
                    KotlinPair centerBottom = new KotlinPair<>(6, appnovatica.stbp.R.string.pos_center_bottom);
                    pairs[5] = new KotlinPair<>(centerBottomKey, centerBottom);
                    String hiddenKey = StringTable35.decode(1);
                    KotlinPair hidden = new KotlinPair<>(0, appnovatica.stbp.R.string.do_not_show);
                    pairs[6] = new KotlinPair<>(hiddenKey, hidden);
                    return MapUtils.mapOf(pairs);
                }
            case 19:
                return StringTable36.lookup(3);
            case 20:
                {
                    int stable = ShowDescriptionView.STABLE;
                    return Prefs.descriptionPref.read(true);
                }
            case 21:
                {
                    // Group the words by their first four characters
                    HashMap map = new HashMap<>();
                    // Buckets sport words by their first four characters, so "rugby" and
                    // "rugbyleague" would share bucket "rugb"; every key needs at least four
                    // characters, because substring throws on a shorter one.
                    for (Map.Entry<String, SportDetector.Match> entry : SportDetector.sportWords.entrySet()) {
                        String key = entry.getKey();
                        SportDetector.Match value = entry.getValue();
                        String prefix = key.substring(0, 4);
                        Object bucket = map.get(prefix);
                        if (bucket == null) {
                            // Buckets start with room for two entries, since most prefixes are
                            // expected to hold one or two words.
                            bucket = new ArrayList<>(2);
                            map.put(prefix, bucket);
                        }
                        ((ArrayList) bucket).add(new KotlinPair(key, value));
                    }
                    Iterator iterator = map.values().iterator();
                    while (iterator.hasNext()) {
                        List list = (ArrayList) iterator.next();
                        // Only buckets with more than one word are sorted with the length
                        // comparator; a single word needs no ordering.
                        if (list.size() > 1) {
                            ListUtils.sortWith(list, new SportDetector.LengthComparator<>());
                        }
                    }
                    return map;
                }
            case 22:
                return StringTable37.decode(4);
            case 23:
                {
                    int stable = AppOttPlayer.stable;
                    Context instance = BaseApplication.instance;
                    Context context = instance == null ? null : instance;
                    int res = NPFog.d(2138596744);
                    String string = context.getString(res);
                    // Builds five lines that each join table prefixes with resource strings, then
                    // joins them with a table separator. The resource ids res, res1, res2 and res3
                    // are each read more than once, so several lines repeat the same text.
                    String line1 = StringTable38.decodeString(1) + string;
                    Context instance1 = BaseApplication.instance;
                    Context context1 = instance1 == null ? null : instance1;
                    int res1 = NPFog.d(2138596192);
                    String string1 = context1.getString(res1);
                    Context instance2 = BaseApplication.instance;
                    String string2 = (instance2 == null ? null : instance2).getString(res);
                    Context instance3 = BaseApplication.instance;
                    String string3 = (instance3 == null ? null : instance3).getString(NPFog.d(2138595619));
                    String line2 = StringTable39.decode(2) + string1 + StringTable40.decodeString(2) + string2
                            + StringTable41.decode(0) + string3 + StringTable42.getString(0);
                    Context instance4 = BaseApplication.instance;
                    String string4 = (instance4 == null ? null : instance4).getString(NPFog.d(2138596394));
                    Context instance5 = BaseApplication.instance;
                    Context context2 = instance5 == null ? null : instance5;
                    int res2 = NPFog.d(2138595505);
                    String string5 = context2.getString(res2);
                    Context instance6 = BaseApplication.instance;
                    Context context3 = instance6 == null ? null : instance6;
                    int res3 = NPFog.d(2138595507);
                    String string6 = context3.getString(res3);
                    String line3 = StringTable43.decode(4) + string4 + StringTable44.decodeString(4) + string5
                            + StringTable27.decryptEntry(0) + string6;
                    Context instance7 = BaseApplication.instance;
                    String string7 = (instance7 == null ? null : instance7).getString(res1);
                    Context instance8 = BaseApplication.instance;
                    String string8 = (instance8 == null ? null : instance8).getString(NPFog.d(2138596398));
                    Context instance9 = BaseApplication.instance;
                    String string9 = (instance9 == null ? null : instance9).getString(res2);
                    Context instance10 = BaseApplication.instance;
                    String string10 = (instance10 == null ? null : instance10).getString(res3);
                    String line4 = StringTable45.decode(2) + string7 + StringTable46.decode(0) + string8
                            + StringTable44.decodeString(4) + string9 + StringTable47.getString(1) + string10;
                    BaseApplication instance11 = BaseApplication.instance;
                    if (instance11 != null) {
                        app = instance11;
                        found = app;
                    }
                    String[] lines = new String[5];
                    lines[0] = line1;
                    lines[1] = line2;
                    lines[2] = line3;
                    lines[3] = line4;
                    String string11 = app.getString(NPFog.d(2138596393));
                    lines[4] = StringTable12.str(1) + string11;
                    return IterableUtils.joinToString((Iterable) Arrays.asList(lines), StringTable4.decode(2), null,
                            null, null, 62);
                }
            case 24:
                {
                    UiUtils.INSTANCE.getClass();
                    return UiUtils.getCondensedTypeface(false);
                }
            case 25:
                {
                    int availableProcessors = Runtime.getRuntime().availableProcessors();
                    // Core threads are the processor count clamped to 6 through 12, so 4 CPUs give
                    // 6, 8 give 8 and 16 give 12; the maximum pool size is the larger of 16 and
                    // twice the processor count.
                    int min = Math.min(12, Math.max(6, availableProcessors));
                    ThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(min);
                    // The numbered thread factory is set before the executor is returned, so
                    // worker threads made for its tasks come from that factory.
                    executor.setThreadFactory(new NumberedThreadFactory());
                    executor.setMaximumPoolSize(Math.max(16, availableProcessors * 2));
                    return executor;
                }
            case 26:
                {
                    PrefKeys.INSTANCE.getClass();
                    Prefs.INSTANCE.getClass();
                    // True when the intro preference key has never been written to the store,
                    // which tells the caller the intro has not been recorded as seen.
                    return !Prefs.store.getKeys().contains(Prefs.introPref.key);
                }
            case 27:
                {
                    CopyOnWriteArrayList<Action> listeners = HomeCategoryCache.listeners;
                    // Asks the home category cache for a refresh with mask 2 and the flag set; the
                    // listeners field is read here but not used.
                    HomeCategoryCache.requestRefreshMasked(2, true);
                    return UnitObject.INSTANCE;
                }
            case 28:
                return UnitObject.INSTANCE;
            default:
                {
                    BaseApplication instance = BaseApplication.instance;
                    if (instance != null) {
                        app = instance;
                        found = app;
                    }
                    return app.getString(NPFog.d(2138595385));
                }
        }
    }
}
