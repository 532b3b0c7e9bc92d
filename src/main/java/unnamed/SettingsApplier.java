/*
 * Reads stored preferences and copies them into static settings used across the app: per-channel
 * codec and resize choices, the chosen subtitle provider ids, typed getters over
 * FileKeyValueStore, global flags and timeouts, VLC subtitle options and a process-wide proxy.
 * onStart drives the sequence at startup: it applies preferences and the proxy, posts a
 * SettingsApplyTask to the main handler, sets a flag bit, publishes the token list and may
 * schedule migrations. Apart from onStart the methods are static and share state only through the
 * singletons and static fields they write.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class SettingsApplier extends DelayedExecutor {

    /**
     * Picks a channel's codec in order: its stored codec value if that value is still among the
     * known codec ids, then the first name in its cdc attribute that codecMap knows, else 0. Codec
     * 3 is passed over in both steps when VLC is not supported.
     */
    public static final int getCodecPreference(final Channel channel) {
        Number f = (Integer) channel.getCachedInfo().values.get("codec");
        if (f != null) {
            final int intValue = f.intValue();
            Prefs.companion.getClass();
            final Iterable iterable = (Iterable) Prefs.codecMap.getValue().values();
            // Collects the known ids from the first element of each pair in codecMap's values.
            final ArrayList list = new ArrayList<Integer>(IterableUtils.sizeOrDefault(iterable, 10));
            for (final Object next : iterable) {
                list.add(((Number) ((KotlinPair) next).first).intValue());
            }
            // An id no longer in the map is dropped, so the attribute is tried next.
            if (!list.contains(intValue)) {
                f = null;
            }
            if (f != null) {
                final int b = f.intValue();
                if (b != 3) {
                    return b;
                }
                // codec 3 is only usable where VLC is supported
                final VlcFactory instance = VlcFactory.INSTANCE;
                if (VlcFactory.isSupported()) {
                    return b;
                }
            }
        }
        final String attribute = channel.getAttribute("cdc");
        if (attribute != null) {
            final String[] array = { "," };
            // The attribute is a comma list of codec names looked up as codecMap keys: with a,b
            // where a is unknown and b maps to id 2, the result is 2.
            final Iterable<String> iterable2 = (Iterable<String>) StringUtils.split(attribute, array, 0, 6);
            for (final String next : iterable2) {
                Prefs.companion.getClass();
                final KotlinPair pair2 = (KotlinPair) Prefs.codecMap.getValue().get(next);
                if (pair2 == null) {
                    continue;
                }
                final Number k = (Number) pair2.first;
                if (k.intValue() == 3) {
                    final VlcFactory instance2 = VlcFactory.INSTANCE;
                    if (!VlcFactory.isSupported()) {
                        continue;
                    }
                }
                return k.intValue();
            }
        }
        // Reached when there is no usable stored value and no attribute name that maps to a codec.
        return 0;
    }

    /**
     * Returns an empty array unless the application reports support, visible providers exist and
     * the stored id list is set, not blank and not 0. Entries are parsed as integers, unparsable
     * ones becoming 0, and only ids matching a visible provider are kept, in stored order and with
     * duplicates. With 3,x,7 stored and visible ids 3 and 5, x becomes 0 and the result is [3].
     */
    public static final int[] getSelectedSubtitleIds() {
        var o = BaseApplication.instance;
        var baseApplication = (o != null ? o : null).isSupported();
        var availableSubtitleProviders4 = new int[0];
        if (baseApplication) {
            var providerRegistry = ProviderRegistry.instance;
            List<ProviderRegistry.ProviderEntry> list = ProviderRegistry.visibleProviders;
            if (!list.isEmpty()) {
                var idsPreference = SettingsDefaults2.selectedProviderIds;
                var string5 = idsPreference.get();
                var property2 = string5;
                if (string5 != null && !StringUtils.isBlank(property2) && !property2.equals("0")) {
                    var list5 = StringUtils.splitByChars(property2, new char[]{','}, 0, 6);
                    var collectionSizeOrDefault2 = IterableUtils.sizeOrDefault(list5, 10);
                    var arrayList4 = new ArrayList<Integer>(collectionSizeOrDefault2);
                    for (var str : (Iterable<String>) list5) {
                        var intOrDefault = GeneralUtils.parseIntOrDefault(0, str);
                        arrayList4.add(Integer.valueOf(intOrDefault));
                    }
                    ArrayList<Integer> availableSubtitleProviders5 = new ArrayList<Integer>();
                    for (Integer id : arrayList4) {
                        int intValue = id;
                        Iterable<ProviderRegistry.ProviderEntry> iterable5 = list;
                        if (iterable5 instanceof Collection && ((Collection) iterable5).isEmpty()) {
                            continue;
                        }
                        for (ProviderRegistry.ProviderEntry entry : iterable5) {
                            if (entry.id == intValue) {
                                availableSubtitleProviders5.add(id);
                                break;
                            }
                        }
                    }
                    availableSubtitleProviders4 = ListUtils.toIntArray(availableSubtitleProviders5);
                }
            }
        }
        return availableSubtitleProviders4;
    }

    /**
     * Returns n when nothing is stored or the stored text doesn't parse: 7 stored with n 5 gives
     * 7, abc gives 5.
     */
    public static final int getIntPreference(final String s, final int n) {
        final String preferenceValue = getPreferenceValue(s);
        if (preferenceValue == null) {
            return n;
        }
        return GeneralUtils.parseIntOrDefault(n, preferenceValue);
    }

    /**
     * Returns 0 when nothing is stored or the text isn't a valid long; getClass throws a
     * NullPointerException when settingsApplier is null.
     */
    public static final long getLongPreference(final SettingsApplier settingsApplier, final String s) {
        settingsApplier.getClass();
        final String preferenceValue = getPreferenceValue(s);
        if (preferenceValue == null) {
            return 0L;
        }
        try {
            return Long.parseLong(preferenceValue);
        }
        catch (NumberFormatException ex) {
            return 0L;
        }
    }

    /**
     * A resize value stored on the channel overrides the global resize preference; either string
     * is then turned into a mode number by parseResizeMode.
     */
    public static final int getResizeMode(final Channel channel) {
        final Prefs.Companion i = Prefs.companion;
        final String s = (String) channel.getCachedInfo().values.get("resize");
        String string;
        if (s == null) {
            var prefManager = Prefs.resizeMode;
            string = prefManager.getString(true);
        } else {
            string = s;
        }
        i.getClass();
        return Prefs.Companion.parseResizeMode(string);
    }

    /**
     * The id is mapped through PrefKeys before the FileKeyValueStore lookup. Returns null when nothing is
     * stored.
     */
    public static String getPreferenceValue(String id) {
        var defaultString = PrefKeys.INSTANCE.keyFor(id);
        var diskCache2 = FileKeyValueStore.instance;
        var nullableString = FileKeyValueStore.get(defaultString);
        return nullableString == null ? null : nullableString;
    }

    /**
     * Same as getPreferenceValue, with the same null check on settingsApplier as
     * getLongPreference.
     */
    public static String getStringPreference(final SettingsApplier settingsApplier, final String s) {
        settingsApplier.getClass();
        return getPreferenceValue(s);
    }

    /**
     * Writes under s exactly as given; no PrefKeys mapping is applied here, unlike in
     * getPreferenceValue.
     */
    public static final void putPreference(final String s, final String s2) {
        final FileKeyValueStore instance = FileKeyValueStore.instance;
        FileKeyValueStore.put(s, s2);
    }

    /** putPreference under the name ToggleTagAction calls. */
    public static void putString(String key, String value) {
        putPreference(key, value);
    }

    /**
     * Copies each preference into its static field, passing refresh to every getter except the
     * user agent, which is always read with true. A getter that throws stops the remaining steps.
     */
    public static void applyPreferences(boolean refresh) {
        DateFormats.useAltFormat = Prefs.altDateFormat.getBoolean(refresh);

        Analytics analytics = Analytics.instance;
        boolean a = Prefs.analyticsEnabled.getBoolean(refresh);
        analytics.getClass();
        Analytics.enabled = a;

        Lazy lazyValue3 = TaskUtils.mainHandler;
        // The cast applies to the stored number before the multiplication, so minutes become
        // milliseconds in long arithmetic: 2 gives 120000.
        TaskUtils.retryDelay = (int) Prefs.retryDelayMinutes.getLong(refresh) * 60L * 1000L;
        TaskUtils.requestTimeout = (int) Prefs.requestTimeoutMinutes.getLong(refresh) * 60L * 1000L;

        StreamResolver.mode = Prefs.streamResolverMode.getString(refresh);
        ChannelFilters.useDefaultListNumbering = Prefs.channelFilter.getBoolean(refresh);
        ChannelFilters.useCategoryNumbering = Prefs.groupFilter.getBoolean(refresh);

        var string3 = UserAgents.userAgentFor(AppUtils.trimToNull(Prefs.userAgent.getString(true)));
        // A null user agent leaves the previous provider in place.
        if (string3 != null) {
            var httpUtils = HttpUtils.instance;
            var prefixedSupplier = new PrefixedSupplier(string3, 0);
            httpUtils.getClass();
            HttpUtils.userAgentProvider = prefixedSupplier;
        }

        ChannelFilters.extraFilterEnabled = Prefs.extraFilter.getBoolean(refresh);

        VlcFactory vlcFactory = VlcFactory.INSTANCE;
        // Without VLC support the options provider is not replaced.
        if (VlcFactory.isSupported()) {
            // Builds the VLC subtitle rendering options from the subtitle settings
            VlcFactory.optionsProvider = new Action() {
                @Override
                public final Object invoke() {
                    // Colors are looked up by their stored names in the theme map; an unknown name
                    // gives white text (0xffffff) or a 0 background.
                    final ThemePalette.Registry.ProgramTheme textColor = (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(SettingsDefaults2.subtitleTextColor.get());
                    final int foreground = textColor != null ? textColor.accentColor : 16777215;
                    final ThemePalette.Registry.ProgramTheme backgroundColor = (ThemePalette.Registry.ProgramTheme) ((Map) ThemePalette.themes.getValue()).get(SettingsDefaults2.subtitleBackgroundColor.get());
                    final int background = backgroundColor != null ? backgroundColor.accentColor : 0;
                    final String[] options = new String[7];
                    // Opacity is a percentage kept within 0 to 100.
                    final int opacity = MathUtils.clamp(SettingsDefaults2.subtitleBackgroundOpacity.getInt(), 0, 100);
                    final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    final int minSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                    options[0] = TextUtil.withPrefix(MathUtils.clamp(SettingsDefaults2.subtitleTextScale.getInt(), 10, 500), "--sub-text-scale=");
                    // The margin is a percentage, capped at 50, of the shorter screen side: 10 on
                    // a 1080 by 1920 screen gives 108 pixels.
                    options[1] = TextUtil.withPrefix(MathUtils.clamp(SettingsDefaults2.subtitleMargin.getInt(), 0, 50) * minSide / 100, "--sub-margin=");
                    // The mask keeps only the RGB bits, dropping alpha.
                    options[2] = TextUtil.withPrefix(foreground & 0xffffff, "--freetype-color=");
                    final int backgroundRgb = background & 0xffffff;
                    options[3] = TextUtil.withPrefix(backgroundRgb, "--freetype-background-color=");
                    // Converts percent to the 0-255 scale: 50 gives 127.
                    options[4] = TextUtil.withPrefix(opacity * 255 / 100, "--freetype-background-opacity=");
                    options[5] = TextUtil.withPrefix(backgroundRgb, "--freetype-outline-color=");
                    // The outline sits halfway between the background opacity and full: 50 gives
                    // 75 percent, then 191, and 0 gives 127.
                    options[6] = TextUtil.withPrefix((opacity + 100) / 2 * 255 / 100, "--freetype-outline-opacity=");
                    return Arrays.asList(options);
                }
            };
        }
    }

    /**
     * Does nothing when no proxy address is stored. Otherwise the parsed proxy and credentials go
     * to HttpUtils and VlcFactory, a selector that keeps local and private hosts off the proxy
     * becomes the JVM default, and SOCKS credentials get a default Authenticator. Any exception
     * inside, a parse failure included, is rethrown wrapped in a RuntimeException.
     */
    public static void applyProxySettings() {
        String value = AppUtils.trimToNull(Prefs.proxyAddress.getString(true));
        if (value != null) {
            try {
                HttpUtils.instance.getClass();
                ArchiveTriple parsedProxy = HttpUtils.parseProxy(value);
                Proxy.Type type = (Proxy.Type) parsedProxy.first;
                InetSocketAddress address = (InetSocketAddress) parsedProxy.second;
                KotlinPair credentialsPair = (KotlinPair) parsedProxy.third;
                Proxy proxy = new Proxy(type, address);
                HttpUtils.proxy = proxy;
                HttpUtils.proxyCredentials = credentialsPair;
                VlcFactory.proxy = proxy;
                VlcFactory.proxyCredentials = credentialsPair;
                // Local, link-local and private addresses bypass the proxy
                ProxySelector proxySelector = new ProxySelector() {
                    @Override
                    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                    }

                    @Override
                    public final List<Proxy> select(URI uri) {
                        HttpUtils httpUtils = HttpUtils.instance;
                        String host = uri.getHost();
                        httpUtils.getClass();
                        // A missing or empty host falls through to the proxy.
                        if (host != null && host.length() != 0) {
                            String normalizedHost = host.toLowerCase(Locale.ROOT);
                            boolean isLocal = normalizedHost.equals("localhost") || kotlin.text.StringsKt.endsWith(normalizedHost, ".local", false) || kotlin.text.StringsKt.endsWith(normalizedHost, ".localhost", false);
                            if (isLocal) {
                                return Collections.singletonList(Proxy.NO_PROXY);
                            }
                            if (kotlin.text.StringsKt.startsWith(normalizedHost, "[", false) && kotlin.text.StringsKt.endsWith(normalizedHost, "]", false)) {
                                // Brackets around an IPv6 literal are cut off, so [::1] becomes
                                // ::1.
                                normalizedHost = CreativeTypeHelper.cropString(1, 1, normalizedHost);
                            }
                            // The fe80: test already covers fe80::.
                            boolean isIpv6Local = normalizedHost.equals("::1") || kotlin.text.StringsKt.startsWith(normalizedHost, "fe80:", false) || kotlin.text.StringsKt.startsWith(normalizedHost, "fe80::", false);
                            if (isIpv6Local) {
                                return Collections.singletonList(Proxy.NO_PROXY);
                            }
                            boolean isPrivateIpv6 = false;
                            // Hosts starting with fc or fd count as private IPv6 only if they also
                            // contain a colon: fd00::1 bypasses the proxy, while a name like
                            // fdx.example goes through it.
                            if (normalizedHost.length() >= 2) {
                                String prefix = normalizedHost.substring(0, 2);
                                boolean isPrivatePrefix = prefix.equals("fc") || prefix.equals("fd");
                                if (isPrivatePrefix &&
                                    (normalizedHost.length() == 2 || normalizedHost.charAt(2) == ':' || Character.isLetterOrDigit(normalizedHost.charAt(2))) &&
                                    StringUtils.containsChar(normalizedHost, ':')) {
                                    isPrivateIpv6 = true;
                                }
                            }
                            if (isPrivateIpv6) {
                                return Collections.singletonList(Proxy.NO_PROXY);
                            }
                            List<String> octets = StringUtils.splitByChars(normalizedHost, new char[]{'.'}, 0, 6);
                            // Four dot-separated parts are treated as IPv4 only if each parses as
                            // a base-10 number accepted by the 0 to 255 range; otherwise the host
                            // uses the proxy.
                            if (octets.size() == 4) {
                                for (String octet : octets) {
                                    AttrValueRange range = new AttrValueRange(0, 255, 1);
                                    Integer octetValue = NumberParser.parseIntOrNull(10, octet);
                                    if (octetValue != null && range.contains(octetValue)) {
                                        continue;
                                    }
                                    return Collections.singletonList(proxy);
                                }
                                // These parses cannot fail, since every part passed the check
                                // above.
                                int first = Integer.parseInt(octets.get(0));
                                int second = Integer.parseInt(octets.get(1));
                                boolean isPrivateIpv4 = first == 127 ||
                                                       first == 10 ||
                                                       (first == 192 && second == 168) ||
                                                       (first == 172 && 16 <= second && second < 32) ||
                                                       (first == 169 && second == 254);
                                if (isPrivateIpv4) {
                                    return Collections.singletonList(Proxy.NO_PROXY);
                                }
                            }
                        }
                        return Collections.singletonList(proxy);
                    }
                };
                // Each call adds one more listener entry holding this selector and the
                // credentials.
                HttpUtils.listeners.add(new ActionDispatcher8(proxySelector, 4, credentialsPair));
                ProxySelector.setDefault(proxySelector);
                // The Authenticator is installed only for SOCKS proxies that carry credentials,
                // and it applies process-wide.
                if (type == Proxy.Type.SOCKS && credentialsPair != null) {
                    Authenticator.setDefault(new Authenticator() {
                        @Override
                        public final PasswordAuthentication getPasswordAuthentication() {
                            KotlinPair pair = credentialsPair;
                            // The pair holds the user name first and the password second.
                            return new PasswordAuthentication((String) pair.first, ((String) pair.second).toCharArray());
                        }
                    });
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Stores a per-channel codec override; choosing the default codec or null stores null, so the
     * channel follows the default. The channel repository then drops its pending lists and
     * schedules a save.
     */
    public static void setCodecPreference(Channel channel, Integer codecId) {
        if (codecId != null) {
            var pm = Prefs.defaultCodec;
            int defaultCodec = pm.getInt();
            if (codecId.intValue() == defaultCodec) {
                codecId = null;
            }
        } else {
            codecId = null;
        }
        ChannelData channelData = channel.getCachedInfo();
        channelData.putValue(codecId, "codec");
        UnitObject unitObject = UnitObject.instance;
        Analytics.instance.getClass();
        ChannelRepository channelCacheManager = Analytics.channelRepository;
        channelCacheManager.getClass();
        Lazy mainHandler = TaskUtils.mainHandler;
        channelCacheManager.pendingLists = null;
        channelCacheManager.saveTask.schedule();
    }

    /**
     * Errors from applying preferences and the proxy are reported, not thrown, so the remaining
     * startup steps still run.
     */
    @Override
    public void onStart() {
        try {
            applyPreferences(false);
            applyProxySettings();
        } catch (Exception e) {
            AnalyticsTrackers.report(e);
        }

        Integer timeoutValue = -1;
        SettingsApplyTask task = new SettingsApplyTask();
        long delayMillis = timeoutValue;
        // With the delay fixed at -1 the task is always posted without delay.
        if (delayMillis <= 0) {
            TaskUtils.mainHandler.getValue().post(task);
        } else {
            TaskUtils.mainHandler.getValue().postDelayed(task, delayMillis);
        }

        // Bit 8 is set once; listeners are notified only when it was not already set.
        int instance = Flags.state | 8;
        if (instance != Flags.state) {
            Flags.state = instance;
            CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> listeners = LifecycleDispatcher.listeners;
            LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
        }

        ObservableValue store = AppGlobals.tokenList;
        // Reads key 131 through the PrefKeys mapping; the comma list is trimmed and empty entries
        // dropped, so a, ,b publishes [a, b], and nothing stored publishes an empty list.
        String rawAppIdsValue = getPreferenceValue("131");
        String value = AppUtils.trimToNull(rawAppIdsValue);
        List parsedIds;
        if (value != null) {
            String[] separators = {","};
            Iterable<String> tokens = StringUtils.split(value, separators, 0, 6);
            ArrayList<String> locations = new ArrayList<String>();
            for (String token : tokens) {
                String trimmed = AppUtils.trimToNull(token);
                if (trimmed != null) {
                    locations.add(trimmed);
                }
            }
            parsedIds = locations;
        } else {
            parsedIds = EmptyList.INSTANCE;
        }
        store.setValue(parsedIds);

        Tracker.instance.getClass();
        // Migrations are scheduled only when the tracker counter is not negative, and they receive
        // the app's version codes.
        if (Tracker.counter >= 0) {
            MigrationRunner migrationRunner = new MigrationRunner();
            BaseApplication app = BaseApplication.instance;
            int[] versions = (app != null ? app : null).getVersionCodes();
            Lazy settings = TaskUtils.mainHandler;
            // Runs after a random delay between 7 and 15 seconds
            TaskUtils.scheduleDelayed(AppUtils.randomLong((long) ResourceUtils.multiply(7, 1000.0), (long) ResourceUtils.multiply(15, 1000.0)), new RunnableDispatcher(migrationRunner, 14, versions));
        }
    }

    /**
     * Nothing to undo on stop.
     */
    @Override
    public void onStop() {}
}
