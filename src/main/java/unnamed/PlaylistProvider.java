/*
 * Provider that loads channels, categories, stream requests and programme guide data from a remote
 * service, authenticating with a token built from the stored login and password. Each request
 * starts from createRequestBuilder, adds a path segment and parameters, and runs through
 * HttpUtils.fetchWithCallbacks with a collector that fills a local list or holder. loadChannels
 * joins the records from fetchGroups with the category map from getChannelMap, which is fetched
 * once and kept in channelCache. applyFilters requests guide data in batches of 20 channels.
 */
package unnamed;

import android.content.SharedPreferences;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class PlaylistProvider extends BaseProvider {
    /**
     * Category map keyed by link id. It is null until the first getChannelMap call stores it, and
     * later calls return it without a request.
     */
    public LinkedHashMap channelCache;

    /**
     * Builds the common base URL plus two fixed path segments; callers append one more segment for
     * the endpoint they need.
     */
    public static UrlBuilder createRequestBuilder() {
        PatternHolder2 patternHolder2 = UrlBuilder.DOUBLE_SCHEME_PATTERN;
        UrlBuilder urlBuilderCreateUrlFlagged = ((UrlBuilder.UrlFactory) null).createUrlFlagged(6, StringDecoder14.decodeString(3));
        UrlBuilder.appendPath(urlBuilderCreateUrlFlagged, StringDecoder12.decodeString(1));
        UrlBuilder.appendPath(urlBuilderCreateUrlFlagged, StringDecoder13.decode(2));
        return urlBuilderCreateUrlFlagged;
    }

    /**
     * Record types filled by the response readers; every string field starts from the same decoded
     * default value.
     */
    public static final class Section {
        public final ArrayList<ProgramRecord> records = new ArrayList<>();
        public String title = StringDecoder37.decodeString(3);
    }

    public static final class ChannelRecord {
        public int categoryId;
        public int favoriteFlag;
        public String name = StringDecoder37.decodeString(3);
        public String tag = StringDecoder37.decodeString(3);
    }

    public static final class ProgramRecord {
        public String description = StringDecoder37.decodeString(3);
        public int endTime;
        public int startTime;
        public String title = StringDecoder37.decodeString(3);
    }

    public static final class LinkRecord {
        public String altType = StringDecoder37.decodeString(3);
        public String id = StringDecoder37.decodeString(3);
        public String type = StringDecoder37.decodeString(3);
    }

    /**
     * The token encodes the login joined with the encoded password; every request built in this
     * class carries it.
     */
    public final String getAuthToken() {
        ProviderRegistry.ProviderEntry providerEntry = this.settings;
        String login = providerEntry.login;
        String pass = providerEntry.pass;
        return EncodingTables.encode(login + (pass != null ? EncodingTables.encode(pass) : null));
    }

    /**
     * Sends contentMode and streamType as parameters and returns whatever the ListCollector added
     * to itemList. If building or sending the request throws, the error is logged and the list is
     * returned as it stands.
     */
    public final ArrayList fetchCategories(int contentMode, String streamType) {
        ArrayList itemList = new ArrayList();
        try {
            UrlBuilder requestBuilder = createRequestBuilder();
            UrlBuilder.appendPath(requestBuilder, StringDecoder0.decode(0));
            String strDecode = StringDecoder16.decode(4);
            requestBuilder.addParam(getAuthToken(), strDecode);
            requestBuilder.addParam(streamType, StringDecoder19.decode(0));
            String strDecode3 = EncodedStringLookup.decode(1);
            requestBuilder.addParam(contentMode, strDecode3);
            String strDecode4 = StringDecoder7.decode(0);
            requestBuilder.addParam(StringTable20.getString(4), strDecode4);
            String strDecode5 = StringDecoder25.decode(4);
            requestBuilder.addParam(StringDecoder32.decode(2), strDecode5);
            String string = requestBuilder.builder.toString();
            HttpUtils.fetchWithCallbacks(HttpUtils.instance, string, null, false, null, null, null, null, new ListCollector(12, itemList), 126);
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
        return itemList;
    }

    /**
     * Returns the records that loadChannels reads as ChannelRecord; the same decoded parameter
     * name is added twice with different values.
     */
    public final ArrayList fetchGroups() {
        ArrayList itemList = new ArrayList();
        try {
            UrlBuilder requestBuilder = createRequestBuilder();
            UrlBuilder.appendPath(requestBuilder, StringDecoder19.decode(0));
            String strDecode = StringDecoder16.decode(4);
            requestBuilder.addParam(getAuthToken(), strDecode);
            String strLookup = StringTable10.lookup(1);
            requestBuilder.addParam(StringDecoder21.decode(3), strLookup);
            String strDecode2 = StringDecoder22.decode(4);
            requestBuilder.addParam(StringDecoder23.decodeString(1), strDecode2);
            String strDecode3 = StringDecoder0.decode(0);
            requestBuilder.addParam(StringDecoder23.decodeString(1), strDecode3);
            String string = requestBuilder.builder.toString();
            HttpUtils.fetchWithCallbacks(HttpUtils.instance, string, null, false, null, null, null, null, new PlaylistGroupsReader(1, itemList), 126);
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
        return itemList;
    }

    /**
     * A null timestamp requests the live endpoint; otherwise the archive endpoint is used, with
     * the timestamp as an extra parameter. The answer is whatever HolderCollector stored in
     * holder.value, cast to String. A logged exception leaves the holder as constructed.
     */
    public final String sendRequest(Channel item, Long timestamp) {
        Holder holder = new Holder();
        try {
            String string;
            if (timestamp == null) {
                UrlBuilder requestBuilder = createRequestBuilder();
                UrlBuilder.appendPath(requestBuilder, StringDecoder15.decodeString(4));
                String authKey = StringDecoder16.decode(4);
                requestBuilder.addParam(getAuthToken(), authKey);
                String channelParam = ChannelParamStrings.decode(2);
                requestBuilder.addParam(item.channelKey, channelParam);
                String extraParam = ExtraParamStrings.decode(0);
                requestBuilder.addParam(ExtraValueStrings.decode(3), extraParam);
                string = requestBuilder.builder.toString();
            } else {
                UrlBuilder requestBuilder = createRequestBuilder();
                UrlBuilder.appendPath(requestBuilder, ArchiveRequestStrings.decode(4));
                String authKey = StringDecoder16.decode(4);
                requestBuilder.addParam(getAuthToken(), authKey);
                String channelParam = ChannelParamStrings.decode(2);
                requestBuilder.addParam(item.channelKey, channelParam);
                requestBuilder.addParam(timestamp, EncodedStringLookup.decode(1));
                String extraParam = ExtraParamStrings.decode(0);
                requestBuilder.addParam(ExtraValueStrings.decode(3), extraParam);
                string = requestBuilder.builder.toString();
            }
            HttpUtils.fetchWithCallbacks(HttpUtils.instance, string, null, false, null, null, null, null, new HolderCollector(holder, 1), 126);
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
        return (String) holder.value;
    }

    /**
     * Fetches link records and turns each into a Category. A preset is looked up by type, then by
     * parsing altType. With no preset, a Generic category is made whose label depends on the UI
     * language. Records sharing an id overwrite earlier ones and keep the first insertion
     * position.
     */
    public final Map<String, Category> getChannelMap() {
        LinkedHashMap linkedHashMap = this.channelCache;
        if (linkedHashMap != null) {
            return linkedHashMap;
        }
        ArrayList itemList = new ArrayList();
        try {
            UrlBuilder requestBuilder = createRequestBuilder();
            UrlBuilder.appendPath(requestBuilder, StringDecoder24.decode(4));
            String strDecode = StringDecoder16.decode(4);
            requestBuilder.addParam(getAuthToken(), strDecode);
            String string = requestBuilder.builder.toString();
            HttpUtils.fetchWithCallbacks(HttpUtils.instance, string, null, false, null, null, null, null, new ItemCollector2(2, itemList), 126);
        } catch (Exception e) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            TaskUtils.logError(e, null);
        }
        int capacity = CollectionUtils.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(itemList, 10));
        // Capacity never drops below 16, so small or empty responses still get a map of at least
        // the default size.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap<String, Category> channelMap = new LinkedHashMap<>(initialCapacity);
        int size = itemList.size();
        int i = 0;
        while (i < size) {
            LinkRecord linkRecord = (LinkRecord) itemList.get(i);
            i++;
            String id = linkRecord.id;
            CategoryPreset preset = ((CategoryPreset.Resolver) null).findByKey(CategoryPreset.KEY, linkRecord.type);
            if (preset == null) {
                preset = ((CategoryPreset.Resolver) null).parse(linkRecord.altType, null);
            }
            Category category;
            if (preset == null) {
                ChannelCategory type = ChannelCategory.Generic;
                String categoryId = linkRecord.id;
                BaseApplication app = BaseApplication.instance;
                // The UI language is resolved once and cached in LocaleUtil. The fallback is an
                // override named ui-lang, or else the default locale's language. The saved
                // preference replaces it unless trimToNull turns that saved value into null.
                String language = LocaleUtil.cachedLanguage;
                if (language == null) {
                    if (app == null) {
                        app = BaseApplication.instance;
                    }
                    SharedPreferences preferences = PreferencesProvider.getPreferences(app);
                    language = AppGlobals.overrides.get("ui-lang");
                    if (language == null) {
                        language = Locale.getDefault().getLanguage();
                    }
                    String savedLanguage = AppUtils.trimToNull(preferences.getString(Prefs.uiLanguage.key, language));
                    if (savedLanguage != null) {
                        language = savedLanguage;
                    }
                    LocaleUtil.cachedLanguage = language;
                }
                // When the language equals one decoded value, the altType text labels the
                // category; otherwise the type text does.
                String label = Objects2.areEqual(language, XorStringDecoder2.decodeString(4)) ? linkRecord.altType : linkRecord.type;
                category = new Category(type, categoryId, label);
            } else {
                ChannelCategory type = preset.type;
                String categoryId = linkRecord.id;
                // Preset categories use their label for East Slavic locales and their name
                // otherwise.
                String label = LocaleUtil.isEastSlavic() ? preset.label : preset.name;
                category = new Category(type, categoryId, label);
            }
            channelMap.put(id, category);
        }
        this.channelCache = channelMap;
        return channelMap;
    }

    @Override
    public final double getScore() {
        return 336.0d;
    }

    @Override
    public final boolean isSpecialType() {
        return true;
    }

    @Override
    public final boolean hasScore() {
        return true;
    }

    @Override
    public final boolean hasCredentials() {
        ProviderRegistry.ProviderEntry providerEntry = this.settings;
        return providerEntry.login != null && providerEntry.pass != null;
    }

    /**
     * Each group record becomes a Channel only if its categoryId, turned into a string, is a key
     * of the channel map; other records are dropped. For example, categoryId 7 is looked up as the
     * key "7".
     */
    @Override
    public final List<Channel> loadChannels() {
        try {
            if (false) {
                throw (IOException) null;
            }
            Map<String, Category> channelMap = getChannelMap();
            ArrayList<Channel> channels = new ArrayList<>();
            ArrayList parts = new ArrayList(10);
            ArrayList groups = fetchGroups();
            int size = groups.size();
            int i = 0;
            while (i < size) {
                ChannelRecord record = (ChannelRecord) groups.get(i);
                i++;
                Channel ch = new Channel();
                ch.setName(record.name, record.tag);
                ch.tag = record.tag;
                // Tags ending in the decoded suffix are split by GeneralUtils.splitBrackets into
                // parts, and the first part becomes the custom name.
                if (kotlin.text.StringsKt.endsWith(ch.tag, StringDecoder11.decode(1), false)) {
                    GeneralUtils.splitBrackets(ch.tag, parts);
                    ch.setCustomName((String) parts.get(0));
                }
                int i2 = record.categoryId;
                String key = String.valueOf(i2);
                Category category = (Category) ((LinkedHashMap) channelMap).get(key);
                if (category != null) {
                    ch.category = category;
                    // The EPG source is the decoded prefix, the record name and the decoded suffix
                    // joined together. It is kept only when it contains :// and starts with http,
                    // both case-sensitive, and only if trimToNull yields a value.
                    String streamKey = StringDecoderA3.decryptString(4) + record.name + StringDecoder10.decode(0);
                    if (!StringUtils.isEmpty(streamKey) && StringUtils.contains(streamKey, "://", false) && kotlin.text.StringsKt.startsWith(streamKey, "http", false)) {
                        String strTrimToNull = AppUtils.trimToNull(streamKey);
                        if (strTrimToNull != null) {
                            ch.epgSource = strTrimToNull;
                        }
                    }
                    // Any positive favoriteFlag marks the channel as a favourite; zero or negative
                    // does not.
                    ch.favorite = record.favoriteFlag > 0;
                    channels.add(ch);
                }
            }
            return channels;
        } catch (IOException e) {
            TaskUtils.logException(e);
            return EmptyItemList.INSTANCE;
        }
    }

    @Override
    public final String getItemUrl(Channel item) {
        // Returns the same decoded string for every channel; the item is not read.
        return StringDecoder9.decode(4);
    }

    /**
     * Returns the live-stream answer from sendRequest with no timestamp.
     */
    @Override
    public final String getTitle(Channel item) {
        return sendRequest(item, null);
    }

    @Override
    public final String getPlaybackUrl(Channel archive, ListItem item, int offsetSeconds) {
        // The archive time is the programme start plus the offset; for example, start 1000 and
        // offset 30 request 1030.
        return sendRequest(archive, item.getStart() + offsetSeconds);
    }

    /**
     * Splits the channels into chunks of 20. For each chunk it keys channels by channelKey (a
     * duplicate key keeps the last channel), joins the keys into one string and starts an
     * EpgBatchTask through Analytics.runBatch.
     */
    @Override
    public final void applyFilters(List items, SessionState sessionState, EpgCallback callback) {
        ArrayList chunks = new ArrayList(kotlin.collections.CollectionsKt.chunked((Iterable) items, 20));
        int size = chunks.size();
        int i = 0;
        while (i < size) {
            List<Channel> chunk = (List) chunks.get(i);
            i++;
            ProviderRegistry.ProviderEntry providerEntry = this.settings;
            // Checked before every chunk, so disabling the provider returns at once and skips the
            // remaining chunks.
            if (!providerEntry.enabled) {
                return;
            }
            Iterable<Channel> chunkItems = chunk;
            int capacity = CollectionUtils.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chunkItems, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap channelsMap = new LinkedHashMap(capacity);
            for (Channel channel : chunkItems) {
                channelsMap.put(channel.channelKey, channel);
            }
            String epgKeys = CollectionUtils.joinToString((Iterable) channelsMap.keySet(), StringTable19.decodeString(2), null, null, null, 62);
            int daysBack;
            // Days back is 0 when past EPG is off. Otherwise it is PAST_EPG_DAYS capped at 14, or
            // 14 when that setting is zero or negative, then negated. Example: a setting of 10
            // gives -10.
            if (!PrefKeys.LOAD_PAST_EPG.getBoolean(true)) {
                daysBack = 0;
            } else {
                int cacheMinutes = (int) PrefKeys.PAST_EPG_DAYS.getLong(true);
                int maxDays = 14;
                if (cacheMinutes > 0) {
                    maxDays = Math.min(14, cacheMinutes);
                }
                daysBack = maxDays * -1;
            }
            ProviderRegistry.ProviderEntry providerEntry2 = this.settings;
            // The start is further limited to 1 day back for excluded providers and 7 days
            // otherwise. daysBack -10 gives -7, or -1 when excluded; daysBack 0 gives 0.
            int rangeStart = SessionState.isExcluded(providerEntry2) ? -Math.min(1, Math.abs(daysBack)) : -Math.min(7, Math.abs(daysBack));
            Analytics analytics = Analytics.INSTANCE;
            AttrValueRange range = new AttrValueRange(rangeStart, 2, 1);
            IterableSequence backoffPolicy = new IterableSequence(range);
            EpgBatchTask task = new EpgBatchTask(this, epgKeys, sessionState, channelsMap, callback);
            analytics.getClass();
            Analytics.runBatch(backoffPolicy, task, 3);
        }
    }
}
