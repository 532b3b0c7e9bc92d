/*
 * Keeps the app's saved providers in two published lists: allProviders holds every saved entry,
 * sorted, and visibleProviders holds the enabled ones. Lookups by id scan these lists. load reads
 * the stored string from SharedPreferences and undoes the Base64 and two codec layers unless the
 * string already opens a JSON array. It then parses the entries, resolves each one's
 * ProviderConfig by normalized type and builds its BaseProvider through the config's factory.
 * Every change to the lists ends in saveAll under the instance lock, which sorts, publishes,
 * optionally writes back in the same encoding and rebuilds visibleProviders; readers take no lock
 * and rely on the volatile fields being replaced whole.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonWriter;

import appnovatica.stbp.R;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ProviderRegistry {

    public static final ProviderRegistry instance;
    /**
     * Every saved entry in saveAll's sorted order; starts as the empty list and is swapped only by
     * saveAll.
     */
    public static volatile List<ProviderEntry> allProviders;
    /**
     * The enabled subset of allProviders, in the same order; rebuilt on each saveAll.
     */
    public static volatile List<ProviderEntry> visibleProviders;
    /**
     * Built-in ProviderConfigs keyed by normalized type, computed once on first use from
     * ConstantSupplier kind 15.
     */
    public static final SynchronizedLazyImpl providersByKey;
    /** The saved providers as they stand now (a view of allProviders; DispatchTask4 counts them). */
    public final List<ProviderEntry> entries = new java.util.AbstractList<ProviderEntry>() {
        @Override
        public ProviderEntry get(int index) {
            return allProviders.get(index);
        }

        @Override
        public int size() {
            return allProviders.size();
        }
    };

    /**
     * Looks only among visible providers by the channel's number, so a disabled provider's channel
     * resolves to null, as do a null channel and an entry without a handler.
     */
    public static BaseProvider findHandler(Channel channel) {
        if (channel != null) {
            ProviderEntry entry = findProvider(channel.number, true);
            if (entry != null) {
                BaseProvider handler = entry.handler;

                if (handler != null) {
                    return handler;
                }
            }
        }

        return null;
    }

    /**
     * Same search as findHandler, keyed by the item's index.
     */
    public static BaseProvider findHandlerByRef(VodItem item) {
        if (item != null) {
            ProviderEntry entry = findProvider(item.index, true);
            if (entry != null) {
                BaseProvider handler = entry.handler;

                if (handler != null) {
                    return handler;
                }
            }
        }

        return null;
    }

    public static ArrayList parseJson(String json) {
        try {
            ArrayList entries = new ArrayList();
            // A lenient reader is used, and each array element is read through DispatchingLambda
            // kind 17. On any failure the reader goes through Closeables.closeWithSuppressed and
            // the throwable is rethrown unchecked.
            JsonReader reader = JsonUtils.createLenientReader(json);

            try {
                entries.addAll((Collection) JsonUtils.readList(reader, new DispatchingLambda(17, reader)));
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeWithSuppressed(reader, e);
                }
            }

            reader.close();
            return entries;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * A linear scan that returns the first entry with the id, or null. Because entries compare by
     * id, no list is expected to hold two entries with one id.
     */
    public static ProviderEntry findProvider(int id, boolean visibleOnly) {
        Object found = null;
        if (visibleOnly) {
            Iterator iterator = visibleProviders.iterator();

            while (iterator.hasNext()) {
                Object candidate;
                if (id == ((ProviderEntry) (candidate = iterator.next())).id) {
                    found = candidate;
                    break;
                }
            }

            return (ProviderEntry) found;
        } else {
            Iterator iterator = allProviders.iterator();

            while (iterator.hasNext()) {
                Object candidate;
                if (id == ((ProviderEntry) (candidate = iterator.next())).id) {
                    found = candidate;
                    break;
                }
            }

            return (ProviderEntry) found;
        }
    }

    public static boolean hasProviders() {
        return !((Collection) visibleProviders).isEmpty();
    }

    /** The same test as hasProviders(), under the name SettingsLabelResolver kind 18 uses. */
    public static boolean isEnabled() {
        return hasProviders();
    }

    /**
     * Returns true at the first visible entry whose handler reports hasScore, and false for an
     * empty list. Every visible entry must carry a handler here, or the call throws.
     */
    public static boolean anyHandlerEnabled() {
        Iterable providers = (Iterable) visibleProviders;

        if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
            Iterator iterator = providers.iterator();

            while (iterator.hasNext()) {
                BaseProvider handler = ((ProviderEntry) iterator.next()).handler;

                if (handler == null) {
                    handler = null;
                }

                if (handler.hasScore()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Two or more visible providers are always selectable. Otherwise the lone provider counts only
     * if its handler allows more than one concurrent use; for example, one provider with
     * concurrency 2 gives true, and no providers gives false.
     */
    public static boolean hasSelectableHandlers() {
        if (visibleProviders.size() <= 1) {
            Iterable providers = (Iterable) visibleProviders;
            BaseProvider handler;
            if (!(providers instanceof Collection) || !((Collection) providers).isEmpty()) {
                Iterator iterator = providers.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }

                    handler = ((ProviderEntry) iterator.next()).handler;
                    if (handler == null) {
                        handler = null;
                    }

                    if (handler.getConcurrency() > 1) {
                        return true;
                    }
                }
            }
        } else {
            return true;
        }

        return false;
    }

    public static boolean hasMultipleProviders() {
        return visibleProviders.size() > 1;
    }

    /**
     * The getClass() calls only force a NullPointerException when the entry lacks type info or an
     * upgrader, and make sure LoadingStrategyProvider's class is initialized.
     */
    public static void initProvider(ProviderEntry entry) {
        ProviderConfig config = entry.typeInfo;
        config.upgrader.getClass();
        LoadingStrategyProvider.instance.getClass();
    }

    public static void encryptAndSave(SharedPreferences prefs, String value) {
        // Encodes as UTF-8, then applies the inner codec, then the outer one. Base64 flags 11 are
        // URL_SAFE|NO_WRAP|NO_PADDING. load reverses exactly this order, so the two must change
        // together. apply() writes asynchronously.
        byte[] data = value.getBytes(TextCharsets.UTF_8);
        data = Compression.encode(InnerCodec.INSTANCE, data);

        data = Compression.encode(OuterCodec.INSTANCE, data);
        String encoded = Base64.encodeToString(data, 11);
        prefs.edit().putString(PrefKeys.PROVIDERS.getValue(), encoded).apply();
    }

    public static ProviderEntry findProviderFor(Channel channel) {
        return channel != null ? findProvider(channel.number, true) : null;
    }

    /**
     * Does nothing for an unknown type. It never adds the entry to either list; at most it gives
     * the entry a config and a started handler.
     */
    public static void attachProvider(ProviderEntry entry) {
        ProviderConfig config = lookupType(entry.type);
        if (config != null) {
            Iterable existing = (Iterable) allProviders;
            boolean isNew = true;
            if (!(existing instanceof Collection) || !((Collection) existing).isEmpty()) {
                for (Object item : existing) {
                    if (((ProviderEntry) item).id == entry.id) {
                        isNew = false;
                        break;
                    }
                }
            }

            // A "_playlist" entry whose url starts with "portal::" is retyped to the "vportal"
            // config, with the old label in its name swapped for the new one. For example, "My L1"
            // becomes "My L2". It returns without a handler.
            if (Objects2.areEqual(entry.type, "_playlist") && entry.url != null && kotlin.text.StringsKt.startsWith(entry.url, "portal::", false)) {
                ProviderConfig portalConfig = lookupType("vportal");
                if (portalConfig != null) {
                    entry.type = portalConfig.displayName;
                    entry.typeInfo = portalConfig;
                    entry.name = kotlin.text.StringsKt.replace(entry.name, config.getLabel(), portalConfig.getLabel(), false);
                    return;
                }
            }

            // A handler is created only for configs with option bit 0x40 set, and only when no
            // saved entry already has this id.
            if ((config.options & 0x40) != 64 || !isNew) {
                return;
            }

            entry.typeInfo = config;
            initProvider(entry);
            BaseProvider handler = config.factory.invoke(entry);
            entry.handler = handler;

            entry.handler.settings = entry;
            entry.handler.initialize(null);
        }

    }

    public static List splitList(String value) {
        return (List) (kotlin.text.StringsKt.startsWith(value, "", false) ? StringUtils.split(value.substring(1), new String[]{""}, 0, 6) : StringUtils.split(value, new char[]{','}, 0, 6));
    }

    /**
     * Built-in configs win over the catalog for the same normalized key; a null type gives null.
     */
    public static ProviderConfig lookupType(String type) {
        if (type == null) {
            return null;
        } else {
            String key = NetworkUtils2.instance.normalize(type);
            ProviderConfig config = (ProviderConfig) ((Map) providersByKey.getValue()).get(key);

            return config == null ? (ProviderConfig) ((Map) ProviderConfig.catalog.getProviders()).get(key) : config;
        }
    }

    public final void load(SharedPreferences prefs) {
        String json = prefs.getString(PrefKeys.PROVIDERS.getValue(), null);
        // A stored value that opens with '[' is taken as plain JSON. Any other value is decoded,
        // and if either codec step yields null the JSON becomes null, so corrupt data loads as an
        // empty list.
        if (json != null && !StringUtils.startsWith(json, '[')) {
            byte[] data = Base64.decode(json, 11);
            byte[] unwrapped = Compression.decode(OuterCodec.INSTANCE, data);
            byte[] plain = unwrapped != null ? Compression.decode(InnerCodec.INSTANCE, unwrapped) : null;
            json = plain != null ? new String(plain, TextCharsets.UTF_8) : null;
        }

        synchronized (this) {
            if (json != null) {
                List entries = parseJson(json);
                ArrayList providers = new ArrayList();
                // A per-load lazy map from TaskSupplier kind 12; it is computed only if some type
                // is missing from providersByKey.
                TaskSupplier map = new TaskSupplier(12);
                SynchronizedLazyImpl configMap = new SynchronizedLazyImpl(map);
                for (Object item : entries) {
                    ProviderEntry entry = (ProviderEntry) item;
                    String type = entry.type == null ? null : entry.type;
                    ProviderConfig config;
                    if (type == null) {
                        config = null;
                    } else {
                        String normalized = NetworkUtils2.instance.normalize(type);
                        config = (ProviderConfig) ((Map) providersByKey.getValue()).get(normalized);
                        if (config == null) {
                            config = (ProviderConfig) ((Map) configMap.getValue()).get(normalized);
                        }
                    }
                    // Entries of unknown type are dropped from memory. Because saveAll gets no
                    // preferences here, the stored data keeps them until the next save.
                    if (config == null) continue;
                    entry.typeInfo = config;
                    initProvider(entry);
                    BaseProvider instance = config.factory.invoke(entry);
                    entry.handler = instance;
                    if (instance == null) instance = null;
                    instance.settings = entry;
                    providers.add(entry);
                }
                // No preferences are passed, so loading never rewrites what it just read.
                saveAll(providers, null);
            } else {
                saveAll(new ArrayList(), null);
            }
        }
    }

    public final boolean remove(ProviderEntry entry, SharedPreferences prefs) {
        synchronized (this) {
            ArrayList<ProviderEntry> remaining = new ArrayList<>();
            remaining.addAll((Collection) allProviders);

            // Removal matches by id through equals. An absent entry returns false before any
            // storage is touched.
            if (!remaining.remove(entry)) {
                return false;
            }

            // Clears what is stored under the id: the key-value record, the cache file named by
            // CustomCacheSpec, and each saved list file.
            FileKeyValueStore.delete(entry.id + "");

            CacheStore.CacheSpec cacheKey = new CacheStore.CustomCacheSpec(entry.id);
            Context app = BaseApplication.instance;
            File cacheFile = new File(app.getCacheDir(), cacheKey.key);
            cacheFile.delete();
            List savedFiles = SavedListStore.listSavedFiles(entry.id);
            for (Object next : savedFiles) {
                File savedFile = (File) next;
                savedFile.delete();
            }

            // Queues UriSupplier kind 1 with the entry, then persists the shortened list.
            TaskUtils.schedule2(new UriSupplier(entry, 1));
            saveAll(remaining, prefs);
        }
        return true;
    }

    public final synchronized void update(ProviderEntry entry, SharedPreferences prefs) {
        // An unknown type leaves everything unchanged. Otherwise the handler is rebuilt, and the
        // entry replaces the one with its id in place, keeping its position.
        ProviderConfig info = lookupType(entry.type);
        if (info != null) {
            entry.typeInfo = info;
            initProvider(entry);
            BaseProvider instance = info.factory.invoke(entry);
            entry.handler = instance;
            if (instance == null) instance = null;
            instance.settings = entry;
            ArrayList updatedList = new ArrayList();
            List existing = allProviders;
            for (Object o : existing) {
                ProviderEntry current = (ProviderEntry) o;
                if (Objects2.areEqual(current, entry)) {
                    updatedList.add(entry);
                } else {
                    updatedList.add(current);
                }
            }
            // An entry with a new id is appended instead, and saveAll then sorts it into place.
            if (!updatedList.contains(entry)) {
                updatedList.add(entry);
            }
            saveAll(updatedList, prefs);
        }
    }

    public final synchronized void saveAll(ArrayList<ProviderEntry> providers, SharedPreferences prefs) {
        // Sorts by the key SettingsLabelResolver kind 24 gives, then refills the caller's own list
        // and publishes that very object. The caller must not modify the list afterwards.
        ArrayList sorted = new ArrayList(kotlin.collections.CollectionsKt.sortedWith(providers, kotlin.comparisons.ComparisonsKt.compareBy(new SettingsLabelResolver(24))));
        providers.clear();
        providers.addAll(sorted);
        allProviders = providers;
        // Null preferences keep the change in memory only.
        if (prefs != null) {
            encryptAndSave(prefs, toJson(providers));
        }
        ArrayList visible = new ArrayList();
        for (ProviderEntry entry : providers) {
            if (entry.enabled) visible.add(entry);
        }
        visibleProviders = ListUtils.toList(visible);
    }

    /**
     * Null string fields are left out, "active" is written only when true, and "attrs" only when
     * the entry has attributes.
     */
    public static String toJson(List providers) {
        try {
            StringWriter out = new StringWriter();
            JsonWriter writer = new JsonWriter(out);

            try {
                writer.beginArray();
                Iterator iterator = providers.iterator();

                while (iterator.hasNext()) {
                    ProviderEntry entry = (ProviderEntry) iterator.next();
                    writer.beginObject();
                    writer.name("").value(entry.id);
                    writer.name("type").value(entry.type);
                    // timestamps are stored as seconds relative to a fixed offset
                    writer.name("added").value((int) (entry.addedTime / (long) 1000) - 1562871850);
                    writer.name("name").value(entry.name);
                    if (entry.url != null) {
                        writer.name("url").value(entry.url);
                    }

                    if (entry.login != null) {
                        writer.name("login").value(entry.login);
                    }

                    if (entry.pass != null) {
                        writer.name("pass").value(entry.pass);
                    }

                    if (entry.token != null) {
                        writer.name("token").value(entry.token);
                    }

                    if (entry.server != null) {
                        writer.name("server").value(entry.server);
                    }

                    if (entry.enabled) {
                        writer.name("active").value(entry.enabled);
                    }

                    if (entry.attributes.size != 0) {
                        writer.name("attrs");
                        writer.beginObject();
                        // SwitchLambda3 kind 7 writes each attribute pair into the nested object.
                        entry.attributes.forEachEntry(new SwitchLambda3(7, writer));
                        writer.endObject();
                    }

                    writer.endObject();
                }

                writer.endArray();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    Closeables.closeWithSuppressed(writer, e);
                }
            }

            writer.close();
            return out.toString();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Equality and hash use the id alone, so a changed copy with the same id stands for the saved
     * entry in update and remove.
     */
    public static final class ProviderEntry {
        public int id;
        public boolean enabled;
        public String type;
        public transient BaseProvider handler;
        public String name;
        public String url;
        public String login;
        public String pass;
        public String token;
        public String server;
        public transient ProviderConfig typeInfo;
        public final ThreadSafeCache<String, String> attributes;
        public long addedTime;
        public boolean pinned;
        /** the last refresh took the channels from the cache */
        public transient boolean usedCache;
        /** the stream type picked for it among its provider's types (ProviderConfig.requiredPermissions) */
        public String streamType;

        public ProviderEntry() {
            // The creation time is the clock shifted by TaskUtils.retryDelay, and toJson stores it
            // in the same seconds offset.
            this.addedTime = System.currentTimeMillis() + TaskUtils.retryDelay;
            this.type = "";
            this.name = "?";
            this.attributes = new ThreadSafeCache<>(3);
        }

        public ProviderEntry(String type, String name, ProviderConfig typeInfo) {
            this();
            // The id comes from the shifted clock in seconds minus the constant. For example,
            // 1562871950000 ms gives 1562871950 minus 1562871850, which is id 100. Math.abs keeps
            // earlier clocks positive.
            int offsetSeconds = (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / (long) 1000) - 1562871850;
            this.id = Math.abs(offsetSeconds);
            this.type = type;
            this.name = name;
            this.url = null;
            this.login = null;
            this.pass = null;
            this.token = null;
            this.server = null;
            if (typeInfo != null) {
                this.typeInfo = typeInfo;
            }

        }

        /**
         * The account the entry is stored with: its login and the key the account was given
         * (DispatchTask4 kind 5 holds a provider whose account has no key to the free version's
         * limit). The tree stores no key for an entry's account, so its key is none.
         */
        public final Account getAccount() {
            return new Account(this.login, null);
        }

        public static final class Account {
            public final String login;
            public final String key;

            public Account(String login, String key) {
                this.login = login;
                this.key = key;
            }

            public String getKey() {
                return this.key;
            }
        }

        /**
         * Gives a file provider that has no credentials of its own those kept in the preferences
         * under the provider's id (at start, ActionRunner4 kind 15): "login_<id>", "pass_<id>" and
         * "token_<id>", the fields' names; an absent key leaves the field as it is.
         */
        public static void applyPreferences(ProviderEntry entry, android.content.SharedPreferences preferences) {
            String login = preferences.getString("login_" + entry.id, null);
            if (login != null) {
                entry.login = login;
            }
            String pass = preferences.getString("pass_" + entry.id, null);
            if (pass != null) {
                entry.pass = pass;
            }
            String token = preferences.getString("token_" + entry.id, null);
            if (token != null) {
                entry.token = token;
            }
        }

        /**
         * Whether the user gave this provider its own refresh interval: in advanced mode, a positive
         * number of seconds in the attribute that ProviderRefresher reads before the provider's own
         * interval. The playlist's refresh attributes are then ignored (MultiActionFunction 6).
         */
        public final boolean hasFixedSchedule() {
            if (!BaseApplication.instance.isAdvancedMode()) {
                return false;
            }
            String custom = this.attributes.get("");
            Integer seconds = custom != null ? kotlin.text.StringsKt.toIntOrNull(custom, 10) : null;
            return seconds != null && seconds.intValue() > 0;
        }

        public final boolean isListed() {
            // Hidden only when the "noed" attribute is "1" and the entry is in allProviders. An
            // unsaved entry with "noed" set still counts as listed.
            return !Objects2.areEqual(this.attributes.get("noed"), "1") || !ProviderRegistry.allProviders.contains(this);
        }

        public final boolean isDirectlyOpenable() {
            // Requires the type that StringResources1 entry 26 yields, its flag attribute set to
            // "1", and an activated app.
            if (Objects2.areEqual(this.type, StringResources1.decode(26))) {
                if (Objects2.areEqual(this.attributes.get(""), "1") && BaseApplication.instance.isActivated()) {
                    return true;
                }
            }

            return false;
        }

        public final String getProviderName() {
            // Compact analytics mode always gives null.
            if (Analytics.compact) {
                return null;
            } else {
                Map byKey = (Map) ProviderRegistry.providersByKey.getValue();
                String key = NetworkUtils2.instance.normalize(this.type);
                ProviderConfig config = (ProviderConfig) byKey.get(key);
                // A config comes from the built-in map, or else from typeInfo only when that
                // config has option bit 2.
                if (config == null) {
                    config = this.typeInfo;
                    if (config == null) {
                        config = null;
                    }

                    if ((config.options & 2) != 2) {
                        config = null;
                    }
                }

                // The label is returned only if it is not the generic provider string and the name
                // does not already contain it, ignoring case. For example, with label L, the name
                // "Home" gives "L", and "home L" gives null.
                if (config != null) {
                    String label = config.getLabel();
                    if (label != null) {
                        Context app = BaseApplication.instance;
                        if (!label.equals(app.getString(R.string.provider_generic))) {
                            String name = this.name;
                            if (!StringUtils.contains(name, label, true)) {
                                return label;
                            }
                        }
                    }
                }

                return null;
            }
        }

        /**
         * The provider's own refresh settings, kept among its attributes like its other flags ("1"
         * for on); the tree names no key, so each is the member's name. Off unless set.
         */
        public final boolean isAutoRefreshDisabled() {
            return Objects2.areEqual(this.attributes.get("auto_refresh_disabled"), "1");
        }

        /** When set, a provider without its own interval is not reloaded on the app's interval. */
        public final boolean skipsDefaultRefresh() {
            return Objects2.areEqual(this.attributes.get("skips_default_refresh"), "1");
        }

        public final boolean isFile() {
            return Objects2.areEqual(this.type, "_file");
        }

        public final boolean isAvailable() {
            // Available when the flag attribute is "1"; otherwise only when the config is TV-only.
            if (!Objects2.areEqual(this.attributes.get(""), "1")) {
                ProviderConfig config = this.typeInfo;
                if (!(config == null ? null : config).isTvOnly()) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                Class otherClass = other != null ? other.getClass() : null;
                boolean same = false;
                if (!(ProviderEntry.class.equals(otherClass))) {
                    return false;
                } else {
                    if (this.id == ((ProviderEntry) other).id) {
                        same = true;
                    }

                    return same;
                }
            }
        }

        /**
         * getAttr and setAttr build the stored key the same way, so a value set under a key reads
         * back under it. setAttr with null stores null.
         */
        public final String getAttr(String key) {
            String fullKey = StringExt.concat("", key);
            return this.attributes.get(fullKey);
        }

        public final void setAttr(String key, String value) {
            String fullKey = StringExt.concat("", key);
            if (value == null) {
                this.attributes.put(fullKey, null);
            } else {
                this.attributes.put(fullKey, value);
            }
        }

        @Override
        public final int hashCode() {
            return this.id;
        }

        @Override
        public final String toString() {
            // For example, name "Home", type "_file" and id 42 give "Home {_file;42}".
            StringBuilder builder = (new StringBuilder()).append(this.name).append(" {").append(this.type).append(';');
            int id = this.id;
            return builder.append(id).append('}').toString();
        }
    }

    static {
        // Both lists start as the same empty list, so lookups before load find nothing instead of
        // failing.
        ProviderRegistry registry = new ProviderRegistry();
        instance = registry;
        List emptyList = EmptyList.INSTANCE;
        allProviders = emptyList;
        visibleProviders = emptyList;
        ConstantSupplier factory = new ConstantSupplier(15);
        providersByKey = new SynchronizedLazyImpl(factory);
    }
}
