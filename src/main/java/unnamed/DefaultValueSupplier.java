/*
 * Returns one of many values, chosen by the integer selector fixed at construction and switched on
 * at every invoke call. Most branches hand back a new object, a shared singleton or a looked-up
 * string. Others act first: case 4 re-applies EPG and logo mappings to the channel list, case 6
 * builds a zone-name map, case 12 starts a thread and case 22 refreshes recordings. The branches
 * share no state through the instance, only the static globals they read and write. Any selector
 * outside 0 to 27 falls to the default branch, which builds a ReportSender.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.recording.RecordingsProvider;

public final class DefaultValueSupplier implements Action {
    /**
     * Read on every invoke call and never changed, so one instance always takes the same branch.
     */
    public final int selector;

    public DefaultValueSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return new AppLifecycle(new SettingsLabelFunction(0), null, null, new SwitchLambda(0), null, null, null, null, null, null, null, null, null, new SettingsLambda2(0), null, 16220141);
            case 1:
                return UnitObject.instance;
            case 2:
                ProviderRegistry registry = ProviderRegistry.instance;
                // True when ProviderRegistry.allProviders is non-empty: the check becomes 1 or 0,
                // is compared with 0, and the resulting boolean is boxed.
                return (!((Collection) ProviderRegistry.allProviders).isEmpty() ? 1 : 0) != 0;
            case 3:
                Context instance = BaseApplication.instance;
                // When BaseApplication.instance is null the ternary yields null and getString
                // throws NullPointerException, so this branch and the other resource-string
                // branches need the application object to exist first.
                return new Category(ChannelCategory.Provider, CategoryStrings.get(2), (instance != null ? instance : null).getString(R.string.menu_qs_provider));
            case 4:
                // Case 4 takes the attribute map of the latest EPG-mapping event, or an empty map
                // when there is no event or the event has no attributes, and uses it as a lookup
                // table for each channel.
                LogEvent a = LogHub.EPG_MAPPING.latest();
                Map map = a == null ? null : a.attributes;
                if (map == null) {
                    map = EmptyAttributes.instance;
                }
                Analytics.instance.getClass();
                List<Channel> queryChannels = (List<Channel>) ChannelListManager.queryChannels(Analytics.channelManager, null, false, true, false, false, 50);
                // Each channel is looked up by its lowercased tag, then by its lowercased custom
                // name, then by its lowercased cached info entry; the first non-null hit is
                // stored. A channel with no hit is given null, which replaces any value it held
                // before.
                for (Channel channel : queryChannels) {
                    String str = channel.tag;
                    // Lowercasing is skipped for an empty string, which would be unchanged anyway.
                    if (str.length() != 0) {
                        str = str.toLowerCase(Locale.ROOT);
                    }
                    Object obj = map.get(str);
                    if (obj == null) {
                        String str2 = channel.customName;
                        if (str2 != null) {
                            if (str2.length() != 0) {
                                str2 = str2.toLowerCase(Locale.ROOT);
                            }
                        } else {
                            str2 = null;
                        }
                        obj = map.get(str2);
                        if (obj == null) {
                            String cachedInfo = (String) channel.getCachedInfo().values.get("");
                            if (cachedInfo != null) {
                                if (cachedInfo.length() != 0) {
                                    cachedInfo = cachedInfo.toLowerCase(Locale.ROOT);
                                }
                            } else {
                                cachedInfo = null;
                            }
                            obj = map.get(cachedInfo);
                        }
                    }
                    channel.setAttribute("", (String) obj);
                }
                String n = PrefKeys.logoMapping.stringValue(true);
                if (n != null && !StringUtils.isBlank(n)) {
                    // A new load of the configured logo mapping starts only when none is already
                    // running, so repeated calls do not stack loads.
                    if (!LogoMappingCache.loading) {
                        LogoMappingCache.load(n, new SettingsLabelFunction(5));
                    }
                }
                boolean debugEnabled = BuildFlags.debugEnabled;
                // Outside debug builds the logo pack source is never read from preferences, and n2
                // stays null.
                String n2 = debugEnabled ? PrefKeys.logoPack.stringValue(true) : null;
                // Without a configured source, go on only when the cached logo pack holds a file.
                boolean hasLogoPack = false;
                if (n2 == null && !debugEnabled) {
                    // Only the first regular file found matters. listFiles returns null when the
                    // path is not a directory or cannot be read, and then hasLogoPack stays false.
                    File logoDir = new File(BaseApplication.instance.getCacheDir(), "logopack");
                    if (logoDir.exists()) {
                        File[] files = logoDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (file.isFile()) {
                                    hasLogoPack = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                try {
                    // Any exception in the logo pass is caught and logged, so case 4 still returns
                    // the unit object.
                    if (n2 != null || debugEnabled || hasLogoPack) {
                        LinkedHashMap linkedHashMap = SearchModel.load(n2, BaseApplication.instance);
                        Map e = LogoMappingCache.entries();
                        if (!e.isEmpty()) {
                            linkedHashMap = MapUtils.merge(e, linkedHashMap);
                        }
                        // The order preference is split on spaces, commas and semicolons, and each
                        // token is lowercased. A token is dropped when AppUtils.trimToNull returns
                        // null for it. For example, "A,B" yields "a" then "b".
                        String n3 = PrefKeys.logoPackOrder.stringValue(true);
                        if (n3 == null) {
                            n3 = "";
                        }
                        java.util.Collection arrayList = new ArrayList();
                        for (String str3 : (Iterable<String>) StringUtils.split(n3, Arrays.copyOf(new char[]{' ', ',', ';'}, 3), 0, 6)) {
                            if (str3.length() != 0) {
                                str3 = str3.toLowerCase(Locale.ROOT);
                            }
                            String T = AppUtils.trimToNull(str3);
                            if (T != null) {
                                arrayList.add(T);
                            }
                        }
                        List<String> list = (List) arrayList;
                        Analytics analytics = Analytics.instance;
                        analytics.getClass();
                        List<Channel> queryChannels2 = (List<Channel>) ChannelListManager.queryChannels(Analytics.channelManager, null, false, true, false, false, 50);
                        for (Channel channel2 : queryChannels2) {
                            // The channel's attribute becomes the match's path, else its URI as a
                            // string, else null when nothing matches.
                            LogoRepository.ChannelRecord a2 = StreamResolver.findChannel(channel2, linkedHashMap, (ArrayList) list);
                            channel2.setAttribute("",
                                    (a2 != null ? a2.path : null) != null ? a2.path
                                    : (a2 != null ? a2.uri : null) != null ? a2.uri.toString() : null);
                        }
                    }
                } catch (Exception e2) {
                    TaskUtils.logError(e2, null);
                }
                return UnitObject.instance;
            case 5:
                return DeviceProfileProvider.buildDeviceProfile();
            case 6:
                java.util.Collection availableZoneIds = ZoneId.getAvailableZoneIds();
                HashMap zoneMap = new HashMap();
                Iterator it = availableZoneIds.iterator();
                while (it.hasNext()) {
                    String str4 = (String) it.next();
                    int h0 = StringUtils.indexOf(str4, '/', 0, 6);
                    // Only zone ids that contain a slash go further. An id without one, such as
                    // "UTC", is skipped.
                    if (h0 >= 0) {
                        // The key comes from the text after the first slash, with underscores
                        // turned into spaces and then lowercased. For example, "America/New_York"
                        // gives "New_York" here and "new york" as the key.
                        String substring = str4.substring(h0 + 1);
                        if (!kotlin.text.StringsKt.startsWith(str4, "", false) && !kotlin.text.StringsKt.startsWith(str4, "SystemV/", false)) {
                            zoneMap.put(substring.replace('_', ' ').toLowerCase(Locale.ROOT), str4);
                        }
                    }
                }
                return zoneMap;
            case 7:
                return Arrays.asList("1", "true", "", "yes");
            case 8:
                return ProfileManager.multiProfileEnabled;
            case 9:
                return new IconRes(92);
            case 10:
                return InstanceFactory.create();
            case 11:
                return 729;
            case 12:
                // A new thread starts on each call, and the branch returns at once without waiting
                // for it.
                new Thread(new BackgroundTask(0)).start();
                return UnitObject.instance;
            case 13:
                return new ActionSelector(0);
            case 14:
                return LabelStrings.get(4);
            case 15:
                // The current wall-clock time in milliseconds, boxed.
                return Long.valueOf(System.currentTimeMillis());
            case 16:
                Context instance3 = BaseApplication.instance;
                return (instance3 != null ? instance3 : null).getString(R.string.media_tracks);
            case 17:
                Context instance4 = BaseApplication.instance;
                return (instance4 != null ? instance4 : null).getString(R.string.player_menu_manage_epg);
            case 18:
                Context instance5 = BaseApplication.instance;
                return (instance5 != null ? instance5 : null).getString(R.string.select_another_media_source);
            case 19:
                return TitleStrings.get(0);
            case 20:
                // A phone UI configuration picks the compact-mode string; every other
                // configuration picks the full-mode string.
                return (DeviceProfileProvider.currentUiConfig().phone) ? CompactModeStrings.get(2) : FullModeStrings.get(0);
            case 21:
                return Collections.singletonList(new ProviderConfig(ProviderNameStrings.get(0), ProviderStrings.get(3), 0, new IndexPredicate(19), 16, null, null, null, null, null, null, 131020));
            case 22:
                RecordingsProvider.INSTANCE.refreshIfChanged();
                return UnitObject.instance;
            case 23:
                return OptionStrings.get(1);
            case 24:
                return ChoiceStrings.get(1);
            case 25:
                String a3;
                // While disabledFlag is unset a fixed string is returned. Otherwise the
                // simple-layout preference is read once and cached in ExitHelper.cachedFlag, so
                // later changes to that preference go unseen until the cache is cleared.
                if (!AppGlobals.disabledFlag) {
                    a3 = BasicStrings.get(4);
                } else {
                    Boolean cachedFlag = ExitHelper.cachedFlag;
                    boolean booleanValue;
                    if (cachedFlag != null) {
                        booleanValue = cachedFlag;
                    } else {
                        booleanValue = PrefKeys.simpleLayout.booleanValue(true);
                        ExitHelper.cachedFlag = booleanValue;
                    }
                    // Only when simple layout is off and layoutMode is at least 0 does the phone
                    // check decide: phones get DefaultStrings.get(2) and other devices get
                    // StringPool.get(1). Every other case also gets DefaultStrings.get(2).
                    a3 = !booleanValue && (int) Prefs.layoutMode.getNumber(true) >= 0 ? DeviceProfileProvider.currentUiConfig().phone ? DefaultStrings.get(2) : StringPool.get(1) : DefaultStrings.get(2);
                }
                return a3;
            case 26:
                return SummaryStrings.get(4);
            case 27:
                return HintStrings.get(1);
            default:
                return new ReportSender();
        }
    }

    /**
     * Kind 10's maker (nothing builds kind 10; the ad graph's InstanceFactory, a provider, has no
     * maker of its own): the tree shows neither what it makes nor from what, so it makes nothing.
     * Shape only.
     */
    public static final class InstanceFactory {
        /**
         * Always returns null.
         */
        public static Object create() {
            return null;
        }
    }
}
