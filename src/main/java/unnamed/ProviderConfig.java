/*
 * Describes each kind of content provider the app offers (display name, label, option and
 * capability bits, required and optional string arrays, extras, aliases, an enabled check and a
 * factory that turns a registry entry into a provider) and assembles the registry of them. Every
 * instance comes from one constructor whose bit mask swaps arguments for defaults. The nested
 * catalog builds fixed lists and getProviders layers them, together with the primary and secondary
 * lists and an optional extra supplier, into one map keyed by display name, where a later layer
 * replaces an earlier entry of the same name.
 */
package unnamed;

import studio.daldefen.ottnavigator.AppGlobals;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProviderConfig {
    /**
     * Set from outside the class; when non-null, getProviders merges what it returns last, so its
     * configs win over built-in ones of the same display name; null adds nothing.
     */
    public static ConfigSupplier extraProvidersSupplier;
    /**
     * Inside this class the name means the nested catalog, which shadows the package-level box
     * table; getProviders is an instance method, so callers reach it through this field.
     */
    public static final ProviderCatalog catalog;
    /**
     * Read only in getProviders, through getValue: primary on every call, secondary only when
     * AppGlobals.secondaryFlag is false.
     */
    public static final LazyValue primaryProviders;
    public static final LazyValue secondaryProviders;
    public final String displayName;
    public final String labelKey;
    /**
     * There is no resource argument: 0 when mask bit 0x4 is set, otherwise
     * R.string.provider_generic.
     */
    public final int labelResId;
    /**
     * Bit 0x8000 marks a TV-only provider; mask bit 0x8 forces this to 0, so among the catalog's
     * entries only providers[8] and providers[9] keep a value, 128, which leaves isTvOnly false.
     */
    public final int options;
    public final Function1<ProviderRegistry.ProviderEntry, BaseProvider> factory;
    /**
     * Bit 32 marks secure; the catalog passes 1, 2, 4, 10, 12, 16 and 32, so only providers[34] is
     * secure among its entries.
     */
    public final int capabilities;
    /**
     * Empty unless mask bits 0x40 and 0x80 are clear; only providers[27] and the channel providers
     * pass arrays that survive.
     */
    public final String[] requiredPermissions;
    public final String[] optionalPermissions;
    public final Map<String, String> extras;
    public final List<String> aliases;
    /**
     * Mutable: null unless mask bit 0x2000 is clear, and buildExtended overwrites it on every
     * entry of its list.
     */
    public Action<Boolean> enabledCheck;
    /**
     * Always SwitchingSupplier kind 20; no constructor argument sets it.
     */
    public final SwitchingSupplier upgrader;
    /**
     * False from the constructor; getProviders sets it to true on every buildExtended entry.
     */
    public boolean internal;
    /**
     * DefaultCallbacks kind 10 whenever mask bit 0x10000 is set; only providers[2] and
     * providers[19] keep their own loader.
     */
    public final Action<List<ParameterSpec>> channelsLoader;
    /**
     * Empty array from the constructor; getProviders gives every buildDefaults entry one shared
     * single-element array.
     */
    public String[] categories;

    static {
        StringTable1.get(3);
        StringTable2.decodeString(4);
        // Holds no state; its only instance method is getProviders, so one instance serves every
        // caller.
        catalog = new ProviderCatalog();
        // Supplier kinds 19 and 21 produce the primary and secondary lists that getProviders
        // merges first.
        LazyValueSupplier2 primaryInitializer = new LazyValueSupplier2(19);
        primaryProviders = new LazyValue<>(primaryInitializer);
        DefaultValueSupplier secondaryInitializer = new DefaultValueSupplier(21);
        secondaryProviders = new LazyValue<>(secondaryInitializer);
    }

    /**
     * Always throws (throw null raises a NullPointerException), so every instance comes from the
     * masked constructor.
     */
    public ProviderConfig() {
        throw null;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public ProviderConfig(String displayName, String labelKey, int options, Function1 factory, int capabilities,
            String[] requiredPermissions, String[] optionalPermissions, Map extras, List aliases,
            SwitchingSupplier enabledCheck, Action channelsLoader, int defaultsMask) {
        // Example with the common mask 126924 (0x1EFCC): bits 0x4, 0x8, 0x40, 0x80, 0x800, 0x2000
        // and 0x10000 are set, so labelResId, options, both arrays, extras, enabledCheck and
        // channelsLoader take defaults, while the label key and aliases (0x2 and 0x1000 clear) are
        // kept.
        String[] required = (defaultsMask & 0x40) != 0 ? new String[0] : requiredPermissions;
        String[] optional = (defaultsMask & 0x80) != 0 ? new String[0] : optionalPermissions;
        new LinkedHashMap<>();
        Map extrasOrDefault = (defaultsMask & 0x800) != 0 ? Collections.EMPTY_MAP : extras;
        List aliasesOrDefault = (defaultsMask & 0x1000) != 0 ? Collections.EMPTY_LIST : aliases;
        SwitchingSupplier defaultUpgrader = new SwitchingSupplier(20);
        Action loader = (defaultsMask & 0x10000) != 0 ? new DefaultCallbacks(10) : channelsLoader;
        // Bit 0x2 would drop the label key so getLabel falls back to the resource id; none of the
        // catalog's masks set it.
        String label = (defaultsMask & 2) != 0 ? null : labelKey;
        // A clear bit 0x4 gives the generic provider string, a set one gives 0, which getLabel
        // treats as no resource.
        int labelRes = (defaultsMask & 4) != 0 ? 0 : R.string.provider_generic;
        int optionsOrDefault = (defaultsMask & 8) != 0 ? 0 : options;
        // Same rule as the lines above, written the other way round: the check is kept only when
        // bit 0x2000 is clear, which among the catalog's masks holds only for 122828.
        SwitchingSupplier check = (defaultsMask & 0x2000) == 0 ? enabledCheck : null;
        this.displayName = displayName;
        this.labelKey = label;
        this.labelResId = labelRes;
        this.options = optionsOrDefault;
        this.factory = factory;
        this.capabilities = capabilities;
        this.requiredPermissions = required;
        this.optionalPermissions = optional;
        this.extras = extrasOrDefault;
        this.aliases = aliasesOrDefault;
        this.enabledCheck = check;
        this.upgrader = defaultUpgrader;
        this.internal = false;
        this.channelsLoader = loader;
        this.categories = new String[0];
    }

    /**
     * Example: capabilities 32 gives 32 & 32 == 32, true; 12 gives 12 & 32 == 0, false.
     */
    public final boolean isSecure() {
        return (capabilities & 32) == 32;
    }

    /**
     * Example: options 128 gives 128 & 32768 == 0, false.
     */
    public final boolean isTvOnly() {
        return (options & 32768) == 32768;
    }

    /**
     * Order of choice: the settings-provider string whenever AppServices.enabled, else the label
     * key, else the resource string, else a fixed table string when the resource id is 0.
     */
    public final String getLabel() {
        if (AppServices.enabled) {
            Context context = BaseApplication.instance;
            return context.getString(R.string.settings_provider);
        }
        String labelKey = this.labelKey;
        if (labelKey == null) {
            int labelResId = this.labelResId;
            if (labelResId == 0) {
                return StringTable3.decodeString(3);
            }
            Context context = BaseApplication.instance;
            return context.getString(labelResId);
        }
        return labelKey;
    }

    /** The name a new entry of this provider starts with (the editor renames it from its address): its label. */
    public final String nextId() {
        return getLabel();
    }

    @Override
    public final String toString() {
        // Same value that getProviders uses as the map key.
        return displayName;
    }

    public static final class ProviderCatalog {
        /**
         * Makes 35 new configs on every call and appends buildChannelProviders(false), which
         * yields one more, so the list holds 36; Kotlin's plus on a collection returns a new
         * ArrayList, hence the cast.
         */
        public static ArrayList buildDefaults() {
            ProviderConfig[] providers = new ProviderConfig[35];
            providers[0] = new ProviderConfig(StringTable4.get(1), StringTable5.decode(0), 0, new PlayerLambda(13), 4,
                    null, null, null, Collections.singletonList(StringTable6.decode(2)), null, null, 126924);
            providers[1] = new ProviderConfig(StringTable1.get(3), StringTable7.decodeString(4), 0, new ProviderFactories2(15), 1,
                    null, null, null, Arrays.asList(new String[]{StringTable8.decode(4), StringTable9.decode(1)}), null,
                    null, 126924);
            // 59340 (0xE7CC) leaves 0x800 and 0x10000 clear, so this entry keeps its extras map
            // and its own channels loader, ParameterLoaders kind 23.
            providers[2] = new ProviderConfig(StringTable10.lookup(4), StringTable11.decode(0), 0, new ActionDispatcher7(15), 4,
                    null, null, Collections.singletonMap(StringTable12.str(4), StringTable13.decodeEntry(3)),
                    Arrays.asList(new String[]{StringTable14.decodeString(4), StringTable15.decode(0)}), null,
                    new ParameterLoaders(23), 59340);
            providers[3] = new ProviderConfig(StringTable16.getString(2), StringTable17.lookupString(4), 0, new SettingsFunction(23), 4,
                    null, null, null, Collections.singletonList(StringTable18.decodeString(1)), null, null, 126924);
            // 131020 (0x1FFCC) is 126924 plus 0x1000, so aliases also become the empty list, which
            // is why these entries pass null for them.
            providers[4] = new ProviderConfig(StringTable19.decodeString(4), StringTable20.getString(1), 0, new ProviderFactories5(23), 4,
                    null, null, null, null, null, null, 131020);
            providers[5] = new ProviderConfig(StringTable21.decodeString(0), StringTable22.getString(4), 0, new SwitchFunction3(19), 4,
                    null, null, null, null, null, null, 131020);
            providers[6] = new ProviderConfig(StringTable23.decode(0), StringTable24.decodeString(3), 0, new ProviderFactories7(22), 2,
                    null, null, null, Collections.singletonList(StringTable25.getString(4)), null, null, 126924);
            providers[7] = new ProviderConfig(StringTable26.getString(2), StringTable27.decryptEntry(1), 0, new SwitchedLambda(23), 2,
                    null, null, null, Collections.singletonList(StringTable28.decode(1)), null, null, 126924);
            // 131012 (0x1FFC4) clears bit 0x8, so options stays 128; the next entry's 126916 does
            // the same while also keeping its alias.
            providers[8] = new ProviderConfig(StringTable29.decode(0), StringTable30.getString(1), 128, new ProviderFactories9(22),
                    2, null, null, null, null, null, null, 131012);
            List aliasList = Collections.singletonList(StringTable31.decode(0));
            providers[9] = new ProviderConfig(StringTable32.decodeString(0), StringTable23.decode(2), 128, new ProviderFactories10(23),
                    2, null, null, null, aliasList, null, null, 126916);
            providers[10] = new ProviderConfig(StringTable33.decodeString(4), StringTable34.get(0), 0, new ProviderFactories11(19),
                    2, null, null, null, Collections.singletonList(StringTable35.decode(1)), null, null, 126924);
            providers[11] = new ProviderConfig(StringTable36.lookup(2), StringTable37.decode(4), 0, new ActionDispatcher7(16),
                    4, null, null, null, Collections.singletonList(StringTable38.decodeString(3)), null, null, 126924);
            providers[12] = new ProviderConfig(StringTable39.decode(0), StringTable40.decodeString(3), 0, new SwitchFunction3(20),
                    4, null, null, null, null, null, null, 131020);
            providers[13] = new ProviderConfig(StringTable41.decode(3), StringTable38.decodeString(0), 0, new ProviderFactories10(25),
                    2, null, null, null, Collections.singletonList(StringTable42.getString(2)), null, null, 126924);
            providers[14] = new ProviderConfig(StringTable43.decode(2), StringTable44.decodeString(2), 0, new ActionDispatcher6(20),
                    2, null, null, null, Collections.singletonList(StringTable45.decode(1)), null, null, 126924);
            // 128972 (0x1F7CC) clears 0x800, so the two-pair extras map is kept, while the set
            // 0x1000 empties aliases.
            providers[15] = new ProviderConfig(StringTable46.decode(4), StringTable47.getString(3), 0, new ProviderFactories13(21),
                    2, null, null, MapUtils.mapOf(new KotlinPair[]{
                            new KotlinPair<>(StringTable48.decode(1), StringTable49.decodeEntry(0)),
                            new KotlinPair<>(StringTable50.decode(0), StringTable51.get(1))}),
                    null, null, null, 128972);
            providers[16] = new ProviderConfig(StringTable52.get(3), StringTable53.get(1), 0, new ActionDispatcher7(17),
                    2, null, null, null, Collections.singletonList(StringTable54.get(1)), null, null, 126924);
            providers[17] = new ProviderConfig(StringTable55.get(2), StringTable55.get(2), 0, new SwitchFunction5(16),
                    2, null, null, MapUtils.mapOf(new KotlinPair[]{
                            new KotlinPair<>(StringTable48.decode(1), StringTable49.decodeEntry(0)),
                            new KotlinPair<>(StringTable50.decode(0), StringTable51.get(1))}),
                    null, null, null, 128972);
            providers[18] = new ProviderConfig(StringTable56.get(4), StringTable26.getString(0), 0, new ProviderFactories15(11),
                    4, null, null, null, null, null, null, 131020);
            // 65484 (0xFFCC) lacks 0x10000, so ConstantSupplier kind 13 stays as channelsLoader.
            providers[19] = new ProviderConfig(StringTable57.get(3), StringTable58.get(4), 0, new ProviderFactories11(18),
                    4, null, null, null, null, null, new ConstantSupplier(13), 65484);
            providers[20] = new ProviderConfig(StringTable59.get(2), StringTable60.get(4), 0, new ProviderFactories5(22),
                    2, null, null, MapUtils.mapOf(new KotlinPair[]{
                            new KotlinPair<>(StringTable48.decode(1), StringTable49.decodeEntry(0)),
                            new KotlinPair<>(StringTable50.decode(0), StringTable51.get(1))}),
                    null, null, null, 128972);
            providers[21] = new ProviderConfig(StringTable61.get(1), StringTable62.get(1), 0, new SwitchFunction3(18),
                    2, null, null, MapUtils.mapOf(new KotlinPair[]{
                            new KotlinPair<>(StringTable48.decode(1), StringTable49.decodeEntry(0)),
                            new KotlinPair<>(StringTable50.decode(0), StringTable51.get(1))}),
                    null, null, null, 128972);
            providers[22] = new ProviderConfig(StringTable24.decodeString(0), StringTable63.get(3), 0, new ProviderFactories7(21),
                    16, null, null, null, null, null, null, 131020);
            providers[23] = new ProviderConfig(StringTable64.get(1), StringTable65.get(2), 0, new SwitchedLambda(22),
                    4, null, null, null, null, null, null, 131020);
            // Every createBasic entry shares mask, factory kind and capabilities; only the display
            // name differs.
            providers[24] = createBasic(StringTable1.get(1));
            providers[25] = new ProviderConfig(StringTable66.get(4), StringTable67.get(4), 0, new ProviderFactories9(21),
                    2, null, null, null, null, null, null, 131020);
            providers[26] = new ProviderConfig(StringTable68.get(1), StringTable69.get(3), 0, new ProviderFactories16(19),
                    4, null, null, null, null, null, null, 131020);
            // 128780 (0x1F70C) clears 0x40 and 0x80, keeping both four-string arrays, and 0x800,
            // keeping the single-entry extras map.
            providers[27] = new ProviderConfig(StringTable70.get(3), StringTable61.get(2), 0, new ActionDispatcher6(19),
                    12,
                    new String[]{StringTable71.get(0), StringTable72.get(0), StringTable73.get(2), StringTable74.get(3)},
                    new String[]{StringTable75.get(2), StringTable76.get(4), StringTable77.get(4), StringTable78.get(3)},
                    Collections.singletonMap(StringTable79.get(3), StringTable80.get(3)), null, null, null, 128780);
            providers[28] = new ProviderConfig(StringTable81.get(0), StringTable27.decryptEntry(2), 0, new ProviderFactories13(20),
                    4, null, null, null, null, null, null, 131020);
            providers[29] = new ProviderConfig(StringTable82.get(3), StringTable83.get(3), 0, new SwitchFunction5(14),
                    4, null, null, null, null, null, null, 131020);
            providers[30] = new ProviderConfig(StringTable84.get(0), StringTable85.get(4), 0, new ProviderFactories17(18),
                    4, null, null, null, null, null, null, 131020);
            providers[31] = new ProviderConfig(StringTable86.get(1), StringTable87.get(2), 0, new ProviderFactories18(21),
                    2, null, null, null, null, null, null, 131020);
            providers[32] = new ProviderConfig(StringTable88.get(2), StringTable89.get(1), 0, new ProviderFactories19(20),
                    2, null, null, null, null, null, null, 131020);
            providers[33] = new ProviderConfig(StringTable90.get(2), StringTable91.get(0), 0, new PlayerLambda(14),
                    4, null, null, null, null, null, null, 131020);
            providers[34] = new ProviderConfig(StringTable92.get(4), StringTable93.get(4), 0, new ProviderFactories15(12),
                    32, null, null, null, null, null, null, 131020);
            return (ArrayList) kotlin.collections.CollectionsKt.plus((Collection) Arrays.asList(providers), buildChannelProviders(false));
        }

        /**
         * Two configs plus both channel providers from buildChannelProviders(true), four in all,
         * each given a non-null enabledCheck.
         */
        public static ArrayList buildExtended() {
            ProviderConfig[] providers = new ProviderConfig[2];
            ProviderConfig basic = createBasic(StringTable94.get(4));
            // Replaces the null that mask 131020 left.
            basic.enabledCheck = new EnabledChecks(19);
            providers[0] = basic;
            // 122828 (0x1DFCC) clears 0x2000, so SwitchingSupplier kind 21 is kept as
            // enabledCheck.
            providers[1] = new ProviderConfig(StringTable95.get(4), StringTable67.get(4), 0, new ProviderFactories10(24),
                    2, null, null, null, null, new SwitchingSupplier(21), null, 122828);
            Collection collection = (Collection) Arrays.asList(providers);
            Iterable channelProviders = buildChannelProviders(true);
            Iterator iterator = channelProviders.iterator();
            // plus copies references to these same objects, so every channel provider in the
            // result carries DefaultCallbacks kind 11.
            while (iterator.hasNext()) {
                ((ProviderConfig) iterator.next()).enabledCheck = new DefaultCallbacks(11);
            }
            return (ArrayList) kotlin.collections.CollectionsKt.plus(collection, channelProviders);
        }

        /**
         * IntRange(1, 7) is inclusive, so seven rounds build string pairs; then one or two configs
         * get a required array of a fixed entry plus every pair's first string and an optional
         * array of a fixed entry plus every second string. With extended false the first slot
         * stays null and filterNotNull drops it, leaving one config.
         */
        public static List buildChannelProviders(boolean extended) {
            ArrayList list = new ArrayList<>();
            Iterator iterator = new kotlin.ranges.IntRange(1, 7).iterator();
            while (iterator.hasNext()) {
                int index = ((kotlin.collections.IntIterator) iterator).nextInt();
                // Key and value put the index in front of fixed table strings, so each round gives
                // names unique to its index.
                String key = index + StringTable96.get(4);
                String value = index + StringTable97.get(1);
                list.add(new KotlinPair(key, value));
                // A second pair per index goes through ReportTypeHelper.addPair, which receives
                // the same list the loop reads later.
                ReportTypeHelper.addPair(index + StringTable98.get(0), index + StringTable99.get(2), list);
            }
            ProviderConfig extendedProvider;
            if (!extended) {
                extendedProvider = null;
            } else {
                String name = StringTable100.get(3);
                String label = StringTable101.get(4);
                SwitchFunction5 factory = new SwitchFunction5(15);
                Collection keyPrefix = (Collection) Collections.singletonList(StringTable102.get(3));
                ArrayList keys = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Object item = list.get(i);
                    i++;
                    keys.add((String) ((KotlinPair) item).first);
                }
                // The fixed entry comes first, then the keys in list order; the optional array
                // below follows the same layout.
                String[] required = (String[]) kotlin.collections.CollectionsKt.plus(keyPrefix, keys).toArray(new String[0]);
                Collection valuePrefix = (Collection) Collections.singletonList(StringTable3.decodeString(3));
                ArrayList values = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                int valuesSize = list.size();
                int j = 0;
                while (j < valuesSize) {
                    Object item = list.get(j);
                    j++;
                    values.add((String) ((KotlinPair) item).second);
                }
                String[] optional = (String[]) kotlin.collections.CollectionsKt.plus(valuePrefix, values).toArray(new String[0]);
                // 130828 (0x1FF0C) clears 0x40 and 0x80, so both arrays are kept while extras,
                // aliases, enabledCheck and channelsLoader take defaults.
                extendedProvider = new ProviderConfig(name, label, 0, factory, 10, required, optional, null, null, null,
                        null, 130828);
            }
            // The display name of this always-present config depends on extended.
            String name = extended ? StringTable103.get(1) : StringTable104.get(1);
            String label = StringTable105.get(0);
            ProviderFactories17 factory = new ProviderFactories17(19);
            // Rebuilds from the same list arrays with the same contents as above, so each config
            // holds its own arrays.
            Collection keyPrefix = (Collection) Collections.singletonList(StringTable102.get(3));
            ArrayList keys = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object item = list.get(i);
                i++;
                keys.add((String) ((KotlinPair) item).first);
            }
            String[] required = (String[]) kotlin.collections.CollectionsKt.plus(keyPrefix, keys).toArray(new String[0]);
            Collection valuePrefix = (Collection) Collections.singletonList(StringTable3.decodeString(3));
            ArrayList values = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
            int valuesSize = list.size();
            int j = 0;
            while (j < valuesSize) {
                Object item = list.get(j);
                j++;
                values.add((String) ((KotlinPair) item).second);
            }
            ProviderConfig[] providers = new ProviderConfig[2];
            providers[0] = extendedProvider;
            String[] optional = (String[]) kotlin.collections.CollectionsKt.plus(valuePrefix, values).toArray(new String[0]);
            providers[1] = new ProviderConfig(name, label, 0, factory, 10, required, optional, null, null, null, null,
                    130828);
            // Returns a new list without the null slot.
            return kotlin.collections.ArraysKt.filterNotNull(providers);
        }

        public static ProviderConfig createBasic(String displayName) {
            return new ProviderConfig(displayName, StringTable106.get(4), 0, new ProviderFactories5(24), 2, null, null,
                    null, null, null, null, 131020);
        }

        /**
         * Builds a new map on each call, under the catalog's lock: layers go in as primary,
         * secondary, defaults, extended, then extra, and putAll replaces an entry of the same
         * display name, so a later layer wins; an extra config named like a default one replaces
         * it. Returns the immutable empty map when AppGlobals.disabledFlag is set.
         */
        public final synchronized Map<String, ProviderConfig> getProviders() {
            if (AppGlobals.disabledFlag) {
                return Collections.EMPTY_MAP;
            }
            HashMap<String, ProviderConfig> builtinMap = new HashMap<>();
            Iterable primary = (Iterable) primaryProviders.getValue();
            int primaryCapacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(primary, 10));
            // Each layer is keyed by displayName first; inside one layer the last config with a
            // name wins before the layer is merged.
            Map primaryMap = new LinkedHashMap<>(primaryCapacity < 16 ? 16 : primaryCapacity);
            for (Object item : primary) {
                primaryMap.put(((ProviderConfig) item).displayName, item);
            }
            builtinMap.putAll(primaryMap);
            // When secondaryFlag is set, only the primary and extra configs are present.
            if (!AppGlobals.secondaryFlag) {
                Iterable secondary = (Iterable) secondaryProviders.getValue();
                int secondaryCapacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(secondary, 10));
                Map secondaryMap = new LinkedHashMap<>(secondaryCapacity < 16 ? 16 : secondaryCapacity);
                for (Object item : secondary) {
                    secondaryMap.put(((ProviderConfig) item).displayName, item);
                }
                builtinMap.putAll(secondaryMap);
                // One array shared by all default configs of this call; buildDefaults makes new
                // objects each time, so configs returned by earlier calls are not touched.
                String[] categories = {StringTable107.get(4)};
                ArrayList defaults = buildDefaults();
                int defaultsSize = defaults.size();
                int i = 0;
                while (i < defaultsSize) {
                    Object item = defaults.get(i);
                    i++;
                    ((ProviderConfig) item).categories = categories;
                }
                int defaultsCapacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(defaults, 10));
                Map defaultsMap = new LinkedHashMap<>(defaultsCapacity < 16 ? 16 : defaultsCapacity);
                int j = 0;
                while (j < defaultsSize) {
                    Object item = defaults.get(j);
                    j++;
                    defaultsMap.put(((ProviderConfig) item).displayName, item);
                }
                builtinMap.putAll(defaultsMap);
                // Marked internal after construction; these too are new objects on each call.
                ArrayList extendedList = buildExtended();
                int extendedSize = extendedList.size();
                int k = 0;
                while (k < extendedSize) {
                    Object item = extendedList.get(k);
                    k++;
                    ((ProviderConfig) item).internal = true;
                }
                int extendedCapacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(extendedList, 10));
                Map extendedMap = new LinkedHashMap<>(extendedCapacity < 16 ? 16 : extendedCapacity);
                int n = 0;
                while (n < extendedSize) {
                    Object item = extendedList.get(n);
                    n++;
                    extendedMap.put(((ProviderConfig) item).displayName, item);
                }
                builtinMap.putAll(extendedMap);
            }
            // Read once into a local so the null check and the call use the same supplier.
            ConfigSupplier supplier = extraProvidersSupplier;
            Map extraMap;
            if (supplier != null) {
                // The supplier's result is iterated as configs; duplicate names inside it collapse
                // to the last one.
                Iterable extra = (Iterable) (Collection) supplier.invoke();
                int extraCapacity = CollectionUtils.mapCapacity(CollectionSizes.sizeOrDefault(extra, 10));
                extraMap = new LinkedHashMap<>(extraCapacity >= 16 ? extraCapacity : 16);
                for (Object item : extra) {
                    extraMap.put(((ProviderConfig) item).displayName, item);
                }
            } else {
                extraMap = Collections.EMPTY_MAP;
            }
            builtinMap.putAll(extraMap);
            // The result is a HashMap, so its iteration order does not follow the layer order.
            return builtinMap;
        }
    }
}
