/*
 * Turns a provider's JSON catalogue into a tree of VodItem nodes under three fixed roots for
 * movies, series and TV shows. load hands either a given reader or a fetched URL's response to a
 * StreamParser built over this loader, told whether a store is in use. The apply methods copy a
 * record's fields, sources, DRM settings and subtitles onto a node, and addChild places the node.
 * With a ValueStore, nodes are written into the store under keys kept in groupKeys, and load
 * returns an empty list. Without one, nodes are attached to their parents in memory and load
 * returns the roots that received children.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtvLoader {
    public final ProviderRegistry.ProviderEntry providerEntry;
    public final ActivityNavigator.LoadContext loadContext;
    public final ValueStore valueStore;
    public final VodItem vodRoot;
    public final VodItem seriesRoot;
    public final VodItem tvShowRoot;
    /**
     * Maps the joined text of a list to the first list seen with that content, so intern can hand
     * out one shared instance for equal lists.
     */
    public final HashMap<String, List<String>> listCache;
    public final HashMap<String, VodItem> groupsByKey;
    public final HashMap<String, VodItem> seriesByKey;
    public final HashMap<String, VodItem> itemsByKey;
    public Set<String> knownKeys;
    /**
     * Holds the store key of each group node by identity rather than equals, so two groups that
     * compare equal still keep separate keys. addChild needs the parent's entry here to place a
     * child in the store.
     */
    public final IdentityHashMap<VodItem, String> groupKeys;

    public OtvLoader(ProviderRegistry.ProviderEntry providerEntry, ActivityNavigator.LoadContext loadContext, ValueStore valueStore, int i) {
        // When the flags argument has the 4 bit set, the given store is discarded and the loader
        // works in memory.
        valueStore = (i & 4) != 0 ? null : valueStore;
        this.providerEntry = providerEntry;
        this.loadContext = loadContext;
        this.valueStore = valueStore;
        ContentGroup contentGroup = ContentGroup.Group;
        this.vodRoot = new VodItem(null, contentGroup);
        this.seriesRoot = new VodItem(null, contentGroup);
        this.tvShowRoot = new VodItem(null, contentGroup);
        this.listCache = new HashMap<>();
        this.groupsByKey = new HashMap<>();
        this.seriesByKey = new HashMap<>();
        this.itemsByKey = new HashMap<>();
        this.knownKeys = EmptySetHolder.INSTANCE;
        this.vodRoot.setTitle(ContentGroup.moviesTitle());
        VodItem vodItem = this.vodRoot;
        vodItem.sortOverride = 553 + 6;
        vodItem.setAttribute("_bt", "root_vod");
        this.seriesRoot.setTitle(ContentGroup.seriesTitle());
        VodItem vodItem2 = this.seriesRoot;
        vodItem2.sortOverride = (3 * 272) + 1;
        vodItem2.setAttribute("_bt", "root_series");
        // Unlike the movie and series roots, the TV show root gets no "_bt" marker, and its title
        // comes from a string resource.
        VodItem vodItem3 = this.tvShowRoot;
        Context context = BaseApplication.instance;
        vodItem3.setTitle((context != null ? context : null).getString(R.string.vod_folder_tv_show));
        this.tvShowRoot.sortOverride = (7 * 300) + 3;
        this.groupKeys = new IdentityHashMap<>();
    }

    // A value of the form "text:lang" is kept only when lang is the UI language.
    public static String localizedValue(String str, JsonReader jsonReader) throws IOException {
        // Text without a ':' is returned whole, whatever the UI language.
        if (!StringUtils.containsChar(str, ':')) {
            return str;
        }
        // The ':' check above guarantees at least two parts. Example: "Movie:en" returns "Movie"
        // when the UI language is "en".
        List<String> parts = StringUtils.split(str, new char[]{':'}, 0, 6);
        String str2 = parts.get(0);
        String str3 = parts.get(1);
        // The UI language is resolved once and cached. It is the stored preference, or, when
        // that is empty, the forced "ui-lang" setting, else the device locale's language.
        String str4 = LocaleUtil.cachedLanguage;
        if (str4 == null) {
            BaseApplication application = BaseApplication.instance;
            SharedPreferences preferences = PreferencesProvider.getPreferences(application != null ? application : null);
            String str5 = AppGlobals.forcedSettings.get("ui-lang");
            if (str5 == null) {
                str5 = Locale.getDefault().getLanguage();
            }
            String language = AppUtils.nullIfEmpty(preferences.getString(PrefKeys.uiLanguage.key, str5));
            if (language == null) {
                language = str5;
            }
            LocaleUtil.cachedLanguage = language;
            str4 = language;
        }
        // Example: "Film:de" with UI language "en" does not match, so the reader's pending value
        // is skipped and null is returned. The caller's reader must be positioned before a value
        // that may be consumed here.
        if (Objects2.areEqual(str3, str4)) {
            return str2;
        }
        jsonReader.skipValue();
        return null;
    }

    /**
     * Copies one source's DRM type, license, data and HTTP headers onto the item as attributes.
     */
    public static void applyDrm(VodItem vodItem, String str, String str2, String str3, Map map) {
        // DRM data on its own sets nothing, because this early return checks only the type,
        // license and headers.
        if (str == null && str2 == null && map == null) {
            return;
        }
        if (str != null) {
            vodItem.setAttribute("d-t", str);
        }
        if (str2 != null) {
            // A license containing "://" is stored as a URL under "d-u", otherwise as a key under
            // "d-k". For example, a value starting with https goes to "d-u" and a bare key string
            // goes to "d-k".
            vodItem.setAttribute(StringUtils.contains(str2, "://", false) ? "d-u" : "d-k", str2);
        }
        if (str3 != null) {
            vodItem.setAttribute("d-d", str3);
        }
        if (map != null) {
            // An empty header map is treated like null. Non-empty headers are stored as the text
            // of one JSON object under "http-h".
            Map map2 = !map.isEmpty() ? map : null;
            if (map2 != null) {
                vodItem.setAttribute("http-h", new JSONObject(map2).toString());
            }
        }
    }

    // Unescapes the url and fills in the provider's token and credentials.
    public static String resolveUrl(String str, ProviderRegistry.ProviderEntry providerEntry) {
        // With no provider the text is returned as is, without even unescaping it. A null URL
        // becomes empty text in both branches.
        if (providerEntry == null) {
            return str != null ? str : "";
        }
        if (str == null) {
            return "";
        }
        String unescaped = kotlin.text.StringsKt.replace(str, "\\/", "/", false);
        // Placeholders are replaced only when a '$' is present. A missing token, login or password
        // is substituted as empty text, so its placeholder disappears instead of staying in the
        // URL.
        if (StringUtils.contains(unescaped, "$", false)) {
            String str2 = providerEntry.token;
            if (str2 == null) {
                str2 = "";
            }
            String withToken = kotlin.text.StringsKt.replace(unescaped, "${token}", str2, false);
            String str3 = providerEntry.login;
            if (str3 == null) {
                str3 = "";
            }
            String withLogin = kotlin.text.StringsKt.replace(withToken, "${login}", str3, false);
            String str4 = providerEntry.pass;
            return kotlin.text.StringsKt.replace(withLogin, "${password}", str4 != null ? str4 : "", false);
        }
        return unescaped;
    }

    // Each value is taken from the first of the three records that has it.
    public final void applyInfo(VodItem vodItem, ItemDto itemDto, ItemDto itemDto2, ItemDto itemDto3) {
        // Each field below is resolved on its own, so one result can mix values taken from
        // different records. A null record is simply passed over.
        String category = itemDto != null ? itemDto.category : null;
        if (category == null) {
            category = itemDto2 != null ? itemDto2.category : null;
            if (category == null) {
                category = itemDto3 != null ? itemDto3.category : null;
            }
        }
        vodItem.sortKey = category;
        ProgramEntry programEntry = vodItem.info;
        String name = itemDto != null ? itemDto.name : null;
        if (name == null) {
            name = itemDto2 != null ? itemDto2.name : null;
            if (name == null) {
                name = itemDto3 != null ? itemDto3.name : null;
            }
        }
        programEntry.summary = name;
        List<String> tags = itemDto != null ? itemDto.tags : null;
        if (tags == null) {
            tags = itemDto2 != null ? itemDto2.tags : null;
            if (tags == null) {
                tags = itemDto3 != null ? itemDto3.tags : null;
            }
        }
        // Tags are deduplicated before interning, and an empty result ends up null through intern.
        programEntry.categories = intern(tags != null ? CollectionUtils.distinct(tags) : null);
        String poster = itemDto != null ? itemDto.poster : null;
        if (poster == null) {
            poster = itemDto2 != null ? itemDto2.poster : null;
            if (poster == null) {
                poster = itemDto3 != null ? itemDto3.poster : null;
            }
        }
        programEntry.posterUrl = poster;
        List<String> genres = itemDto != null ? itemDto.genres : null;
        if (genres == null) {
            genres = itemDto2 != null ? itemDto2.genres : null;
            if (genres == null) {
                genres = itemDto3 != null ? itemDto3.genres : null;
            }
        }
        programEntry.actors = intern(genres);
        List<String> actors = itemDto != null ? itemDto.actors : null;
        if (actors == null) {
            actors = itemDto2 != null ? itemDto2.actors : null;
            if (actors == null) {
                actors = itemDto3 != null ? itemDto3.actors : null;
            }
        }
        programEntry.directors = intern(actors);
        List<String> directors = itemDto != null ? itemDto.directors : null;
        if (directors == null) {
            directors = itemDto2 != null ? itemDto2.directors : null;
            if (directors == null) {
                directors = itemDto3 != null ? itemDto3.directors : null;
            }
        }
        programEntry.castMembers = intern(directors);
        String ratingText = itemDto != null ? itemDto.ratingText : null;
        if (ratingText == null) {
            ratingText = itemDto2 != null ? itemDto2.ratingText : null;
            if (ratingText == null) {
                ratingText = itemDto3 != null ? itemDto3.ratingText : null;
            }
        }
        // Rating text that is missing or does not parse as a number gives 0.0, just as a missing
        // year below gives 0.
        Double rating = ratingText != null ? NumberParser.toDoubleOrNull(ratingText) : null;
        programEntry.rating = rating != null ? rating.doubleValue() : 0.0d;
        Integer year = itemDto != null ? itemDto.year : null;
        if (year == null) {
            year = itemDto2 != null ? itemDto2.year : null;
            if (year == null) {
                year = itemDto3 != null ? itemDto3.year : null;
            }
        }
        programEntry.year = year != null ? year.intValue() : 0;
        Integer seasonNumber = itemDto != null ? itemDto.seasonNumber : null;
        if (seasonNumber == null) {
            seasonNumber = itemDto2 != null ? itemDto2.seasonNumber : null;
            if (seasonNumber == null) {
                seasonNumber = itemDto3 != null ? itemDto3.seasonNumber : null;
            }
        }
        programEntry.seasonCount = seasonNumber != null ? seasonNumber.intValue() : 0;
        Integer timeoutSeconds = itemDto != null ? itemDto.timeoutSeconds : null;
        if (timeoutSeconds == null) {
            timeoutSeconds = itemDto2 != null ? itemDto2.timeoutSeconds : null;
            if (timeoutSeconds == null) {
                timeoutSeconds = itemDto3 != null ? itemDto3.timeoutSeconds : null;
            }
        }
        // Seconds become milliseconds. The product is computed as a long, so large values do not
        // overflow an int.
        programEntry.endTime = (timeoutSeconds != null ? timeoutSeconds.intValue() : 0) * 1000L;
        Boolean adult = itemDto != null ? itemDto.adult : null;
        if (adult == null) {
            adult = itemDto2 != null ? itemDto2.adult : null;
            if (adult == null) {
                adult = itemDto3 != null ? itemDto3.adult : null;
            }
        }
        programEntry.runtime = Objects2.areEqual(adult, Boolean.TRUE) ? 18 : 0;
        Integer bufferSeconds = itemDto != null ? itemDto.bufferSeconds : null;
        if (bufferSeconds == null) {
            bufferSeconds = itemDto2 != null ? itemDto2.bufferSeconds : null;
            if (bufferSeconds == null) {
                bufferSeconds = itemDto3 != null ? itemDto3.bufferSeconds : null;
            }
        }
        int bufferValue = bufferSeconds != null ? bufferSeconds.intValue() : 0;
        // A zero or negative buffer leaves the item's expiry as it was instead of clearing it.
        if (bufferValue > 0) {
            vodItem.expiry = bufferValue * 1000L;
        }
        String trailer = itemDto != null ? itemDto.trailer : null;
        if (trailer == null) {
            trailer = itemDto2 != null ? itemDto2.trailer : null;
            if (trailer == null) {
                trailer = itemDto3 != null ? itemDto3.trailer : null;
            }
        }
        // The trailer and bdi values are written only when one of the records has them, so an
        // attribute already on the item survives records that lack it.
        if (trailer != null) {
            vodItem.setAttribute("trl", trailer);
        }
        String bdi = itemDto != null ? itemDto.bdi : null;
        if (bdi == null) {
            bdi = itemDto2 != null ? itemDto2.bdi : null;
            if (bdi == null) {
                bdi = itemDto3 != null ? itemDto3.bdi : null;
            }
        }
        if (bdi != null) {
            vodItem.setAttribute("bdi", bdi);
        }
        String label = itemDto != null ? itemDto.label : null;
        if (label == null) {
            label = itemDto2 != null ? itemDto2.label : null;
            if (label == null) {
                label = itemDto3 != null ? itemDto3.label : null;
            }
        }
        programEntry.iconUrl = label;
        String subtitle = itemDto != null ? itemDto.subtitle : null;
        if (subtitle == null) {
            subtitle = itemDto2 != null ? itemDto2.subtitle : null;
            if (subtitle == null) {
                subtitle = itemDto3 != null ? itemDto3.subtitle : null;
            }
        }
        programEntry.coverUrl = subtitle;
    }

    /**
     * Builds the item's list of alternative streams from its sources and writes it as "srcs" only
     * when there is more than one choice.
     */
    public final void applySources(VodItem vodItem, List<SourceEntry> list) throws JSONException {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The item's subtitle field holds its main URL here. Without one, no sources are written.
        String mainUrl = vodItem.subtitle;
        if (mainUrl == null) {
            return;
        }
        HashSet<String> seen = new HashSet<>();
        ArrayList<VideoSourceUtils.SourceEntry> entries = new ArrayList<>(list.size() + 1);
        ProviderRegistry.ProviderEntry providerEntry = this.providerEntry;
        // The item's own url goes first unless one of the sources already is that url.
        boolean listed = false;
        // Example: with main "u1", sources resolving to "u2" and "u1" give entries u2, then u1
        // marked as main. Sources "u2" and "u3" give entries u1, u2, u3.
        for (SourceEntry sourceEntry : list) {
            if (resolveUrl(sourceEntry.url, providerEntry).equals(mainUrl)) {
                listed = true;
                break;
            }
        }
        if (!listed) {
            seen.add(mainUrl);
            entries.add(new VideoSourceUtils.SourceEntry(null, 0, mainUrl, null, true));
        }
        for (SourceEntry sourceEntry : list) {
            String url = resolveUrl(sourceEntry.url, providerEntry);
            // Sources are compared by resolved URL, so a source that repeats an earlier one after
            // resolution is dropped and only the first occurrence counts.
            if (seen.add(url)) {
                // A positive declared quality wins. Otherwise the height is parsed from the
                // source's title.
                int quality = sourceEntry.quality > 0 ? sourceEntry.quality : VideoSourceUtils.parseHeight(sourceEntry.title);
                if (url.equals(mainUrl)) {
                    // The source that is the main URL puts its DRM, auth URL and sfl values on the
                    // item itself rather than on its entry.
                    applyDrm(vodItem, sourceEntry.drmType, sourceEntry.drmLicense, sourceEntry.drmData, sourceEntry.headers);
                    String authUrl = sourceEntry.authUrl;
                    if (authUrl != null) {
                        vodItem.setAttribute("lz-at-ur", authUrl);
                    }
                    String sfl = sourceEntry.sfl;
                    if (sfl != null) {
                        vodItem.setAttribute("sfl", sfl);
                    }
                    entries.add(new VideoSourceUtils.SourceEntry(sourceEntry.title, quality, url, null, true));
                    continue;
                }
                // Every other source carries the same settings, under the same attribute keys, in
                // a map of its own. That map is left null when empty.
                HashMap<String, String> hashMap = new HashMap<>();
                String drmType = sourceEntry.drmType;
                if (drmType != null) {
                    hashMap.put("d-t", drmType);
                }
                String drmLicense = sourceEntry.drmLicense;
                if (drmLicense != null) {
                    hashMap.put(StringUtils.contains(drmLicense, "://", false) ? "d-u" : "d-k", drmLicense);
                }
                String drmData = sourceEntry.drmData;
                if (drmData != null) {
                    hashMap.put("d-d", drmData);
                }
                HashMap headers = sourceEntry.headers;
                if (headers != null && !headers.isEmpty()) {
                    hashMap.put("http-h", new JSONObject(headers).toString());
                }
                String authUrl = sourceEntry.authUrl;
                if (authUrl != null) {
                    hashMap.put("lz-at-ur", authUrl);
                }
                String sfl = sourceEntry.sfl;
                if (sfl != null) {
                    hashMap.put("sfl", sfl);
                }
                entries.add(new VideoSourceUtils.SourceEntry(sourceEntry.title, quality, url, !hashMap.isEmpty() ? hashMap : null, false));
            }
        }
        // A single entry can only be the main URL, so no list is written for it.
        if (entries.size() >= 2) {
            vodItem.setAttribute("srcs", VideoSourceUtils.serializeSources(entries));
        }
    }

    /**
     * Resolves each subtitle URL with the provider's token and credentials, then stores the whole
     * set as one "subs" attribute. A null or empty list leaves the item unchanged.
     */
    public final void applySubtitles(VodItem vodItem, List<SubtitleTrack> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        ArrayList<SubtitleTrack> arrayList = new ArrayList<>(IterableUtils.collectionSizeOrDefault(list, 10));
        for (SubtitleTrack subtitleTrack : list) {
            arrayList.add(new SubtitleTrack(resolveUrl(subtitleTrack.url, this.providerEntry), subtitleTrack.language, subtitleTrack.name));
        }
        vodItem.setAttribute("subs", SubtitleBuilder.build(arrayList));
    }

    // Equal lists share one instance.
    public final List<String> intern(List<String> list) {
        // Empty lists are returned as null, so an item never keeps an empty list from here.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Lists are keyed by their elements joined with ';', so ["Drama","War"] gets the key
        // "Drama;War". The first list stored under a key is the one returned for every later equal
        // list.
        String key = ListUtils.joinToString(list, ";", null, null, null, 62);
        List<String> cached = this.listCache.get(key);
        if (cached == null) {
            this.listCache.put(key, list);
        } else {
            list = cached;
        }
        return list;
    }

    /**
     * Places a child node under its parent, either in memory or in the store.
     */
    public final void addChild(VodItem vodItem, VodItem vodItem2) {
        ValueStore valueStore = this.valueStore;
        if (valueStore == null) {
            vodItem.loadChildren().add(vodItem2);
            return;
        }
        // In store mode the parent must already have a key in groupKeys. Groups added here record
        // theirs, so a group has to be added before its children.
        String str = this.groupKeys.get(vodItem);
        if (str == null) {
            // When the parent is unrecorded, only a warning is logged and the child is dropped.
            Diagnostics.warn(Strings2.concat("group ", vodItem.info.title, " not recorded"));
            return;
        }
        if (vodItem2.kind != ContentGroup.Group) {
            valueStore.addItem(vodItem2, str);
            return;
        }
        // A child group's new store key is recorded so that its own children can be added later.
        this.groupKeys.put(vodItem2, valueStore.addGroup(vodItem2, str));
    }

    /**
     * Parses the catalogue from the reader when one is given, otherwise fetches the URL and parses
     * the response. With neither, nothing is parsed and the roots stay empty.
     */
    public final List<VodItem> load(UrlBuilder urlBuilder, BufferedReader bufferedReader) throws IOException {
        ValueStore valueStore = this.valueStore;
        // Store mode is passed to the parser and also selects which fetch call is used.
        boolean z = valueStore != null;
        try {
            StreamParser parser = new StreamParser(this, z);
            if (bufferedReader != null) {
                parser.invoke(bufferedReader);
            } else if (urlBuilder != null) {
                Uri.Builder uri = urlBuilder.builder;
                if (z) {
                    HttpUtils.fetch(HttpUtils.instance, uri.toString(), null, new DispatchFunction(12, parser), 6);
                } else {
                    HttpUtils.fetchWithCallbacks(HttpUtils.instance, uri.toString(), null, false, null, null, null, null, new DispatchFunction(12, parser), 126);
                }
            }
        } catch (Exception e) {
            // In store mode every failure reaches the caller unchanged, checked exceptions
            // included.
            if (z) {
                throw rethrow(e);
            }
            // I/O failures are dropped silently when loading without a store.
            if (!(e instanceof IOException)) {
                TaskUtils.logError(e, null);
            }
        }
        // In store mode the nodes live in the store, so no roots are returned.
        if (valueStore != null) {
            return EmptyList.INSTANCE;
        }
        ArrayList<VodItem> roots = new ArrayList<>();
        // Roots come back in the fixed order movies, series, TV shows, and a root with no children
        // is left out. For example, a catalogue with only series gives a one-element list.
        for (VodItem root : Arrays.asList(this.vodRoot, this.seriesRoot, this.tvShowRoot)) {
            if (!root.loadChildren().isEmpty()) {
                roots.add(root);
            }
        }
        return roots;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(e), and the method
        // never returns.
        throw (T) thrown;
    }

    /** The "headers" object of an item or source: each field a header name and its text; null when it names none. */
    public static HashMap<String, String> readHeaders(JsonReader reader, String fieldName, Set<String> keys) {
        HashMap<String, String> headers = new HashMap<>();
        JsonUtils.forEachField(reader, name -> {
            // Values are trimmed, and a field whose value is blank after trimming is left out.
            String value = AppUtils.trimToNull(JsonUtils.readStringValue(reader, fieldName, keys));
            if (value != null) {
                headers.put((String) name, value);
            }
            return UnitObject.instance;
        });
        // An object with no usable fields gives null, so callers can treat null as no headers.
        return headers.isEmpty() ? null : headers;
    }

    public static final class SubtitleReader {
        /**
         * Adds at most one subtitle track to the list, read from either a bare URL string or an
         * object whose fields are collected into the three holders.
         */
        public static final void read(JsonReader reader, String fieldName, Set<String> keys, ArrayList<SubtitleTrack> list) {
            try {
                JsonToken token = reader.peek();
                if (token == JsonToken.STRING) {
                    // An empty URL string adds nothing.
                    String url = AppUtils.nullIfEmpty(JsonUtils.readString(reader, fieldName, keys));
                    if (url != null) {
                        list.add(new SubtitleTrack(url, null, 6));
                    }
                } else if (token == JsonToken.BEGIN_OBJECT) {
                    Holder urlRef = new Holder<>();
                    Holder languageRef = new Holder<>();
                    Holder nameRef = new Holder<>();
                    JsonUtils.readObject(reader, new ReaderCallback(urlRef, reader, keys, languageRef, nameRef, 1));
                    String url = (String) urlRef.value;
                    // An object without a URL adds no track, even when it names a language.
                    if (url != null) {
                        list.add(new SubtitleTrack(url, (String) languageRef.value, (String) nameRef.value));
                    }
                } else {
                    // Any other JSON value is skipped, so the reader moves on to the next field.
                    reader.skipValue();
                }
            } catch (Throwable e) {
                // Any failure, checked or not, propagates unchanged.
                throw rethrow(e);
            }
        }
    }

    public static final class EpisodeDto {
        public int number;
        public int season;
        public String title;
        public ItemDto info;
        public String authUrl;
        public String sfl;
        public ArrayList sources;
        public String drmType;
        public String drmLicense;
        public String drmData;
        public HashMap headers;
        public ArrayList subtitles;
        /** The episode's description (its item's summary). */
        public String description;
        /**
         * Starts as empty text rather than null.
         */
        public String url = "";
    }

    public static final class ItemDto {
        public String name;
        public String category;
        public String poster;
        public List<String> genres;
        public List<String> actors;
        public List<String> directors;
        public String ratingText;
        public Integer year;
        public List<String> tags;
        public Integer seasonNumber;
        public Integer timeoutSeconds;
        public Boolean adult;
        public Integer bufferSeconds;
        public String bdi;
        public String trailer;
        public String label;
        public String subtitle;
    }

    public static final class SeriesDto {
        public String name;
        public String category;
        public String id;
        public String url;
        public ItemDto info;
        public String poster;
        public ArrayList sources;
        public String authUrl;
        public String sfl;
        public List<SeasonDto> seasons;
        public boolean series;
        public String drmType;
        public String drmLicense;
        public String drmData;
        public HashMap headers;
        public ArrayList subtitles;
        /** Files the node under the loader's tvShowRoot rather than the series root. */
        public boolean extra;
        /** The description and picture that the node's group gets when it is created. */
        public String details;
        public String image;

        @Override
        public final String toString() {
            // Shows only the name and category, for example {name=Show;cat=Drama}.
            return Strings2.concat("{name=", name, ";cat=", category, "}");
        }
    }

    public static final class SeasonDto {
        public int number;
        public ItemDto info;
        /**
         * Starts as an empty list, so a season read without episodes has none instead of null.
         */
        public List<EpisodeDto> episodes = EmptyList.INSTANCE;
    }

    /** The group an item is listed under: its name, icon and background. */
    public static final class GroupDto {
        public String name;
        public String icon;
        public String bg;
    }

    public static final class SourceEntry {
        public String title;
        public int quality;
        public String authUrl;
        public String sfl;
        public String drmType;
        public String drmLicense;
        public String drmData;
        public HashMap headers;
        /**
         * Starts as empty text. resolveUrl then returns empty text for it, and applySources
         * compares that like any other URL.
         */
        public String url = "";
    }
}
