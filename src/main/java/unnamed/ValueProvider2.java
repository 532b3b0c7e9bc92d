/*
 * Implements a single Action whose invoke() picks one of many unrelated jobs by the selector fixed
 * at construction, so one class stands in for many small suppliers and callbacks. Most selectors
 * build and return a fresh value on every call: localized strings, fixed lists and maps, a system
 * service, or a memory budget. Two selectors change shared static state instead: selector 0
 * empties the JPEG frame cache and its pending map, and selector 18 syncs CastManager with the
 * current DLNA session state. Selectors outside 0–21 fall through to the default string lookup.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.os.Handler;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import appnovatica.stbp.R;
import np.NPFog;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Stateless apart from selector, so a single instance can be shared and called repeatedly. Each
 * call recomputes its value; nothing is cached here.
 */
public final class ValueProvider2 implements Action {
    /**
     * Chooses the branch in invoke(); values 0–21 have their own cases and any other value,
     * including negatives, reaches default.
     */
    public final int selector;

    public ValueProvider2(int selector) {
        this.selector = selector;
    }

    /**
     * Returns UnitObject.instance for the branches that only have side effects (0, 8, 18), so
     * callers always get a non-null object from those cases.
     */
    @Override
    public final Object invoke() {
        int i2 = this.selector;
        // Never changed in this method, so the third resumePlayback argument in the cast-stopped
        // branch depends only on selectedDevice.
        int fallbackFlag = 0;
        // Only set in the cast-stopped branch, and only when the session was not active and is
        // premium; otherwise selectedDevice is cleared to null there.
        studio.daldefen.ottnavigator.integration.cast.DlnaCast.Device resumeDevice = null;
        Object result = null;
        switch (i2) {
            case 0:
                // Wipes the archive frame cache in memory and on disk, then asks the archive home
                // screen to refresh.
                ArchiveFrameCapturer archiveFrameCapturer = ArchiveFrameCapturer.INSTANCE;
                JpegFileCache cache = archiveFrameCapturer.getCache();
                // Entries are loaded before the map is replaced, so the new empty map is what
                // remains after this call returns.
                cache.loadEntries();
                // The map swap happens under cache.lock so other users of the cache that take the
                // same lock see either the old map or the new empty one.
                synchronized (cache.lock) {
                    cache.entries = new HashMap();
                    UnitObject unitObject = UnitObject.instance;
                }
                // listFiles() returns null if the directory is missing or unreadable; that case is
                // skipped. Each file's delete() result is ignored, so undeletable files stay.
                File[] listFiles = cache.directory.listFiles();
                if (listFiles != null) {
                    for (File file : listFiles) {
                        file.delete();
                    }
                }
                // Pending frame requests are cleared under the map's own monitor, a separate lock
                // from cache.lock.
                HashMap hashMap = ArchiveFrameCapturer.pendingFrames;
                synchronized (hashMap) {
                    hashMap.clear();
                    UnitObject unitObject2 = UnitObject.instance;
                }
                // Runs after both the cache and the pending map are empty, so the refresh starts
                // from no stored frames.
                ArchiveHomeProvider.INSTANCE.scheduleRefresh();
                return UnitObject.instance;
            case 1:
                // Keeps the declaration order of ChannelCategory and skips the kinds not offered
                // for a group (isHidden). A new list is built on each call.
                ChannelCategory[] values = ChannelCategory.values();
                ArrayList arrayList = new ArrayList();
                for (ChannelCategory category : values) {
                    if (!category.isHidden()) {
                        arrayList.add(category);
                    }
                }
                return arrayList;
            case 2:
                SynchronizedLazyImpl lazyValue2 = NetworkUtils.appLazy;
                // Uses the application context from NetworkUtils; the cast assumes the
                // "connectivity" service is present.
                Object systemService = NetworkUtils.getApp().getSystemService("connectivity");
                return (ConnectivityManager) systemService;
            case 3:
                // Reads the current boolean of that setting each call, so later changes to the
                // setting show up on the next invoke.
                return SettingsDefaults2.defaultOption.getBoolean();
            case 4:
                BaseApplication baseApplication = BaseApplication.instance;
                if (baseApplication == null) {
                    baseApplication = null;
                }
                // Resource id is resolved through NPFog.d at call time; this and the other string
                // cases dereference BaseApplication.instance, so they need the application to be
                // created first.
                return baseApplication.getString(NPFog.d(2138596838));
            case 5:
                // Fixed integer value, boxed on return.
                return 1060;
            case 6:
                BaseApplication baseApplication2 = BaseApplication.instance;
                if (baseApplication2 == null) {
                    baseApplication2 = null;
                }
                // Large heap limit in megabytes times one million, in decimal units: a class of
                // 512 gives 512,000,000.
                return Integer.valueOf(((ActivityManager) baseApplication2.getSystemService("activity")).getLargeMemoryClass() * 1000000);
            case 7:
                // Builds a new fixed-size list of theme palettes each call. Per constructor call
                // the third argument follows the style name: -1 for plain palettes, 0 for Glass
                // variants and 1 for Transparent variants. Variants of one family share the fourth
                // argument, e.g. the three MilkChoko styles all use StringDecoder16.decode(4).
                return Arrays.asList(new ThemePalette(R.style.Palette_BlueGray, StringSource65.decode(4), -1, StringSource62.decode(3)), new ThemePalette(R.style.Palette_BlueGrayGlass, StringSource01.decode(4), 0, StringSource62.decode(3)), new ThemePalette(R.style.Palette_BlueGrayTransparent, StringTable26.getString(2), 1, StringSource62.decode(3)), new ThemePalette(R.style.Palette_Purple, StringTable20.getString(4), -1, StringSource63.decode(0)), new ThemePalette(R.style.Palette_DeepPurple, StringPool.get(1), -1, StringSource02.decode(2)), new ThemePalette(R.style.Palette_LightBlue, StringSource03.decode(2), -1, StringSource04.decode(2)), new ThemePalette(R.style.Palette_Cyan, StringSource05.decode(2), -1, EncodedStringTable3.decode(2)), new ThemePalette(R.style.Palette_Teal, StringSource06.decode(2), -1, StringTable20.getString(3)), new ThemePalette(R.style.Palette_Green, StringSource07.decode(0), -1, StringSource08.decode(2)), new ThemePalette(R.style.Palette_Dark, XorStrings.decode(2), -1, ConstantTable.decodeString(1)), new ThemePalette(R.style.Palette_Brown, StringSource09.decode(4), -1, StringSource10.decode(4)), new ThemePalette(R.style.Palette_Gray, StringSource11.decode(1), -1, StringTableReader.lookup(2)), new ThemePalette(R.style.Palette_Pink, StringSource12.decode(0), -1, StringDecoder7.decode(1)), new ThemePalette(R.style.Palette_Red, StringSource13.decode(0), -1, StringSource66.decode(1)), new ThemePalette(R.style.Palette_Lime, StringSource14.decode(2), -1, StringDecryptor5.decrypt(2)), new ThemePalette(R.style.Palette_TealGlass, StringSource15.decode(0), 0, StringTable20.getString(3)), new ThemePalette(R.style.Palette_DarkGlass, StringTable36.lookup(1), 0, ConstantTable.decodeString(1)), new ThemePalette(R.style.Palette_SoilCarmineGlass, StringSource16.decode(3), 0, StringTable3.decodeString(4)), new ThemePalette(R.style.Palette_BlueMintGlass, StringSource17.decode(1), 0, StringSource18.decode(4)), new ThemePalette(R.style.Palette_Contrast, EncodedStrings.decode(4), -1, StringTable46.decode(0)), new ThemePalette(R.style.Palette_NavyGlass, StringTable20.getString(2), 0, StringSource19.decode(1)), new ThemePalette(R.style.Palette_ForestGreenGlass, StringDecryptor4.decode(2), 0, StringSource20.decode(4)), new ThemePalette(R.style.Palette_TealTransparent, XorStringTable4.decode(0), 1, StringTable20.getString(3)), new ThemePalette(R.style.Palette_DarkTransparent, XorStrings.decode(3), 1, ConstantTable.decodeString(1)), new ThemePalette(R.style.Palette_MilkChoko, StringSource21.decode(0), -1, StringDecoder16.decode(4)), new ThemePalette(R.style.Palette_MilkChokoGlass, StringSource22.decode(4), 0, StringDecoder16.decode(4)), new ThemePalette(R.style.Palette_MilkChokoTransparent, StringTable23.decode(1), 1, StringDecoder16.decode(4)), new ThemePalette(R.style.Palette_SolarinHas, StringSource23.decode(3), -1, StringSource24.decode(0)), new ThemePalette(R.style.Palette_SolarinHasGlass, StringSource67.decode(4), 0, StringSource24.decode(0)), new ThemePalette(R.style.Palette_SolarinHasTransparent, StringSource25.decode(0), 1, StringSource24.decode(0)), new ThemePalette(R.style.Palette_CharcoalSienna, StringSource23.decode(4), -1, StringSource26.decode(4)), new ThemePalette(R.style.Palette_CharcoalSiennaGlass, StringTableTwo.decodeString(2), 0, StringSource26.decode(4)), new ThemePalette(R.style.Palette_CharcoalSiennaTransparent, KeyTable.decode(1), 1, StringSource26.decode(4)), new ThemePalette(R.style.Palette_MyrtleGreen, StringDecoder40.decode(1), -1, StringSource27.decode(3)), new ThemePalette(R.style.Palette_MyrtleGreenGlass, StringSource12.decode(2), 0, StringSource27.decode(3)), new ThemePalette(R.style.Palette_MyrtleGreenTransparent, StringTable49.decodeEntry(0), 1, StringSource27.decode(3)), new ThemePalette(R.style.Palette_VividBlues, StringSource28.decode(0), -1, StringSource29.decode(1)), new ThemePalette(R.style.Palette_VividBluesGlass, StringDecoder8.decode(3), 0, StringSource29.decode(1)), new ThemePalette(R.style.Palette_VividBluesTransparent, StringSource30.decode(4), 1, StringSource29.decode(1)), new ThemePalette(R.style.Palette_ModernContrast, StringTable24.decodeString(3), -1, StringDecoder1.decode(0)), new ThemePalette(R.style.Palette_ModernContrastGlass, ChunkedXorStrings.decodeString(0), 0, StringDecoder1.decode(0)), new ThemePalette(R.style.Palette_ModernContrastTransparent, StringSource31.decode(1), 1, StringDecoder1.decode(0)), new ThemePalette(R.style.Palette_PaleNature, StringSource32.decode(4), -1, StringSource33.decode(3)), new ThemePalette(R.style.Palette_PaleNatureGlass, StringDecoder22.decode(2), 0, StringSource33.decode(3)), new ThemePalette(R.style.Palette_PaleNatureTransparent, StringPool.get(4), 1, StringSource33.decode(3)), new ThemePalette(R.style.Palette_EclecticShades, StringTable49.decodeEntry(3), -1, StringSource25.decode(2)), new ThemePalette(R.style.Palette_EclecticShadesGlass, StringSource31.decode(2), 0, StringSource25.decode(2)), new ThemePalette(R.style.Palette_EclecticShadesTransparent, StringSource34.decode(0), 1, StringSource25.decode(2)), new ThemePalette(R.style.Palette_Brilax, StringSource35.decode(4), -1, StringDecoder1.decode(3)), new ThemePalette(R.style.Palette_BrilaxGlass, StringSource36.decode(2), 0, StringDecoder1.decode(3)), new ThemePalette(R.style.Palette_BrilaxTransparent, StringSource37.decode(0), 1, StringDecoder1.decode(3)), new ThemePalette(R.style.Palette_RedClay, StringDecoder43.decryptString(4), -1, StringConstants2.getString(2)), new ThemePalette(R.style.Palette_RedClayGlass, ConstantTable.decodeString(0), 0, StringConstants2.getString(2)), new ThemePalette(R.style.Palette_RedClayTransparent, StringSource64.decode(3), 1, StringConstants2.getString(2)), new ThemePalette(R.style.Palette_IcelandBeauty, StringSource38.decode(0), -1, StringSource39.decode(1)), new ThemePalette(R.style.Palette_IcelandBeautyGlass, StringSource13.decode(4), 0, StringSource39.decode(1)), new ThemePalette(R.style.Palette_IcelandBeautyTransparent, StringSource40.decode(0), 1, StringSource39.decode(1)), new ThemePalette(R.style.Palette_WateryGreen, StringDecryptor2.decode(2), -1, StringTable13.decodeEntry(4)), new ThemePalette(R.style.Palette_WateryGreenGlass, LookupStrings.decode(4), 0, StringTable13.decodeEntry(4)), new ThemePalette(R.style.Palette_WateryGreenTransparent, StringSource33.decode(2), 1, StringTable13.decodeEntry(4)), new ThemePalette(R.style.Palette_Vermautumn, StringDecoder27.decodeString(1), -1, StringDecoder62.decode(4)), new ThemePalette(R.style.Palette_VermautumnGlass, StringSource66.decode(0), 0, StringDecoder62.decode(4)), new ThemePalette(R.style.Palette_VermautumnTransparent, PackedStringTable.decode(2), 1, StringDecoder62.decode(4)), new ThemePalette(R.style.Palette_Latte, StringSource41.decode(4), -1, StringTable2.decodeString(4)), new ThemePalette(R.style.Palette_LatteGlass, StringSource06.decode(4), 0, StringTable2.decodeString(4)), new ThemePalette(R.style.Palette_LatteTransparent, StringSource42.decode(1), 1, StringTable2.decodeString(4)), new ThemePalette(R.style.Palette_BerryBlues, PrefixStrings.decode(4), -1, StringSource43.decode(4)), new ThemePalette(R.style.Palette_BerryBluesGlass, StringSource44.decode(4), 0, StringSource43.decode(4)), new ThemePalette(R.style.Palette_BerryBluesTransparent, StringSource45.decode(3), 1, StringSource43.decode(4)), new ThemePalette(R.style.Palette_SpaSerene, StringSource46.decode(4), -1, StringSource47.decode(2)), new ThemePalette(R.style.Palette_SpaSereneGlass, StringSource48.decode(3), 0, StringSource47.decode(2)), new ThemePalette(R.style.Palette_SpaSereneTransparent, StringSource68.decode(2), 1, StringSource47.decode(2)), new ThemePalette(R.style.Palette_Browny, StringSource49.decode(2), -1, StringSource50.decode(3)), new ThemePalette(R.style.Palette_BrownyGlass, StringSource67.decode(1), 0, StringSource50.decode(3)), new ThemePalette(R.style.Palette_BrownyTransparent, StringSource51.decode(2), 1, StringSource50.decode(3)), new ThemePalette(R.style.Palette_FruitGarden, StringSource52.decode(2), -1, EncryptedStrings2.decryptEntry(4)), new ThemePalette(R.style.Palette_FruitGardenGlass, StringSource53.decode(3), 0, EncryptedStrings2.decryptEntry(4)), new ThemePalette(R.style.Palette_FruitGardenTransparent, StringDecryptor9.decode(0), 1, EncryptedStrings2.decryptEntry(4)), new ThemePalette(R.style.Palette_Jhabby, StringSource54.decode(3), -1, StringSource55.decode(1)), new ThemePalette(R.style.Palette_JhabbyGlass, StringSource56.decode(0), 0, StringSource55.decode(1)), new ThemePalette(R.style.Palette_JhabbyTransparent, StringDecoder25.decode(1), 1, StringSource55.decode(1)));
            case 8:
                return UnitObject.instance;
            case 9:
                BaseApplication baseApplication3 = BaseApplication.instance;
                if (baseApplication3 == null) {
                    baseApplication3 = null;
                }
                // Plain localized string from resources.
                return baseApplication3.getString(NPFog.d(2138597321));
            case 10:
                BaseApplication baseApplication4 = BaseApplication.instance;
                if (baseApplication4 == null) {
                    baseApplication4 = null;
                }
                return baseApplication4.getString(NPFog.d(2138596627));
            case 11:
                BaseApplication baseApplication5 = BaseApplication.instance;
                if (baseApplication5 == null) {
                    baseApplication5 = null;
                }
                // Title and suffix are two separate resources joined into "title (suffix)", e.g.
                // "Title" and "Note" give "Title (Note)".
                String title = baseApplication5.getString(NPFog.d(2138595945));
                BaseApplication baseApplication6 = BaseApplication.instance;
                if (baseApplication6 == null) {
                    baseApplication6 = null;
                }
                String suffix = baseApplication6.getString(NPFog.d(2138595916));
                return StringConcat.concat(title, " (", suffix, ")");
            case 12:
                // Reads the stereo mode setting; the switch below uses String.hashCode only as a
                // fast pre-check before equals.
                String stereoMode = SettingsDefaults2.stereoModeOption.getValue();
                if (stereoMode != null) {
                    // Each case label is the hashCode of its literal, e.g. "sbs" gives 115·31² +
                    // 98·31 + 115 = 113668. All four side-by-side variants return the same
                    // decrypted string.
                    switch (stereoMode.hashCode()) {
                        case 113668:
                            if (stereoMode.equals("sbs")) {
                                return EncryptedStrings.decrypt(3);
                            }
                            break;
                        case 109237997:
                            if (stereoMode.equals("sbs_h")) {
                                return EncryptedStrings.decrypt(3);
                            }
                            break;
                        case 109238001:
                            if (stereoMode.equals("sbs_l")) {
                                return EncryptedStrings.decrypt(3);
                            }
                            break;
                        case 109238008:
                            if (stereoMode.equals("sbs_s")) {
                                return EncryptedStrings.decrypt(3);
                            }
                            break;
                    }
                }
                // Any other non-null mode is tested with kotlin.text.StringsKt.matches. A null or
                // non-matching mode gets the last value.
                return stereoMode != null && kotlin.text.StringsKt.equals(stereoMode, StringTable34.getString(0), false) ? StringSource39.decode(2) : XorStringTable.decode(0);
            case 13:
                return StringTable20.getString(4);
            case 14:
                // Eleven quality labels, ordered by the given comparator and copied into a new
                // list on each call.
                return ListUtils.toList((Iterable) ListUtils.sortedBy((Iterable) Arrays.asList(new String[]{"sd", "hd", "hd 50", "hd 50fps", "hd premium+", "hd orig", "hd 50 orig", "fhd", "uhd", "4k", "orig"}), new StringLengthComparator<>()));
            case 15:
                // A value under "live" in BaseApplication.sharedMap takes priority; only a missing
                // or null entry falls back to the resource string.
                String liveTitle = BaseApplication.sharedMap.get("live");
                if (liveTitle == null) {
                    BaseApplication baseApplication7 = BaseApplication.instance;
                    if (baseApplication7 == null) {
                        baseApplication7 = null;
                    }
                    liveTitle = baseApplication7.getString(NPFog.d(2138596017));
                }
                return liveTitle;
            case 16:
                return LocalizedStrings.decode(1);
            case 17:
                // New three-element array each call, so callers may change it without touching
                // other results.
                return new String[]{StringDecoder6.decode(2), StringSource24.decode(4), StringSource58.decode(4)};
            case 18:
                WeakReference<studio.daldefen.ottnavigator.integration.cast.CastManager.CastHost> weakReference = studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef;
                // Buttons and an open cast dialog are refreshed on every call, even when the
                // session check below finds nothing new.
                studio.daldefen.ottnavigator.integration.cast.CastManager.updateButtons();
                OptionSheet optionSheet = studio.daldefen.ottnavigator.integration.cast.CastManager.dialog;
                // Only a dialog that exists and is showing is redrawn; the false flag is passed
                // through to showDialog.
                if (optionSheet != null && optionSheet.isShowing()) {
                    studio.daldefen.ottnavigator.integration.cast.CastManager.showDialog(optionSheet, false);
                }
                List<studio.daldefen.ottnavigator.integration.cast.DlnaCast.Device> list = studio.daldefen.ottnavigator.integration.cast.DlnaCast.devices;
                // The active DLNA session wins; if there is none, the session last stored in
                // CastManager is checked again.
                studio.daldefen.ottnavigator.integration.cast.DlnaCast.Session castSession = studio.daldefen.ottnavigator.integration.cast.DlnaCast.activeSession;
                if (castSession == null) {
                    castSession = studio.daldefen.ottnavigator.integration.cast.CastManager.session;
                }
                // Goes on only for a new session object or a changed state, so repeated calls with
                // the same session and state do nothing more. cachedState is updated right away,
                // so each change is handled once.
                if (castSession != null && (castSession != studio.daldefen.ottnavigator.integration.cast.CastManager.session || castSession.state != studio.daldefen.ottnavigator.integration.cast.CastManager.cachedState)) {
                    // The state before this change is kept so the playing branch can tell a fresh
                    // start from other transitions.
                    studio.daldefen.ottnavigator.integration.cast.DlnaCast.State previousState = studio.daldefen.ottnavigator.integration.cast.CastManager.cachedState;
                    studio.daldefen.ottnavigator.integration.cast.CastManager.session = castSession;
                    studio.daldefen.ottnavigator.integration.cast.CastManager.cachedState = castSession.state;
                    Reference weakReference2 = studio.daldefen.ottnavigator.integration.cast.CastManager.mediaActivityRef;
                    // The activity is held weakly; if it was collected, null is passed to
                    // showMessage.
                    Activity activity = weakReference2 != null ? (Activity) weakReference2.get() : null;
                    // Dispatch on the state's ordinal: 0 schedules a confirm task, 1 reports a
                    // start that came from Starting, 2 does nothing, 3 handles a stop, 4 handles
                    // an error, and anything else goes to Failures.throwUnsupported.
                    int ordinal = castSession.state.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        // Reached only for a state ordinal above 4; result is
                                        // still null at this point.
                                        Failures.throwUnsupported();
                                        return result;
                                    }
                                    String errorMessage = castSession.errorMessage;
                                    // Text after the first ':' of the error goes to analytics,
                                    // with the whole message passed as the fallback when there is
                                    // no ':'.
                                    String errorDetail = errorMessage != null ? StringUtils.substringAfter(':', errorMessage, errorMessage) : null;
                                    AnalyticsTrackers.logEvent("dlna", "play", Strings2.concat("fail:", errorDetail));
                                    String errorText = castSession.errorMessage;
                                    if (errorText == null) {
                                        errorText = "";
                                    }
                                    // first known error type whose name begins the error text
                                    Iterator it = studio.daldefen.ottnavigator.integration.cast.DlnaCast.ErrorType.knownTypes.iterator();
                                    Object match;
                                    while (true) {
                                        if (!it.hasNext()) {
                                            match = null;
                                            break;
                                        }
                                        match = it.next();
                                        // Matching is case-sensitive (ignoreCase false) and the
                                        // first type in knownTypes order wins, so a type whose
                                        // name prefixes another must come later to avoid a wrong
                                        // match.
                                        if (kotlin.text.StringsKt.startsWith(errorText, ((studio.daldefen.ottnavigator.integration.cast.DlnaCast.ErrorType) match).name(), false)) {
                                            break;
                                        }
                                    }
                                    studio.daldefen.ottnavigator.integration.cast.DlnaCast.ErrorType errorType = (studio.daldefen.ottnavigator.integration.cast.DlnaCast.ErrorType) match;
                                    // Every ": " is removed before trimming, so an error such as
                                    // "X: busy" yields the reason "Xbusy".
                                    String reason = StringUtils.trim(StringUtils.replace(errorText, ": ", "")).toString();
                                    // No matching type gives -1; otherwise StateSwitchMap turns
                                    // the type's ordinal into an index that picks the message
                                    // format below.
                                    int errorIndex = errorType == null ? -1 : studio.daldefen.ottnavigator.integration.cast.CastManager.StateSwitchMap.stateIndexes[errorType.ordinal()];
                                    String message;
                                    // Index -1 shows the refused message with the device name and
                                    // the full error text; index 1 uses only the reason; 2 uses
                                    // the refused message with device name and reason; 3 and 4 use
                                    // only the device name.
                                    if (errorIndex != -1) {
                                        if (errorIndex != 1) {
                                            if (errorIndex != 2) {
                                                if (errorIndex != 3) {
                                                    if (errorIndex != 4) {
                                                        // Reached when the switch map gives an index other
                                                        // than -1 through 4; no message is shown and session
                                                        // state is left as is.
                                                        Failures.throwUnsupported();
                                                        return result;
                                                    }
                                                    BaseApplication baseApplication8 = BaseApplication.instance;
                                                    if (baseApplication8 == null) {
                                                        baseApplication8 = null;
                                                    }
                                                    // Arrays.copyOf gives a varargs array of exactly one
                                                    // element, so the format must take one argument.
                                                    message = String.format(baseApplication8.getString(NPFog.d(2138596505)), Arrays.copyOf(new Object[]{castSession.device.name}, 1));
                                                } else {
                                                    BaseApplication baseApplication9 = BaseApplication.instance;
                                                    if (baseApplication9 == null) {
                                                        baseApplication9 = null;
                                                    }
                                                    message = String.format(baseApplication9.getString(NPFog.d(2138596506)), Arrays.copyOf(new Object[]{castSession.device.name}, 1));
                                                }
                                            } else {
                                                BaseApplication baseApplication10 = BaseApplication.instance;
                                                if (baseApplication10 == null) {
                                                    baseApplication10 = null;
                                                }
                                                // The same refused format as the unmatched case, but
                                                // given the trimmed reason instead of the raw error
                                                // text.
                                                message = String.format(baseApplication10.getString(R.string.send_to_tv_err_refused), Arrays.copyOf(new Object[]{castSession.device.name, reason}, 2));
                                            }
                                        } else {
                                            BaseApplication baseApplication11 = BaseApplication.instance;
                                            if (baseApplication11 == null) {
                                                baseApplication11 = null;
                                            }
                                            // Only the reason is formatted here; the device name
                                            // is not passed.
                                            message = String.format(baseApplication11.getString(NPFog.d(2138596507)), Arrays.copyOf(new Object[]{reason}, 1));
                                        }
                                    } else {
                                        BaseApplication baseApplication12 = BaseApplication.instance;
                                        if (baseApplication12 == null) {
                                            baseApplication12 = null;
                                        }
                                        // No known type matched, so the raw error text, or "" if
                                        // the message was null, is shown.
                                        message = String.format(baseApplication12.getString(R.string.send_to_tv_err_refused), Arrays.copyOf(new Object[]{castSession.device.name, errorText}, 2));
                                    }
                                    // The error is shown before the session fields are cleared;
                                    // true is passed as showMessage's third argument.
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.showMessage(activity, message, true);
                                    // After an error the session, stopped title and selected
                                    // device are all cleared, so no device is offered for
                                    // resuming.
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.session = null;
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.stoppedTitle = null;
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.selectedDevice = null;
                                    WeakReference<studio.daldefen.ottnavigator.integration.cast.CastManager.CastHost> weakReference3 = studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef;
                                    if (weakReference3 != null) {
                                        studio.daldefen.ottnavigator.integration.cast.CastManager.CastHost castHost = weakReference3.get();
                                        if (castHost != null) {
                                            // Local playback resumes at the cast position with
                                            // true and false as the two flags.
                                            castHost.resumePlayback(castSession.positionMs, true, false);
                                        }
                                    }
                                } else {
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.session = null;
                                    // Read before resetting, because both the stopped title and
                                    // the resume device depend on whether the session was active.
                                    boolean wasActive = studio.daldefen.ottnavigator.integration.cast.CastManager.sessionActive;
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.sessionActive = false;
                                    // The device name is kept as the stopped title only when the
                                    // session was not active, e.g. a cast stopped from the TV
                                    // side.
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.stoppedTitle = wasActive ? null : castSession.device.name;
                                    if (!wasActive && castSession.premium) {
                                        // A premium session that was not active keeps its device
                                        // as selectedDevice; otherwise selectedDevice is set to
                                        // null.
                                        resumeDevice = castSession.device;
                                    }
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.selectedDevice = resumeDevice;
                                    // The placard is updated after stoppedTitle and selectedDevice
                                    // are set, so it reads the new values.
                                    studio.daldefen.ottnavigator.integration.cast.CastManager.updatePlacard();
                                    WeakReference<studio.daldefen.ottnavigator.integration.cast.CastManager.CastHost> weakReference4 = studio.daldefen.ottnavigator.integration.cast.CastManager.hostRef;
                                    if (weakReference4 != null) {
                                        studio.daldefen.ottnavigator.integration.cast.CastManager.CastHost castHost2 = weakReference4.get();
                                        if (castHost2 != null) {
                                            // The third flag is true exactly when a device was
                                            // kept above, since fallbackFlag is 0.
                                            castHost2.resumePlayback(castSession.positionMs, wasActive, studio.daldefen.ottnavigator.integration.cast.CastManager.selectedDevice != null || fallbackFlag != 0);
                                        }
                                    }
                                }
                            }
                        } else if (previousState == studio.daldefen.ottnavigator.integration.cast.DlnaCast.State.Starting) {
                            // A success event is logged and shown only on the move from Starting,
                            // so later returns to this state stay silent.
                            AnalyticsTrackers.logEvent("dlna", "play", "ok");
                            BaseApplication baseApplication13 = BaseApplication.instance;
                            if (baseApplication13 == null) {
                                baseApplication13 = null;
                            }
                            studio.daldefen.ottnavigator.integration.cast.CastManager.showMessage(activity, String.format(baseApplication13.getString(NPFog.d(2138596498)), Arrays.copyOf(new Object[]{castSession.device.name}, 1)), false);
                        }
                    } else {
                        // The pending flag is cleared before the confirm task is queued on the
                        // main handler's looper.
                        studio.daldefen.ottnavigator.integration.cast.CastManager.pending = false;
                        SynchronizedLazyImpl handlerLazy = TaskUtils.mainHandler;
                        long delayMs = 5000;
                        SendToTvConfirmTask sendToTvConfirmTask = new SendToTvConfirmTask(castSession);
                        // With delayMs set to 5000 the task is posted with a five-second delay;
                        // the immediate post applies only to a non-positive delay.
                        if (delayMs <= 0L) {
                            TaskUtils.mainHandler.getValue().post(sendToTvConfirmTask);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(sendToTvConfirmTask, delayMs);
                        }
                    }
                }
                // Every cast path except the two unsupported-value exits ends here.
                return UnitObject.instance;
            case 19:
                // codec key -> (codec mode, label resource)
                ValuePair[] pairs = new ValuePair[6];
                // Each key maps to a pair of a codec mode number and its label string resource;
                // the mode numbers are not in key order.
                pairs[0] = new ValuePair<>(StringSource65.decode(3), new ValuePair<>(0, R.string.settings_codec_auto));
                pairs[1] = new ValuePair<>(StringSource66.decode(4), new ValuePair<>(1, R.string.settings_codec_hard));
                pairs[2] = new ValuePair<>(StringSource68.decode(0), new ValuePair<>(6, R.string.hardware_codec_exo1));
                pairs[3] = new ValuePair<>(StringSource67.decode(3), new ValuePair<>(5, R.string.cfg_codec_system));
                pairs[4] = new ValuePair<>(StringSource69.decode(3), new ValuePair<>(3, R.string.settings_codec_soft_vlc));
                pairs[5] = new ValuePair<>(StringSource61.decode(1), new ValuePair<>(4, R.string.settings_codec_external));
                // The result map is built new on each call from the six pairs.
                return MapUtils.mapOf(pairs);
            case 20:
                // Either flag being true chooses StringSource60.decode(1); only when both are
                // false is StringSource59.decode(3) returned.
                return (AppGlobals.disabledFlag || DeviceProfileProvider.currentUiConfig().enabled) ? StringSource60.decode(1) : StringSource59.decode(3);
            case 21:
                String titleKey = PackedStringTableAlt.decodeString(3);
                BaseApplication baseApplication14 = BaseApplication.instance;
                if (baseApplication14 == null) {
                    baseApplication14 = null;
                }
                // The single title entry comes first; the LookupTable keys are added after it.
                Map map = Collections.singletonMap(titleKey, baseApplication14.getString(NPFog.d(2138595620)));
                Iterable keys = (Iterable) ListUtils.copyToList((Iterable) LookupTable.entries.keySet());
                // Capacity comes from the key count, or 10 if the count is not known, and is
                // raised to at least 16.
                int capacityFor = MapUtils.capacityFor(IterableUtils.sizeOrDefault(keys, 10));
                Map linkedHashMap = new LinkedHashMap<>(capacityFor < 16 ? 16 : capacityFor);
                for (Object key : keys) {
                    // Each LookupTable key maps to itself, so its label is the key text.
                    linkedHashMap.put(key, (String) key);
                }
                // The title map and the key map are combined by MapUtils.plus into the value
                // returned.
                return MapUtils.plus(map, linkedHashMap);
            default:
                BaseApplication baseApplication15 = BaseApplication.instance;
                if (baseApplication15 == null) {
                    baseApplication15 = null;
                }
                // Any selector outside 0–21 returns this resource string.
                return baseApplication15.getString(NPFog.d(2138597286));
        }
    }
}
