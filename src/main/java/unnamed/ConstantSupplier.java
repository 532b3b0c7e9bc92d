/*
 * Produces a value or runs a side effect chosen by the selector fixed at construction, each time
 * invoke is called. Cases 0 to 24 each have their own branch, and any other number, negatives
 * included, falls to the default string resource. Most branches only read settings, resources or
 * decoded strings. Case 1 writes settings. Cases 15, 17 and 22 build new objects on every call, so
 * nothing is cached between calls.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Implements Action so that one class can serve as many no-argument callbacks, each chosen by its
 * selector.
 */
public final class ConstantSupplier implements Action {
    /**
     * The case number that invoke reads; it is final, so one instance always takes the same
     * branch.
     */
    public final int selector;

    public ConstantSupplier(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke() {
        final int selector = this.selector;
        switch (selector) {
            case 0: {
                final ArrayList list = new ArrayList<>();
                // ChannelCollector adds to the list as forEachChannel visits channels; the null
                // first argument and mode 0 are passed as they stand, and the list is returned
                // once forEachChannel returns.
                Analytics.channelManager.forEachChannel(null, new ChannelCollector(0, list));
                return list;
            }
            case 1: {
                final LinkedHashMap currentValues = SettingsMaps.createMap();
                // Works on a copy so the map from SettingsMaps.createMap stays unchanged. The copy
                // keeps its key order, and each preset put below either replaces the value under
                // an existing key or appends the key at the end.
                final Map values = new LinkedHashMap<>(currentValues);
                final KotlinPair[] presets = new KotlinPair[10];
                presets[0] = new KotlinPair<>(Prefs.PRESET_KEY_1, PresetValues.VALUE_1.value);
                presets[1] = new KotlinPair<>(Prefs.PRESET_KEY_2, PresetValues.VALUE_2.value);
                presets[2] = new KotlinPair<>(Prefs.PRESET_KEY_3, PresetValues.VALUE_3.value);
                presets[3] = new KotlinPair<>(Prefs.PRESET_KEY_4, PresetValues.VALUE_4.value);
                presets[4] = new KotlinPair<>(Prefs.PRESET_KEY_5, PresetValues.VALUE_5.value);
                presets[5] = new KotlinPair<>(Prefs.PRESET_KEY_6, PresetValues.VALUE_6.value);
                presets[6] = new KotlinPair<>(Prefs.PRESET_KEY_7, PresetValues.VALUE_7.value);
                presets[7] = new KotlinPair<>(Prefs.PRESET_KEY_8, PresetValues.VALUE_8.value);
                presets[8] = new KotlinPair<>(Prefs.PRESET_KEY_9, PresetValues.VALUE_9.value);
                presets[9] = new KotlinPair<>(Prefs.PRESET_KEY_10, PresetValues.VALUE_10.value);
                for (KotlinPair pair : Arrays.asList(presets)) {
                    values.put(pair.first, pair.second);
                }
                // Writes the merged map back in one call, with the false flag passed as it stands.
                // The case returns the unit object because it exists only for this side effect.
                PrefKeys.Companion.setAll(values, false);
                return UnitObject.INSTANCE;
            }
            case 2:
                // Java's values() allocates a new array on each call, so a caller may change it
                // without affecting other callers.
                return SectionWriter.SectionType.values();
            case 3: {
                final KotlinPair[] entries = new KotlinPair[5];
                // Keys 1 to 5, in ascending order, each paired with a label from a different
                // string table.
                entries[0] = new KotlinPair<>(1, LabelStrings.decode(4));
                entries[1] = new KotlinPair<>(2, StringTable21.decodeString(1));
                entries[2] = new KotlinPair<>(3, StringTable22.getString(0));
                entries[3] = new KotlinPair<>(4, StringTable23.decode(2));
                entries[4] = new KotlinPair<>(5, StringTable24.decodeString(1));
                return MapUtils.mapOf(entries);
            }
            case 4: {
                // The stored time is multiplied by 1000, so it is kept in seconds and compared
                // here in milliseconds; a stored 1000 becomes 1,000,000.
                final long lastCheckMillis = SettingsDefaults2.lastCheckTime.getLong(true) * 1000L;
                // The test holds once the last check plus the three-day span lies before the
                // current time shifted by TaskUtils.retryDelay, so a larger retryDelay makes it
                // hold sooner.
                if (AppUtils.daysToMillis(3) + lastCheckMillis < System.currentTimeMillis() + TaskUtils.retryDelay) {
                    final Context app = BaseApplication.instance;
                    app.getClass();
                }
                return UnitObject.INSTANCE;
            }
            case 5:
                return 1248;
            case 6: {
                final Context app = BaseApplication.instance;
                return app.getString(NPFog.d(2138596041));
            }
            case 7:
                // All four boolean flags are off and the null second argument is passed as it
                // stands.
                return ChannelListManager.queryChannels(Analytics.channelManager, null, false, false, false, false, 55);
            case 8:
                return PlatformInfo.getName();
            case 9: {
                final Context app = BaseApplication.instance;
                return app.getString(appnovatica.stbp.R.string.vod_play_audio_subs);
            }
            case 10:
                return StringDecoder32.decode(0);
            case 11:
                return LabelStrings.decode(1);
            case 12: {
                final Context app = BaseApplication.instance;
                app.getClass();
                return StringDecoder33.decodeString(1);
            }
            case 13: {
                final String title = TitleStrings.decode(4);
                final ValueProvider4 valueProvider = new ValueProvider4(13);
                // Collections.singletonList returns an immutable one-element list, so callers
                // cannot add further specs to it.
                return Collections.singletonList(new ParameterSpec(title, valueProvider));
            }
            case 14: {
                // The path must be appended to urlBuilder before build runs, because the return
                // value of appendPath is not used and build reads urlBuilder itself.
                final UrlBuilder urlBuilder = UrlBuilder.UrlFactory.createUrlFlagged(6, UrlStrings.decode(3));
                UrlBuilder.appendPath(urlBuilder, UrlStrings2.decode(2));
                return urlBuilder.builder.build();
            }
            case 15: {
                // Nine candidate configs are built in a fixed order, and that order matters
                // because the LinkedHashMap at the end keeps it.
                final ActionDispatcher7 providerFactory = new ActionDispatcher7(18);
                final ProviderConfig providerConfig = new ProviderConfig("_playlist", null, 0, providerFactory, 1, null, null, null, null, null, null, 131018);
                ProviderConfig providerConfig2;
                // The second slot is filled only when BuildFlags.debugEnabled is set; otherwise it
                // stays null and filterNotNull drops it, leaving eight configs.
                if (BuildFlags.debugEnabled) {
                    final String decode28 = StringResources2.decode(82);
                    final PathLambda pathLambda = new PathLambda(20);
                    providerConfig2 = new ProviderConfig(decode28, null, 0, pathLambda, 16, null, null, null, null, null, null, 131018);
                }
                else {
                    providerConfig2 = null;
                }
                final ProviderConfig providerConfig3 = new ProviderConfig("_ottporg", null, 0, new EpgLambda(22), 5, null, null, null, null, null, null, 131018);
                final String serverValue = ServerSettings.serverLazy.getValue();
                // The lazy values are read during this call, so these configs hold whatever the
                // lazies return now.
                final Map serverMap = Collections.singletonMap("server", ServerSettings.hostLazy.getValue());
                final ProviderConfig providerConfig4 = new ProviderConfig("", serverValue, 0, new IndexPredicate(21), 11, new String[] { "", "" }, new String[] { "2", "1" }, serverMap, null, null, null, 128780);
                final String tokenValue = ServerSettings.tokenLazy.getValue();
                final ProviderConfig providerConfig5 = new ProviderConfig("_stalker", tokenValue, 0, new PlayerLambda(15), 35, null, null, null, null, null, new TaskSwitch(21), 65484);
                final ProviderConfig[] configs = new ProviderConfig[9];
                final String macValue = ServerSettings.macLazy.getValue();
                final int minCapacity = 16;
                final ChannelLambda fun = new ChannelLambda(16);
                final ProviderConfig providerConfig6 = new ProviderConfig("_stalkermac", macValue, 0, fun, 33, null, null, null, null, null, new ProvisionFactory(15), 65484);
                // Appending the empty string turns a null server value into the text "null",
                // whereas providerConfig4 above receives the raw value.
                final String serverText = ServerSettings.serverLazy.getValue() + "";
                final Map serverMap2 = Collections.singletonMap("server", ServerSettings.hostLazy.getValue());
                final ProviderConfig providerConfig7 = new ProviderConfig("", serverText, 0, new SwitchFunction3(21), 11, new String[] { "", "" }, new String[] { "2", "1" }, serverMap2, null, null, null, 128780);
                final ProviderConfig providerConfig8 = new ProviderConfig("vportal", "vportal", 32768, new SwitchLambda2(23), 1, null, null, null, null, null, null, 131012);
                final String accountValue = ServerSettings.accountLazy.getValue();
                final ProviderConfig providerConfig9 = new ProviderConfig("", accountValue, 0, new SwitchFunction5(17), 3, null, null, null, null, null, null, 131020);
                configs[0] = providerConfig;
                configs[1] = providerConfig2;
                configs[2] = providerConfig3;
                configs[3] = providerConfig4;
                configs[4] = providerConfig5;
                configs[5] = providerConfig6;
                configs[6] = providerConfig7;
                configs[7] = providerConfig8;
                configs[8] = providerConfig9;
                // The only slot that can be null is the debug one, and filterNotNull removes it;
                // the other configs keep their slot order.
                final Iterable iterable = ArrayUtils.filterNotNull(configs);
                final int expectedCapacity = CollectionUtils.mapCapacity(CollectionUtils.sizeOrDefault(iterable, 10));
                // The map is sized at the capacity CollectionUtils computes, but never below 16.
                final int capacity = expectedCapacity >= 16 ? expectedCapacity : minCapacity;
                final Map configsById = new LinkedHashMap<>(capacity);
                for (Object config : iterable) {
                    // Keyed by displayName: when two configs share a name, put keeps the first
                    // one's position but stores the later config, so the map can hold fewer
                    // entries than configs built.
                    configsById.put(((ProviderConfig) config).displayName, config);
                }
                return configsById;
            }
            case 16:
                return Prefs.TOGGLE_SETTING.read(true);
            case 17:
                // A new Holder is created on every call, so callers never share one.
                return new Holder<>();
            case 18:
                return DefaultStrings.decode(4);
            case 19:
                return SettingsStrings.decode(0);
            case 20: {
                final KotlinPair[] positions = new KotlinPair[8];
                // Eight entries each map a decoded key to a string resource id for one screen
                // position. Going by the resource names, they run along the top row, then centre
                // left and right, then the bottom row.
                positions[0] = new KotlinPair<>(StringDecryptor4.decode(4), appnovatica.stbp.R.string.settings_player_pip_position_tl);
                positions[1] = new KotlinPair<>(StringDecryptor3.decryptString(1), appnovatica.stbp.R.string.pos_center_top);
                positions[2] = new KotlinPair<>(StringDecoder13.decode(3), appnovatica.stbp.R.string.settings_player_pip_position_tr);
                positions[3] = new KotlinPair<>(PosStrings.decode(2), appnovatica.stbp.R.string.pos_center_left);
                positions[4] = new KotlinPair<>(ErrorStrings.getString(3), appnovatica.stbp.R.string.pos_center_right);
                positions[5] = new KotlinPair<>(PosStrings2.decode(4), appnovatica.stbp.R.string.settings_player_pip_position_bl);
                positions[6] = new KotlinPair<>(PosStrings3.decode(2), appnovatica.stbp.R.string.pos_center_bottom);
                positions[7] = new KotlinPair<>(StringDecryptor6.decrypt(2), appnovatica.stbp.R.string.settings_player_pip_position_br);
                return MapUtils.mapOf(positions);
            }
            case 21:
                // Picks between two decoded strings by the enabled flag of the current UI config:
                // the TvStrings one when it is set, the MobileStrings one otherwise.
                return DeviceProfileProvider.currentUiConfig().enabled ? TvStrings.decode(1) : MobileStrings.decode(3);
            case 22:
                return new HintProvider2();
            case 23:
                // True only when the override setting currently holds no value.
                return SettingsDefaults2.overrideSetting.readValue() == null;
            case 24: {
                final Context app = BaseApplication.instance;
                // Returns the same string resource as case 9.
                return app.getString(appnovatica.stbp.R.string.vod_play_audio_subs);
            }
            default: {
                final Context app = BaseApplication.instance;
                // Reached by any selector outside 0 to 24, negatives included.
                return app.getString(NPFog.d(2138595384));
            }
        }
    }
}
