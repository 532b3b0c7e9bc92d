/*
 * Serves live channels, a movies and series catalogue, and playback links from a portal-style
 * service through a PortalApiClient held lazily in lazyApi and rebuilt after onRelease.
 * loadChannels logs in, reads the category list and fills channel lists in parallel, while
 * parseStreamEntry turns one stream's field map into a Channel whose logo field carries either the
 * stream URL or a marked command. Playback runs from getPlaybackUrl through CatchupLinks or
 * TimeshiftLinks to getTitle, which turns a marked command into a link through createLink and
 * caches a tech attribute on the channel. The VOD tree comes from fetchItems and buildGroup, whose
 * deferred folders carry etags built from type, category and subcategory; loadDeferredItems splits
 * these to page through items shaped by parseEntries and applyMetadata. statusMessage, errorText,
 * maxHours and ready are shared state that the getter overrides read back.
 */
package unnamed;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.stream.XMLStreamException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public final class StreamCatalogProvider extends BaseProvider {
    /**
     * Largest positive archive depth in hours seen by parseStreamEntry. getScore reports it and
     * onRelease resets it to 0.
     */
    public int maxHours;
    /**
     * Set by loadChannels to a fixed prefix plus the client's error when login or category loading
     * fails. It is cleared on success and on release, and getLoginUrl returns it.
     */
    public String statusMessage;
    /**
     * Written by getTitle after each login attempt, either as the trimmed error or as null, and
     * read by getSubtitle. It is volatile, so a read on another thread sees the latest write.
     */
    public volatile String errorText;
    /**
     * When non-null, buildRequest uses this instead of the entry's own URL.
     */
    public final String baseUrl;
    /**
     * Optional hook consulted first for the token in buildRequest and in hasCredentials. A null
     * result falls back to the stored settings.
     */
    public final kotlin.jvm.functions.Function1<ProviderRegistry.ProviderEntry, String> nameResolver;
    /**
     * Optional hook that may rewrite a resolved stream URL in getTitle and getPlaybackUrl. Its
     * return value replaces the URL even when it is unchanged.
     */
    public final kotlin.jvm.functions.Function3<Channel, ListItem, String, String> urlResolver;
    /**
     * When true, getPlaybackUrl tries CatchupLinks before TimeshiftLinks.
     */
    public final boolean useFallback;
    /**
     * Holds the portal client so that it is built on the first getValue. onRelease swaps in a
     * fresh holder, and getAccountInfo and supportsSeeking check isInitialized so they do not
     * force creation.
     */
    public SynchronizedLazyImpl lazyApi;
    /**
     * Flag reported by getReady. It is set true at construction, on release and by TimeshiftLinks,
     * and set false when CatchupLinks finds a link.
     */
    public boolean ready;
    /**
     * A single PagedSearch bound to this provider, returned unchanged by every getPagedSearch
     * call.
     */
    public final PagedSearch listLoader;

    // Bits of defaultsMask mark the arguments that were left at their defaults.
    public StreamCatalogProvider(String baseUrl, kotlin.jvm.functions.Function1 nameResolver, kotlin.jvm.functions.Function3 urlResolver,
            int defaultsMask) {
        // Bit 1 clears baseUrl, bit 2 clears nameResolver, bit 4 clears urlResolver, and bit 0x10
        // turns useFallback on. For example, mask 0x13 gives a null base URL and a null name
        // resolver, keeps the passed urlResolver and enables the fallback.
        String url = (defaultsMask & 1) != 0 ? null : baseUrl;
        kotlin.jvm.functions.Function1 resolver = (defaultsMask & 2) != 0 ? null : nameResolver;
        kotlin.jvm.functions.Function3 rewriter = (defaultsMask & 4) != 0 ? null : urlResolver;
        boolean fallback = (defaultsMask & 0x10) != 0;
        this.baseUrl = url;
        this.nameResolver = resolver;
        this.urlResolver = rewriter;
        useFallback = fallback;
        // The client is not created here: SynchronizedLazyImpl runs the initializer once, under a
        // lock, on the first getValue.
        ApiClientInit init = new ApiClientInit(2, this);
        lazyApi = new SynchronizedLazyImpl<>(init);
        ready = true;
        listLoader = new PagedSearch(this);
    }

    /**
     * Returns null when value is null or blank after trimming. Otherwise it puts a fixed lead
     * string from ir0 before the prefix and the trimmed value, so prefix "p" and value " 42 " give
     * that lead followed by "p42".
     */
    public static String joinPath(String prefix, String value) {
        String trimmed = AppUtils.trimToNull(value);
        if (trimmed != null) {
            return ir0.a(2) + prefix + trimmed;
        }
        return null;
    }

    /**
     * Turns the placeholder value from et0 into null and returns every other value unchanged.
     * applyMetadata runs optional fields through this, so placeholders leave those fields unset.
     */
    public static String nullIfPlaceholder(String value) {
        return Checks.areEqual(value, et0.a(2)) ? null : value;
    }

    /**
     * Reports the last loadChannels failure message rather than a URL. It is null after a
     * successful load or after release.
     */
    @Override
    public final String getLoginUrl() {
        return statusMessage;
    }

    /**
     * Returns the "st_tech" attribute that getTitle caches on the channel after link creation. It
     * is null for a null channel or for one not yet resolved.
     */
    @Override
    public final String getItemUrl(Channel channel) {
        if (channel != null) {
            String tech = channel.getAttribute("st_tech");
            if (tech != null) {
                return tech;
            }
        }
        return null;
    }

    /**
     * Loads live channels in three stages: log in if there is no token, fetch the category list,
     * then fill the channel lists in parallel. On failure it clears the session and uses the
     * retried flag, so a second consecutive failure triggers one fresh login and one recursive
     * retry.
     */
    @Override
    public final List<Channel> loadChannels() throws JSONException {
        // Each getValue returns the same client until onRelease replaces the holder.
        String token = ((PortalApiClient) this.lazyApi.getValue()).authToken;
        List empty = EmptyItems.LIST;
        // With no token, a failed login records the client error in statusMessage and returns the
        // shared empty list without touching the session.
        if (token == null && !((PortalApiClient) this.lazyApi.getValue()).login(false)) {
            String error = ((PortalApiClient) this.lazyApi.getValue()).errorMessage;
            statusMessage = up0.a(2) + error;
            return empty;
        }
        ArrayList categories = new ArrayList<>();
        ArrayList adultCategories = new ArrayList<>();
        PortalApiClient api = (PortalApiClient) this.lazyApi.getValue();
        KotlinPair[] params = new KotlinPair[2];
        String typeKey = hf1.a(1);
        String typeValue = hq0.a(1);
        params[0] = new KotlinPair<>(typeKey, typeValue);
        String actionKey = s61.a(4);
        String actionValue = ss0.a(4);
        params[1] = new KotlinPair<>(actionKey, actionValue);
        String response = PortalApiClient.request(api, MapUtils.linkedMapOf(params), false, false, null, false, 62);
        KotlinPair parsed;
        JSONObject object;
        JSONArray array;
        // parsed stays null unless the response contains '{', parses to an object and carries the
        // array. A null parsed falls through to the session reset further down.
        if (StringUtils.containsChar(response, '{') && (object = PortalApiClient.parseJsonObject(response)) != null
                && (array = object.optJSONArray(k71.a(2))) != null) {
            int length = array.length();
            for (int i1 = 0; i1 < length; i1++) {
                JSONObject jsonObject = array.getJSONObject(i1);
                String id = jsonObject.optString(vy0.a(4));
                String title = jsonObject.optString(b71.a(4));
                String censored = jsonObject.optString(mz0.a(2));
                // An entry whose id equals the zq0 value is skipped unless it is the only entry,
                // so a lone such category still yields a list. rank is the 1-based array index, so
                // skipped entries leave gaps: skipping index 0 makes the next category rank 2.
                if (!Checks.areEqual(id, zq0.a(1)) || array.length() <= 1) {
                    Category category = new Category(ChannelCategory.Generic, id, title);
                    category.rank = i1 + 1;
                    ChannelCategory kind;
                    // Categories flagged by the censored field go into both lists with kind Adult.
                    // Others get the type resolved from their title, with the generic category as
                    // the default.
                    if (Checks.areEqual(censored, ku0.a(4))) {
                        adultCategories.add(category);
                        kind = ChannelCategory.Adult;
                    } else {
                        Category.Lookup lookup = Category.factory;
                        Category fallback = Category.GENERIC;
                        kind = Category.Factory.resolve(title, fallback).type;
                    }
                    category.kind = kind;
                    categories.add(category);
                }
            }
            parsed = new KotlinPair<>(categories, adultCategories);
        } else {
            parsed = null;
        }
        if (parsed != null) {
            List allCategories = (List) parsed.first;
            if (!allCategories.isEmpty()) {
                List adult = (List) parsed.second;
                HashMap byId = new HashMap<>();
                for (Category category : (List<Category>) allCategories) {
                    // putIfAbsent keeps the first category for a repeated id, so channels that
                    // name that id attach to the earliest entry.
                    byId.putIfAbsent(category.key, category);
                }
                ArrayList channels = new ArrayList<>();
                ArrayList adultChannels = new ArrayList<>();
                ArrayList extraChannels = new ArrayList<>();
                // listOfNotNull drops the extra-channel task when the preference is off, leaving
                // two tasks. Each task receives its own output list.
                List tasks = ArrayUtils.listOfNotNull(new Runnable[]{new FocusRunnable(this, allCategories, byId, channels, 1),
                        new AnalyticsDispatchTask(adult, this, allCategories, byId, adultChannels),
                        Preferences.EXTRA_CHANNELS.get(true) ? new ExtraChannelLoader(this, 5, extraChannels) : null});
                IterableSequence source = new IterableSequence(tasks);
                ActionDispatcher2 runner = new ActionDispatcher2(23);
                ParallelRunner.map(source, runner, 4);
                // The lists are merged after the parallel run, in the order regular, adult, extra,
                // which fixes the final channel order.
                channels.addAll(adultChannels);
                channels.addAll(extraChannels);
                // When no channel was produced, the two VOD types are probed in turn. FlagSetter
                // is given found, and once found is true the remaining type is not requested.
                if (channels.isEmpty()) {
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    p91.a(3);
                    kotlin.jvm.internal.Ref.BooleanRef found = new kotlin.jvm.internal.Ref.BooleanRef();
                    for (String type : Arrays.asList(new String[]{lt0.a(4), o21.a(1)})) {
                        if (!found.element) {
                            PortalApiClient api1 = (PortalApiClient) this.lazyApi.getValue();
                            KotlinPair[] params1 = new KotlinPair[5];
                            String key0 = hf1.a(1);
                            params1[0] = new KotlinPair<>(key0, type);
                            String key1 = s61.a(4);
                            String value1 = wo0.a(3);
                            params1[1] = new KotlinPair<>(key1, value1);
                            String key2 = av0.a(3);
                            String value2 = zq0.a(1);
                            params1[2] = new KotlinPair<>(key2, value2);
                            String key3 = lu0.a(1);
                            String value3 = eu0.a(2);
                            params1[3] = new KotlinPair<>(key3, value3);
                            String key4 = xq0.a(4);
                            String value4 = zq0.a(1);
                            params1[4] = new KotlinPair<>(key4, value4);
                            PortalApiClient.fetchAllPages(api1, MapUtils.linkedMapOf(params1), null, new FlagSetter(5, found), 216);
                        }
                    }
                    // If a probe succeeded, one synthetic channel built from the entry URL plus
                    // fixed pieces is added, so the returned list is not empty. Its name embeds
                    // the new channel's default number.
                    if (found.element) {
                        SynchronizedLazyImpl handler1 = TaskUtils.mainHandler;
                        p91.a(3);
                        Channel channel = new Channel();
                        String sourceUrl = settings.url;
                        String suffix = be5.a();
                        String url = new StringBuilder(sourceUrl).append(ef1.a(0)).append(suffix).append(bp0.a(0)).toString();
                        int number = channel.number;
                        channel.setName(cs0.a(0) + number + j41.a(1), url);
                        channel.tag = url;
                        HashMap headers = new HashMap<>();
                        // The group comes from getOrCreateGroup with empty attributes and an empty
                        // header map.
                        channel.category = BaseProvider.getOrCreateGroup(EmptyAttributes.INSTANCE, headers);
                        channels.add(channel);
                    }
                }
                // Reached whenever categories were parsed, even if channels stayed empty; success
                // clears the status message.
                statusMessage = null;
                return channels;
            }
        }
        // Failure path: the session, token and account status are dropped and a fixed message is
        // stored, so the next login starts from scratch.
        PortalApiClient api2 = (PortalApiClient) this.lazyApi.getValue();
        api2.session.reset();
        api2.authToken = null;
        api2.accountStatus = null;
        api2.errorMessage = yt0.a(3);
        // retried alternates between failures. The first failure only sets it and returns empty;
        // the next one clears it, logs in and calls loadChannels once more. If that call also
        // fails, retried is false again, so it sets the flag and returns without recursing, which
        // keeps the depth to one.
        if (((PortalApiClient) this.lazyApi.getValue()).retried) {
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            p91.a(3);
            ((PortalApiClient) this.lazyApi.getValue()).retried = false;
            if (((PortalApiClient) this.lazyApi.getValue()).login(false)) {
                return loadChannels();
            }
        } else {
            ((PortalApiClient) this.lazyApi.getValue()).retried = true;
        }
        // Reached when the retry was not attempted or when its login failed.
        String error = ((PortalApiClient) this.lazyApi.getValue()).errorMessage;
        statusMessage = p21.a(0) + error;
        return empty;
    }

    /**
     * Builds the VOD tree. A null parent yields the root movies and series groups. A deferred
     * group whose etag ends with the c61 marker is expanded into subcategory folders, any other
     * deferred group with an etag is filled by loadDeferredItems, and everything else gets the
     * empty list.
     */
    @Override
    public final List<VodItem> fetchItems(VodItem parent, ActivityNavigator.LoadContext context)
            throws IOException, JSONException {
        if (parent == null) {
            ArrayList<VodItem> list = new ArrayList<>();
            // An empty result is turned into null so that the group is left out entirely; if both
            // types are empty, the root list is empty.
            ArrayList<VodItem> firstItems = ((PortalApiClient) lazyApi.getValue()).loadItems(lt0.a(4));
            if (firstItems.isEmpty()) {
                firstItems = null;
            }
            if (firstItems != null) {
                VodItem group = new VodItem(null, ContentGroup.Group);
                group.setTitle(ContentGroup.moviesTitle());
                // Sets a fixed sort override and the same attribute value that prepareItem passes
                // as the movies icon. Children are re-parented so that navigating up reaches this
                // group.
                group.sortOverride = 559;
                group.setAttribute("", h71.a(4));
                group.loadChildren().addAll(firstItems);
                for (int i3 = 0; i3 < firstItems.size(); i3++) {
                    firstItems.get(i3).parent = group;
                }
                list.add(group);
            }
            // Same as the movies group, for the second type with its own title, sort override and
            // icon.
            ArrayList<VodItem> secondItems = ((PortalApiClient) lazyApi.getValue()).loadItems(o21.a(1));
            if (secondItems.isEmpty()) {
                secondItems = null;
            }
            if (secondItems != null) {
                VodItem group = new VodItem(null, ContentGroup.Group);
                group.setTitle(ContentGroup.seriesTitle());
                group.sortOverride = 817;
                group.setAttribute("", nr0.a(3));
                group.loadChildren().addAll(secondItems);
                for (int i2 = 0; i2 < secondItems.size(); i2++) {
                    secondItems.get(i2).parent = group;
                }
                list.add(group);
            }
            return list;
        }
        ContentGroup parentType = parent.kind;
        ContentGroup deferred = ContentGroup.DeferredGroup;
        if (parentType == deferred) {
            // Forces the lazy client to exist before the etag is inspected.
            lazyApi.getValue();
            String etag = parent.etag;
            if (etag != null ? kotlin.text.StringsKt.endsWith(etag, c61.a(2), false) : false) {
                PortalApiClient api = (PortalApiClient) lazyApi.getValue();
                ArrayList list = new ArrayList<>();
                String parentEtag = parent.etag;
                if (parentEtag != null) {
                    KotlinPair[] params = new KotlinPair[3];
                    // The etag is read as type, category and an extra value; fewer than three
                    // parts makes get throw.
                    List parts = StringUtils.split(parentEtag, new char[]{}, 0, 6);
                    String type = (String) parts.get(0);
                    String category = (String) parts.get(1);
                    String extra = (String) parts.get(2);
                    // statusCode starts at 2 and is handed to StatusCodeSetter for this request.
                    kotlin.jvm.internal.Ref.IntRef statusCode = new kotlin.jvm.internal.Ref.IntRef();
                    statusCode.element = 2;
                    String typeKey = hf1.a(1);
                    params[0] = new KotlinPair<>(typeKey, type);
                    String actionKey = s61.a(4);
                    String actionValue = w21.a(0);
                    params[1] = new KotlinPair<>(actionKey, actionValue);
                    String extraKey = p41.a(2);
                    params[2] = new KotlinPair<>(extraKey, extra);
                    String response = AppUtils.trimToNull(PortalApiClient.request(api, MapUtils.linkedMapOf(params), false, false,
                            new StatusCodeSetter(7, statusCode), false, 54));
                    if (response != null) {
                        JSONObject object = PortalApiClient.parseJsonObject(response);
                        if (object != null) {
                            JSONArray array = object.optJSONArray(k71.a(2));
                            if (array != null) {
                                ArrayList pairs = new ArrayList<>();
                                int length = array.length();
                                // Entries whose id is the zq0 value are dropped. A blank title is
                                // replaced by that same value, which later marks the folder as
                                // unsorted.
                                for (int i3 = 0; i3 < length; i3++) {
                                    JSONObject jsonObject = array.getJSONObject(i3);
                                    String id = jsonObject.optString(vy0.a(4), zq0.a(1));
                                    if (!Checks.areEqual(id, zq0.a(1))) {
                                        String title = AppUtils.trimToNull(jsonObject.optString(b71.a(4)));
                                        if (title == null) {
                                            title = zq0.a(1);
                                        }
                                        ReportTypeHelper.addPair(id, title, pairs);
                                    }
                                }
                                ArrayList subgroups = new ArrayList<>();
                                IterableSequence source = new IterableSequence(pairs);
                                // ParallelRunner.map runs ActionDispatcher5, built with the api,
                                // category and type, over the id and title pairs. The loop below
                                // reads its output as id and title pairs to build the folders.
                                ActionDispatcher5 fetcher = new ActionDispatcher5(api, category, type, 3);
                                Iterator iterator = ParallelRunner.map(source, fetcher, 8).iterator();
                                while (iterator.hasNext()) {
                                    KotlinPair pair = (KotlinPair) iterator.next();
                                    String subId = (String) pair.first;
                                    String subTitle = (String) pair.second;
                                    VodItem item = new VodItem(parent, ContentGroup.DeferredGroup);
                                    // A title equal to the zq0 value gets specialKind 2 and the
                                    // localized unsorted label instead of the title.
                                    if (Checks.areEqual(subTitle, zq0.a(1))) {
                                        item.specialKind = 2;
                                        item.setTitle(BaseApplication.context.getString(R.string.category_by_unsorted));
                                    } else {
                                        item.setTitle(subTitle);
                                    }
                                    // Child etags join type, category and sub id with the qe1
                                    // separator, keeping the three-part layout that is split again
                                    // when the folder is opened.
                                    item.etag = new StringBuilder(type).append(qe1.a(0)).append(category).append(qe1.a(0)).append(subId).toString();
                                    item.key = PortalApiClient.buildUrl(n51.a(1), type, category, subId);
                                    subgroups.add(item);
                                }
                                ContentGroup groupType;
                                // The result order is fixed: recently added first, then unsorted,
                                // then the subcategory folders in the order the runner returned
                                // them. The first two use special kinds 1 and 2 and their own etag
                                // suffixes.
                                VodItem recent = new VodItem(parent, groupType = ContentGroup.DeferredGroup);
                                recent.specialKind = 1;
                                recent.setTitle(BaseApplication.context.getString(R.string.category_recently_added));
                                recent.etag = type + qe1.a(0) + category + xo0.a(3);
                                recent.key = PortalApiClient.buildUrl(xx0.a(3), type, category);
                                list.add(recent);
                                VodItem unsorted = new VodItem(parent, groupType);
                                unsorted.specialKind = 2;
                                unsorted.setTitle(BaseApplication.context.getString(R.string.category_by_unsorted));
                                unsorted.etag = type + qe1.a(0) + category + ye1.a(1);
                                unsorted.key = PortalApiClient.buildUrl(fq0.a(1), type, category);
                                list.add(unsorted);
                                list.addAll(subgroups);
                                return list;
                            }
                        }
                    }
                }
                // A missing etag, an empty response, an unparsable object or a missing array all
                // end here with the shared empty list.
                return EmptyItems.LIST;
            }
        }
        // Deferred groups whose etag does not end with the marker arrive here and are loaded
        // through an ItemCollector into a fresh list.
        if (parent.kind == deferred && parent.etag != null) {
            ArrayList<VodItem> list = new ArrayList<>();
            loadDeferredItems(parent, new ItemCollector(list));
            return list;
        }
        return EmptyItems.LIST;
    }

    /**
     * Drops hidden channels, then hands the rest to the playlist fetch handlers in order until one
     * reports success.
     */
    @Override
    public final void applyFilters(List list, SessionState sessionState, EpgCallback epgCallback) {
        PlaylistFetcher fetcher = new PlaylistFetcher(this.settings, (PortalApiClient) this.lazyApi.getValue(), sessionState);
        Iterable iterable = (Iterable) list;
        ArrayList visible = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Channel channel = (Channel) next;
            boolean keep = true;
            // A channel is dropped when its cached info says hidden, or when its category resolves
            // to settings whose hidden flag is TRUE. A null category or null settings counts as
            // visible.
            Boolean blocked = channel.getCachedInfo().isHidden();
            if (!blocked.equals(Boolean.TRUE)) {
                Category category = channel.category;
                ChannelMeta categorySettings;
                boolean categoryHidden;
                if (category != null && (categorySettings = category.resolve()) != null) {
                    categoryHidden = Checks.areEqual(categorySettings.hidden, Boolean.TRUE);
                } else {
                    categoryHidden = false;
                }
                if (categoryHidden) {
                    keep = false;
                }
            } else {
                keep = false;
            }
            if (keep) {
                visible.add(next);
            }
        }
        // FetchAllHandler is tried before ChannelFetchHandler. The method returns at the first
        // handler that returns true; if none does, it simply ends.
        Iterator callbacks = Arrays.asList(new PlaylistFetcher.FetchCallback[]{fetcher.new FetchAllHandler(),
                fetcher.new ChannelFetchHandler()}).iterator();
        while (callbacks.hasNext()) {
            PlaylistFetcher.FetchCallback callback = (PlaylistFetcher.FetchCallback) callbacks.next();
            try {
                if (callback.fetch(visible, epgCallback)) {
                    return;
                }
            } catch (Exception e) {
                // I/O failures just move on to the next source.
                if (!(e instanceof IOException)) {
                    // Any other exception is reported through Log2, and the loop likewise
                    // continues with the next handler.
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    Log2.report(e, null);
                }
            }
        }
    }

    /**
     * Drops the current client by replacing the lazy holder with one that uses a different
     * initializer, so the next use builds a new client. It also resets maxHours, ready and
     * statusMessage.
     */
    @Override
    public final void onRelease() {
        ApiClientInit reset = new ApiClientInit(19, this);
        lazyApi = new SynchronizedLazyImpl<>(reset);
        maxHours = 0;
        ready = true;
        statusMessage = null;
    }

    /**
     * Returns the error text from the last failed getTitle login, or null after a successful one.
     */
    @Override
    public final String getSubtitle() {
        return errorText;
    }

    /**
     * Streams a deferred group straight into the callback when its etag is present and does not
     * end with the marker. Marker groups and all other items go through the base implementation.
     */
    @Override
    public final void fetchItemsTo(VodItem aa, ActivityNavigator.LoadContext context, ItemSink callback)
            throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        if (aa.kind == ContentGroup.DeferredGroup) {
            lazyApi.getValue();
            String etag = aa.etag;
            // The condition reduces to: the etag is non-null and does not end with the c61 marker.
            if ((etag != null ? !kotlin.text.StringsKt.endsWith(etag, c61.a(2), false) : true) && aa.etag != null) {
                loadDeferredItems(aa, callback);
                return;
            }
        }
        super.fetchItemsTo(aa, context, callback);
    }

    /**
     * Maps each search-category entry's user agent to its key, then merges in the named user-agent
     * presets. Entries that share a user agent keep the key of the last one iterated.
     */
    @Override
    public final LinkedHashMap getHeaders() {
        Iterable<Map.Entry<String, ProviderCatalog.Entry>> iterable = (Iterable) SearchCategories.ENTRIES.entrySet();
        int capacity = kotlin.collections.MapsKt.mapCapacity(IterableUtils.collectionSizeOrDefault(iterable, 10));
        // The capacity is mapCapacity of the entry count with a floor of 16, so 5 entries still
        // give a capacity of 16.
        int size = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(size);
        for (Map.Entry<String, ProviderCatalog.Entry> entry : iterable) {
            String key = entry.getKey();
            map.put(entry.getValue().userAgent, key);
        }
        return MapUtils.plus(map, UserAgents.userAgentNames);
    }

    /**
     * Never forces client creation. Returns true only once a client exists and its error message
     * is non-blank.
     */
    @Override
    public final boolean supportsSeeking() {
        if (!lazyApi.isInitialized()) {
            return false;
        }
        return !StringUtils.isBlank(((PortalApiClient) lazyApi.getValue()).errorMessage);
    }

    /**
     * Turns one stream's string map into a Channel appended to arrayList. The entry is skipped
     * silently when its id, its name or a non-blank URL is missing. list supplies a fallback
     * category and hashMap maps category ids to categories.
     */
    public final void parseStreamEntry(Map map, List list, HashMap hashMap, ArrayList arrayList, boolean radio) {
        String id = (String) map.get(vy0.a(4));
        if (id != null) {
            String categoryId = (String) map.get(sw0.a(0));
            String name = (String) map.get(r21.a(1));
            if (name != null) {
                String url = (String) map.get(qo0.a(3));
                if (url != null && !StringUtils.isBlank(url)) {
                    String resolvable = (String) map.get(q71.a(1));
                    // A missing flag defaults to the p71 value before the comparison below.
                    if (resolvable == null) {
                        resolvable = p71.a(0);
                    }
                    String logo = (String) map.get(rz0.a(0));
                    Channel channel = new Channel();
                    // Entries whose addedTime is below the fixed cutoff pass the id as the first
                    // setName argument; newer entries pass null.
                    if (settings.addedTime < 1618645516000L) {
                        channel.setName(id, name);
                    } else {
                        channel.setName(null, name);
                    }
                    channel.channelKey = id;
                    channel.tag = name;
                    channel.category = categoryId != null ? (Category) hashMap.get(categoryId) : null;
                    // Radio mode, or a URL that starts with either of two prefixes, marks the
                    // channel with the radio type. When the id lookup found no category, it falls
                    // back to the first category in list, or to a new radio category when list is
                    // empty.
                    if (radio || (kotlin.text.StringsKt.startsWith(url, r81.a(3), false) || kotlin.text.StringsKt.startsWith(url, v91.a(1), false))) {
                        if (channel.category == null) {
                            Category first = (Category) CollectionUtils.firstOrNull(list);
                            channel.category = first == null ? new Category(ChannelCategory.Radio, o41.a(3), nt0.a(1)) : first;
                        }
                        channel.setAttribute("type", o41.a(3));
                    }
                    // The stream URL is kept in logo. When the flag matches, it gets the je1
                    // prefix, which tells getTitle to resolve the URL through createLink instead
                    // of using it directly.
                    channel.logo = Checks.areEqual(resolvable, ku0.a(4)) ? je1.a(0) + url : url;
                    // Archive depth is read unless the flag field equals the p71 value. A positive
                    // hour count raises maxHours if it is larger, becomes lastWatched in
                    // milliseconds and sets favorite: "72" gives 72 × 3,600,000 = 259,200,000. A
                    // zero or unparsable count leaves the channel unchanged.
                    if (!Checks.areEqual(map.get(xv0.a(1)), p71.a(0))) {
                        String archive = (String) map.get(w61.a(0));
                        if (archive != null && archive.length() != 0) {
                            int hours = GeneralUtils.parseIntOrDefault(0, archive);
                            if (hours > 0) {
                                if (hours > maxHours) {
                                    maxHours = hours;
                                }
                                channel.lastWatched = hours * 3600000L;
                                channel.favorite = true;
                            }
                        }
                    }
                    // A blank or missing priority leaves the default in place; a non-blank one
                    // that does not parse yields 0 from parseIntOrDefault.
                    String priority = AppUtils.trimToNull((String) map.get(aq0.a(4)));
                    if (priority != null && !StringUtils.isBlank(priority)) {
                        channel.priority = GeneralUtils.parseIntOrDefault(0, priority);
                    }
                    channel.description = AppUtils.trimToNull((String) map.get(bt0.a(4)));
                    // A logo without the i61 marker is made absolute by putting the client's base
                    // URL and the tv0 separator in front. It is stored in epgSource only if it
                    // then contains "://" and starts with "http".
                    if (logo != null && !StringUtils.isBlank(logo)) {
                        if (!StringUtils.contains(logo, i61.a(0), false)) {
                            logo = new StringBuilder(((PortalApiClient) lazyApi.getValue()).baseUrl).append(tv0.a(3)).append(logo).toString();
                        }
                        if (!StringUtils.isBlank(logo) && StringUtils.contains(logo, "://", false) && kotlin.text.StringsKt.startsWith(logo, "http", false)) {
                            String trimmed = AppUtils.trimToNull(logo);
                            if (trimmed != null) {
                                channel.epgSource = trimmed;
                            }
                        }
                    }
                    arrayList.add(channel);
                }
            }
        }
    }

    /**
     * Builds a PortalApiClient from the entry settings. A login containing ':' is treated as a
     * token: user and password become null, and that login serves as the token when neither the
     * resolver nor the stored token provides one.
     */
    public final PortalApiClient buildRequest() {
        String login = settings.login;
        String user;
        if (login != null && StringUtils.containsChar(login, ':')) {
            user = null;
        } else {
            user = settings.login;
        }
        String login1 = settings.login;
        String password;
        if (login1 != null && StringUtils.containsChar(login1, ':')) {
            password = null;
        } else {
            password = settings.pass;
        }
        kotlin.jvm.functions.Function1<ProviderRegistry.ProviderEntry, String> resolver = nameResolver;
        String token;
        // Token precedence: the nameResolver result, then settings.token, then a colon login, then
        // the trimmed mu0 attribute. A step that yields null falls through to the next.
        resolved: {
            if (resolver != null) {
                token = resolver.invoke(settings);
                if (token != null) {
                    break resolved;
                }
            }
            token = settings.token;
            if (token == null) {
                String login2 = settings.login;
                if (login2 != null && StringUtils.containsChar(login2, ':')) {
                    token = settings.login;
                } else {
                    token = AppUtils.trimToNull(settings.attributes.get(mu0.a(3)));
                }
            }
        }
        String firstOption = AppUtils.trimToNull(settings.attributes.get(c71.a(2)));
        String secondOption = AppUtils.trimToNull(settings.attributes.get(yv0.a(1)));
        String thirdOption = AppUtils.trimToNull(settings.attributes.get(wv0.a(3)));
        String fourthOption = AppUtils.trimToNull(settings.attributes.get(j61.a(1)));
        // The legacy key is read untrimmed, so even a blank value triggers the migration and
        // removal below.
        String legacyOption = settings.attributes.get(dx0.a(1));
        if (legacyOption != null) {
            // Move the old attribute over to its current key.
            if (AppUtils.trimToNull(settings.attributes.get(ue1.a(0))) == null) {
                settings.attributes.put(ue1.a(0), AppUtils.trimToNull(legacyOption));
            }
            // The trimmed value is written only if the new key was empty, so an existing new value
            // wins. Clearing the legacy key means the next call finds nothing to migrate.
            settings.attributes.put(dx0.a(1), null);
        }
        // Read after the migration, so a value moved during this call is already picked up.
        String migratedOption = AppUtils.trimToNull(settings.attributes.get(ue1.a(0)));
        String lastOption = AppUtils.trimToNull(settings.attributes.get(fv0.a(0)));
        ProviderRegistry.ProviderEntry entry = settings;
        String url = this.baseUrl;
        // URL precedence: the constructor baseUrl, then the entry URL, then a fixed fallback
        // string; the chosen URL is normalized before use.
        if (url == null) {
            url = settings.url;
            if (url == null) {
                url = yt0.a(3);
            }
        }
        String normalized = PortalUrls.normalize(url);
        return new PortalApiClient(entry, normalized, user, password, token, firstOption, secondOption, thirdOption,
                migratedOption, fourthOption, lastOption);
    }

    /**
     * Copies VOD metadata from one JSON object into aa.info. Optional strings are trimmed and
     * placeholder-filtered, so missing, blank or placeholder values leave the field untouched. The
     * exceptions are summary and endTime, which are always assigned and may become null or 0.
     */
    public final void applyMetadata(VodItem aa, JSONObject object) {
        aa.info.summary = nullIfPlaceholder(AppUtils.trimToNull(object.optString(fq0.a(2))));
        // Duration in minutes becomes milliseconds, so 95 gives 5,700,000 and a missing value
        // gives 0.
        aa.info.endTime = object.optLong(mw0.a(1), 0L) * 60000L;
        String director = nullIfPlaceholder(AppUtils.trimToNull(object.optString(vy0.a(3))));
        if (director != null) {
            aa.info.directors = Collections.singletonList(director);
        }
        String actors = nullIfPlaceholder(AppUtils.trimToNull(object.optString(d21.a(1))));
        if (actors != null) {
            ProgramEntry info = aa.info;
            // Comma-separated lists are split and each part is trimmed, so "A, B ,C" gives A, B
            // and C.
            Iterable iterable = (Iterable) StringUtils.split(actors, new char[]{','}, 0, 6);
            ArrayList<String> list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
            for (String part : (Iterable<String>) iterable) {
                list.add(StringUtils.trim(part).toString());
            }
            info.actors = list;
        }
        // Surrounding parentheses are removed and only the part before the first '-' is used, so
        // "(2001-2003)" gives 2001. An unparsable value sets year to 0.
        String year = AppUtils.trimToNull(nullIfPlaceholder(object.optString(sy0.a(1))));
        if (year != null) {
            if (StringUtils.startsWithChar(year, '(') && StringUtils.endsWithChar(year, ')')) {
                year = StringTake.dropLast(1, StringTake.drop(1, year));
            }
            String firstYear = StringUtils.containsChar(year, '-') ? StringUtils.substringBeforeChar('-', year, year) : year;
            aa.info.year = GeneralUtils.parseIntOrDefault(0, firstYear);
        }
        String cast = nullIfPlaceholder(AppUtils.trimToNull(object.optString(cx0.a(4))));
        if (cast != null) {
            ProgramEntry info = aa.info;
            Iterable iterable = (Iterable) StringUtils.split(cast, new char[]{','}, 0, 6);
            ArrayList<String> list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(iterable, 10));
            for (String part : (Iterable<String>) iterable) {
                list.add(StringUtils.trim(part).toString());
            }
            info.castMembers = list;
        }
        String poster = nullIfPlaceholder(AppUtils.trimToNull(object.optString(ry0.a(4))));
        if (poster != null) {
            // A poster without the pw0 marker is treated as relative: the part after the x21
            // marker, or the whole string when that marker is absent, is appended to the client's
            // base URL.
            aa.info.posterUrl = !StringUtils.contains(poster, pw0.a(4), false)
                    ? PaddingUtils.concat(((PortalApiClient) lazyApi.getValue()).baseUrl, StringUtils.substringAfter(poster, x21.a(1), poster))
                    : poster;
        }
        String genres = nullIfPlaceholder(AppUtils.trimToNull(object.optString(bx0.a(2))));
        if (genres != null) {
            ProgramEntry info = aa.info;
            SynchronizedLazyImpl table = GenreMapper.table;
            // Genres are parsed into a distinct list and mapped through GenreMapper into
            // categories.
            info.categories = GenreMapper.map(DistinctList.parse(genres));
        }
        String rating = nullIfPlaceholder(AppUtils.trimToNull(object.optString(ev0.a(4))));
        if (rating != null) {
            Number number = NumberParser.toDoubleOrNull(rating);
            if (number != null) {
                double doubleValue = number.doubleValue();
                aa.info.rating = doubleValue;
            }
        }
        // The secondary rating is consulted only while the rating is below 1.0 after the primary
        // attempt. A missing, unparsable or sub-1 primary value is replaced whenever the secondary
        // value parses.
        if (aa.info.rating < 1.0) {
            String altRating = nullIfPlaceholder(AppUtils.trimToNull(object.optString(gs0.a(3))));
            if (altRating != null) {
                Number number = NumberParser.toDoubleOrNull(altRating);
                if (number != null) {
                    double doubleValue = number.doubleValue();
                    aa.info.rating = doubleValue;
                }
            }
        }
        String icon = nullIfPlaceholder(AppUtils.trimToNull(object.optString(iz0.a(4))));
        if (icon != null) {
            aa.info.iconUrl = icon;
        }
        String date = AppUtils.trimToNull(object.optString(eu0.a(2)));
        if (date != null) {
            // The date must yield at least three parts, read as year, month and day. Parts that do
            // not parse become 0 and then fail the range check.
            List list = kotlin.sequences.SequencesKt.toList(kotlin.text.StringsKt.splitToSequence(date, new char[]{}, false, 0));
            if (list.size() >= 3) {
                Integer yearValue = NumberParser.toIntOrNull(10, (String) list.get(0));
                int yearNumber;
                if (yearValue != null) {
                    yearNumber = yearValue;
                } else {
                    yearNumber = 0;
                }
                Integer monthValue = NumberParser.toIntOrNull(10, (String) list.get(1));
                int month;
                if (monthValue != null) {
                    month = monthValue;
                } else {
                    month = 0;
                }
                Integer dayValue = NumberParser.toIntOrNull(10, (String) list.get(2));
                int day;
                if (dayValue != null) {
                    day = dayValue;
                } else {
                    day = 0;
                }
                // Only years from 2010 on and valid month and day ranges are accepted. Calendar
                // months are zero-based, hence month - 1, and field 14 is Calendar.MILLISECOND.
                // The resulting local-midnight time is stored in seasonCount as epoch seconds.
                if (yearNumber >= 2010 && 1 <= month && month < 13 && 1 <= day && day < 32) {
                    Calendar instance = Calendar.getInstance();
                    instance.set(yearNumber, month - 1, day, 0, 0, 0);
                    instance.set(14, 0);
                    aa.info.seasonCount = (int) (instance.getTimeInMillis() / 1000L);
                }
            }
        }
    }

    /**
     * Builds a detached top-level group for one content type. When aa already has children whose
     * etags end with the marker, their titles, adult flags and category ids are reused without a
     * request; otherwise the categories are loaded from the portal. Each category becomes a
     * deferred child with a key and a "same" attribute built from its id.
     */
    public final VodItem buildGroup(VodItem aa, String type, String title, String icon) throws IOException, JSONException {
        VodItem group = new VodItem(null, ContentGroup.Group);
        group.providerId = settings.id;
        group.setTitle(title);
        group.setAttribute("", icon);
        List existing;
        // existing is null when aa or its children list is null. It is replaced by the empty list
        // below, so the isEmpty test covers both cases.
        collect: {
            if (aa != null) {
                SynchronizedList<VodItem> children = aa.loadChildren();
                if (children != null) {
                    ArrayList matching = new ArrayList<>();
                    existing = matching;
                    Iterator<VodItem> iterator = children.iterator();
                    while (iterator.hasNext()) {
                        VodItem child = iterator.next();
                        lazyApi.getValue();
                        String etag = child.etag;
                        if (etag != null ? kotlin.text.StringsKt.endsWith(etag, c61.a(2), false) : false) {
                            matching.add(child);
                        }
                    }
                    break collect;
                }
            }
            existing = null;
        }
        List result = EmptyItems.LIST;
        if (existing == null) {
            existing = result;
        }
        SynchronizedList<VodItem> groupChildren = group.loadChildren();
        ArrayList items;
        if (existing.isEmpty()) {
            // On the remote path, an empty or failed response, a missing array or a zero-length
            // array leaves the group without children.
            PortalApiClient api = (PortalApiClient) lazyApi.getValue();
            String response = AppUtils.trimToNull(api.loadCategories(type));
            if (response != null) {
                JSONObject object = PortalApiClient.parseJsonObject(response);
                if (object != null) {
                    JSONArray array = object.optJSONArray(k71.a(2));
                    if (array != null) {
                        if (array.length() <= 0) {
                            array = null;
                        }
                        if (array != null) {
                            items = new ArrayList<>();
                            result = items;
                            int length = array.length();
                            for (int i1 = 0; i1 < length; i1++) {
                                JSONObject jsonObject = array.getJSONObject(i1);
                                String id = jsonObject.optString(vy0.a(4), zq0.a(1));
                                // Ids and names equal to the zq0 value count as missing, and the
                                // entry is skipped.
                                if (Checks.areEqual(id, zq0.a(1))) {
                                    id = null;
                                }
                                if (id != null) {
                                    String name = jsonObject.optString(b71.a(4), zq0.a(1));
                                    if (Checks.areEqual(name, zq0.a(1))) {
                                        name = null;
                                    }
                                    if (name != null) {
                                        VodItem item = new VodItem(group, ContentGroup.DeferredGroup);
                                        item.setTitle(name);
                                        // adult is true only for an integer flag of exactly 1. The
                                        // etag ends with the ye1 suffix, the same suffix
                                        // fetchItems uses for its unsorted folder.
                                        item.adult = jsonObject.optInt(mz0.a(2)) == 1;
                                        item.etag = new StringBuilder(type).append(qe1.a(0)).append(id).append(ye1.a(1)).toString();
                                        item.providerId = api.entry.id;
                                        item.position = 1;
                                        item.key = PortalApiClient.buildUrl(fq0.a(1), type, id);
                                        item.setAttribute("same", PortalApiClient.buildUrl(lo0.a(1), type, id));
                                        items.add(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            Iterable iterable = (Iterable) existing;
            items = new ArrayList<>();
            result = items;
            for (VodItem child : (Iterable<VodItem>) iterable) {
                String etag = child.etag;
                VodItem item;
                if (etag != null) {
                    // The category id is the second etag part; a missing part or the zq0 value
                    // skips the child.
                    String categoryId = CollectionUtils.getOrNull(1, StringUtils.split(etag, new char[]{}, 0, 6));
                    if (categoryId != null) {
                        if (categoryId.equals(zq0.a(1))) {
                            categoryId = null;
                        }
                        if (categoryId != null) {
                            item = new VodItem(group, ContentGroup.DeferredGroup);
                            item.setTitle(child.info.title);
                            item.adult = child.adult;
                            item.etag = new StringBuilder(type).append(qe1.a(0)).append(categoryId).append(ye1.a(1)).toString();
                            item.providerId = settings.id;
                            item.position = 1;
                            // These getValue calls only make sure the client exists; buildUrl is
                            // called statically.
                            lazyApi.getValue();
                            String keyPrefix = fq0.a(1);
                            String[] keyParts = {categoryId};
                            item.key = PortalApiClient.buildUrl(keyPrefix, type, keyParts);
                            lazyApi.getValue();
                            String samePrefix = lo0.a(1);
                            String[] sameParts = {categoryId};
                            item.setAttribute("same", PortalApiClient.buildUrl(samePrefix, type, sameParts));
                        } else {
                            item = null;
                        }
                    } else {
                        item = null;
                    }
                } else {
                    item = null;
                }
                if (item != null) {
                    items.add(item);
                }
            }
        }
        // result is either the shared empty list or the new items list, and in both cases it is
        // added to the group's children.
        groupChildren.addAll((Collection) result);
        return group;
    }

    /**
     * Converts a JSON array of VOD entries into VodItems appended to list. Each entry with a name
     * becomes one of five shapes, tested in order: a deferred folder, an episode, a season, a
     * group holding numbered episodes, or a plain playable item. Checked JSON exceptions escape
     * unwrapped through rethrowUnchecked.
     */
    public final void parseEntries(JSONArray array, VodItem aa, ArrayList<VodItem> list, ServerResponse parentMeta,
            boolean nested, String parentEtag) {
        try {
            int length = array.length();
            for (int i1 = 0; i1 < length; i1++) {
                JSONObject jsonObject = array.getJSONObject(i1);
                String url = jsonObject.optString(qo0.a(3));
                if (url != null) {
                    // URLs containing the wz0 marker are replaced by one built from the entry id
                    // placed between two fixed pieces.
                    if (StringUtils.contains(url, wz0.a(1), false)) {
                        String itemId = jsonObject.optString(vy0.a(4));
                        url = ie1.a(0) + itemId + bw0.a(0);
                    }
                    String name = AppUtils.trimToNull(jsonObject.optString(r21.a(1)));
                    String altName = AppUtils.trimToNull(jsonObject.optString(ou0.a(4)));
                    // The alternative name wins when the name is missing, or when the name has '_'
                    // and the alternative has none, so "My_Film" against "My Film" picks the
                    // latter.
                    if (altName != null && (name == null || StringUtils.containsChar(name, '_') && !StringUtils.containsChar(altName, '_'))) {
                        name = altName;
                    }
                    if (name != null) {
                        String id = jsonObject.optString(vy0.a(4));
                        JSONArray episodes = jsonObject.optJSONArray(o21.a(1));
                        String deferredFlag = jsonObject.optString(cv0.a(2));
                        boolean adult = Checks.areEqual(jsonObject.optString(mz0.a(2)), ku0.a(4));
                        // Deferred folder: the flag is set and there are no episodes. When nested,
                        // its etag extends parentEtag with the hz0 suffix; otherwise it copies the
                        // parent's etag or falls back to a fixed default.
                        if (Checks.areEqual(deferredFlag, ku0.a(4)) && (episodes == null || episodes.length() == 0)) {
                            VodItem item = new VodItem(aa, ContentGroup.DeferredGroup);
                            item.setTitle(name);
                            item.adult = adult;
                            applyMetadata(item, jsonObject);
                            String etag;
                            if (nested && parentEtag != null) {
                                etag = new StringBuilder(parentEtag).append(hz0.a(0)).toString();
                            } else if (aa != null) {
                                etag = aa.etag;
                                if (etag == null) {
                                    etag = w11.a(4);
                                }
                            } else {
                                etag = w11.a(4);
                            }
                            item.etag = etag;
                            JSONObject object = new JSONObject();
                            object.put("", id);
                            if (id != null) {
                                object.put("", id);
                            }
                            item.cover = object.toString();
                            // order is the id read as a base-10 int, or null when the id is not
                            // numeric.
                            item.order = NumberParser.toIntOrNull(10, id);
                            item.key = joinPath(r91.a(1), id);
                            list.add(item);
                        } else {
                            boolean isEpisode = jsonObject.optBoolean(uy0.a(1));
                            String seriesId = null;
                            // Episode: the title comes from the parent's title, then the entry's
                            // own fields, then a fixed default. The season number is inherited
                            // from the parent.
                            if (isEpisode) {
                                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                                p91.a(3);
                                VodItem item = new VodItem(aa, ContentGroup.Show);
                                ProgramEntry parentInfo;
                                String title;
                                if (aa == null || (parentInfo = aa.info) == null || (title = parentInfo.title) == null) {
                                    title = AppUtils.trimToNull(jsonObject.optString(fx0.a(1)));
                                    if (title == null) {
                                        title = AppUtils.trimToNull(jsonObject.optString(r21.a(1)));
                                        if (title == null) {
                                            title = f81.a(3);
                                        }
                                    }
                                }
                                item.setTitle(title);
                                item.adult = adult;
                                if (aa != null) {
                                    item.info.seasonNumber = aa.info.seasonNumber;
                                }
                                applyMetadata(item, jsonObject);
                                // The subtitle embeds the commonData of the parent metadata
                                // between two fixed pieces.
                                String metaId = parentMeta != null ? (String) parentMeta.commonData : null;
                                item.subtitle = cv0.a(0) + metaId + bw0.a(0);
                                item.info.episodeNumber = jsonObject.optInt(o21.a(3));
                                ProgramEntry info = item.info;
                                String caption = AppUtils.trimToNull(jsonObject.optString(fx0.a(1)));
                                if (caption == null) {
                                    caption = AppUtils.trimToNull(jsonObject.optString(r21.a(1)));
                                }
                                info.episodeTitle = caption;
                                String cover;
                                ServerResponse ownerMeta;
                                // When the parent's cover holds JSON (it starts with '{'), that
                                // JSON is reread into a ServerResponse, and its commonData becomes
                                // the series id stored in this episode's cover.
                                if (aa != null && (cover = aa.cover) != null && StringUtils.startsWithChar(cover, '{')) {
                                    JSONObject object = new JSONObject(cover);
                                    ownerMeta = new ServerResponse(object.optString(""), AppUtils.trimToNull(object.optString("")),
                                            AppUtils.trimToNull(object.optString("")), AppUtils.trimToNull(object.optString("")));
                                } else {
                                    ownerMeta = null;
                                }
                                if (ownerMeta != null) {
                                    seriesId = (String) ownerMeta.commonData;
                                }
                                String seasonId = AppUtils.trimToNull(jsonObject.optString(h81.a(0)));
                                JSONObject object = new JSONObject();
                                object.put("", id);
                                if (seriesId != null) {
                                    object.put("", seriesId);
                                }
                                if (seasonId != null) {
                                    object.put("", seasonId);
                                }
                                if (id != null) {
                                    object.put("", id);
                                }
                                item.cover = object.toString();
                                item.order = NumberParser.toIntOrNull(10, id);
                                item.key = joinPath(q71.a(4), id);
                                list.add(item);
                            } else if (jsonObject.optBoolean(zs0.a(4))) {
                                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                                p91.a(3);
                                VodItem item = new VodItem(aa, ContentGroup.DeferredGroup);
                                String title;
                                if (aa == null || (title = aa.info.title) == null) {
                                    title = f81.a(3);
                                }
                                item.setTitle(title);
                                item.adult = adult;
                                applyMetadata(item, jsonObject);
                                item.info.seasonNumber = jsonObject.optInt(is0.a(1));
                                ProgramEntry info = item.info;
                                int season = info.seasonNumber;
                                String label = BaseApplication.context.getString(R.string.player_episode_details_season);
                                info.episodeTitle = season + br0.a(3) + label;
                                String etag;
                                if (aa == null || (etag = aa.etag) == null) {
                                    etag = w11.a(4);
                                }
                                item.etag = etag;
                                String seasonKey = AppUtils.trimToNull(jsonObject.optString(g41.a(2)));
                                JSONObject object = new JSONObject();
                                object.put("", id);
                                if (seasonKey != null) {
                                    object.put("", seasonKey);
                                }
                                if (id != null) {
                                    object.put("", id);
                                }
                                item.cover = object.toString();
                                item.order = NumberParser.toIntOrNull(10, id);
                                item.key = joinPath(lw0.a(3), id);
                                list.add(item);
                            } else if (episodes != null && episodes.length() >= 1) {
                                VodItem group = new VodItem(aa, ContentGroup.Group);
                                group.setTitle(name);
                                group.adult = adult;
                                group.order = NumberParser.toIntOrNull(10, id);
                                group.key = joinPath(r91.a(1), id);
                                int count = episodes.length();
                                for (int i2 = 0; i2 < count; i2++) {
                                    int episode = episodes.optInt(i2);
                                    if (episode != 0) {
                                        VodItem item = new VodItem(group, ContentGroup.Show);
                                        item.setTitle(group.info.title);
                                        applyMetadata(item, jsonObject);
                                        item.info.episodeNumber = episode;
                                        item.subtitle = url;
                                        JSONObject object = new JSONObject();
                                        object.put("", id);
                                        item.cover = object.toString();
                                        item.order = episode;
                                        item.key = joinPath(r91.a(1), new StringBuilder(id).append(lx0.a(1)).append(episode).toString());
                                        group.loadChildren().add(item);
                                    }
                                }
                                // Metadata is applied to the group after its children, each of
                                // which has already received the same entry's metadata.
                                applyMetadata(group, jsonObject);
                                list.add(group);
                            } else {
                                // Plain item: it plays through the URL held in subtitle, and
                                // info.id is set to the entry id.
                                VodItem item = new VodItem(aa, ContentGroup.Show);
                                item.setTitle(name);
                                item.adult = adult;
                                item.subtitle = url;
                                applyMetadata(item, jsonObject);
                                JSONObject object = new JSONObject();
                                object.put("", id);
                                item.cover = object.toString();
                                item.order = NumberParser.toIntOrNull(10, id);
                                item.key = joinPath(r91.a(1), id);
                                item.info.id = id;
                                list.add(item);
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked throws the original throwable unchanged. A JSONException from
            // getJSONObject or put therefore reaches callers unwrapped, even though this method
            // declares no exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Fetches radio categories with the same request shape as the channel category request but a
     * different type value. Ranks are 1-based indexes, and the same lone-entry rule applies to the
     * zq0 id.
     */
    public final ArrayList loadRadios() {
        ArrayList list = new ArrayList<>();
        try {
            PortalApiClient api = (PortalApiClient) lazyApi.getValue();
            KotlinPair[] params = new KotlinPair[2];
            String typeKey = hf1.a(1);
            String typeValue = o41.a(3);
            params[0] = new KotlinPair<>(typeKey, typeValue);
            String actionKey = s61.a(4);
            String actionValue = ss0.a(4);
            params[1] = new KotlinPair<>(actionKey, actionValue);
            String response = PortalApiClient.request(api, MapUtils.linkedMapOf(params), false, false, null, false, 62);
            if (response != null && response.length() != 0 && StringUtils.containsChar(response, '{')) {
                JSONObject object = PortalApiClient.parseJsonObject(response);
                // A response whose array field holds a String rather than an array is ignored,
                // which leaves the list empty.
                if (object != null && (!object.has(k71.a(2)) || !(object.get(k71.a(2)) instanceof String))) {
                    JSONArray array = object.optJSONArray(k71.a(2));
                    if (array != null) {
                        int length = array.length();
                        for (int i1 = 0; i1 < length; i1++) {
                            JSONObject jsonObject = array.getJSONObject(i1);
                            String id = jsonObject.optString(vy0.a(4));
                            String title = jsonObject.optString(b71.a(4));
                            if (!Checks.areEqual(id, zq0.a(1)) || array.length() <= 1) {
                                Category category = new Category(ChannelCategory.Radio, id, title);
                                category.rank = i1 + 1;
                                list.add(category);
                            }
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    /**
     * Falls back to the base info until a client exists, so asking for account info never forces
     * client creation. Once a client exists, it wraps that client's account status.
     */
    @Override
    public final BaseProvider.AccountInfo getAccountInfo() {
        if (!lazyApi.isInitialized()) {
            return super.getAccountInfo();
        }
        return new BaseProvider.AccountInfo(((PortalApiClient) lazyApi.getValue()).accountStatus, null, 13);
    }

    /**
     * Pages through the items of a deferred group and feeds them to consumer. aa must be non-null
     * with an etag of at least three parts: type, category and subcategory. A JSON cover marks a
     * series: its data are sent as extra parameters, paging is unlimited and isSeries is true.
     */
    public final void loadDeferredItems(VodItem aa, ItemSink consumer) throws JSONException {
        ServerResponse meta = null;
        if (aa != null) {
            String cover = aa.cover;
            if (cover != null && StringUtils.startsWithChar(cover, '{')) {
                JSONObject object = new JSONObject(cover);
                meta = new ServerResponse(object.optString(""), AppUtils.trimToNull(object.optString("")),
                        AppUtils.trimToNull(object.optString("")), AppUtils.trimToNull(object.optString("")));
            }
        }
        KotlinPair[] params = new KotlinPair[2];
        List parts = StringUtils.split(aa.etag, new char[]{}, 0, 6);
        String type = (String) parts.get(0);
        String category = (String) parts.get(1);
        String subcategory = (String) parts.get(2);
        String typeKey = hf1.a(1);
        params[0] = new KotlinPair<>(typeKey, type);
        String actionKey = s61.a(4);
        String actionValue = wo0.a(3);
        params[1] = new KotlinPair<>(actionKey, actionValue);
        LinkedHashMap map = MapUtils.linkedMapOf(params);
        int maxPages;
        if (meta != null) {
            map.put(jz0.a(2), (String) meta.commonData);
            String seasonKey = h81.a(0);
            String season = (String) meta.items;
            // A missing season falls back to the p71 value.
            map.put(seasonKey, season == null ? p71.a(0) : season);
            map.put(up0.a(3), p71.a(0));
            map.put(av0.a(3), category);
            // The k81 value in the subcategory slot is sent as the zq0 value.
            map.put(xq0.a(4), Checks.areEqual(subcategory, k81.a(0)) ? zq0.a(1) : subcategory);
            map.put(lu0.a(2), p71.a(0));
            map.put(lu0.a(1), eu0.a(2));
            map.put(o61.a(2), p71.a(0));
            map.put(rx0.a(4), p71.a(0));
            maxPages = Integer.MAX_VALUE;
        } else if (Checks.areEqual(subcategory, k81.a(0))) {
            map.put(av0.a(3), Checks.areEqual(category, k81.a(0)) ? zq0.a(1) : category);
            map.put(lu0.a(1), eu0.a(2));
            map.put(xq0.a(4), zq0.a(1));
            maxPages = Checks.areEqual(category, k81.a(0)) ? 5 : 3;
        } else {
            map.put(av0.a(3), category);
            map.put(xq0.a(4), subcategory);
            maxPages = Integer.MAX_VALUE;
        }
        PortalApiClient api = (PortalApiClient) lazyApi.getValue();
        boolean isSeries = meta != null;
        // DeferredPageHandler receives the pages together with the group and the series metadata.
        // CompletionNotifier is handed the consumer for the end of paging.
        PortalApiClient.fetchPages(api, map, new DeferredPageHandler(this, aa, meta, consumer), maxPages, isSeries,
                new CompletionNotifier(11, consumer), 4);
    }

    /**
     * Reports the ready flag that the constructor, onRelease and the two link sources set.
     */
    @Override
    public final boolean getReady() {
        return ready;
    }

    /**
     * Exposes maxHours as a double; it stays 0 until a channel with archive depth is parsed.
     */
    @Override
    public final double getScore() {
        return maxHours;
    }

    /**
     * Resolves the live stream URL stored in channel.logo. Unmarked URLs are used directly from
     * after their first space, while URLs with the je1 prefix are turned into links through
     * createLink after a login. A null return means no link.
     */
    @Override
    public final String getTitle(Channel channel) {
        String url = channel.logo;
        if (url != null) {
            if (!kotlin.text.StringsKt.startsWith(url, je1.a(0), false)) {
                // An unmarked URL containing the vt0 marker shows a toast, gains the je1 prefix
                // and is resolved again. The second call takes the marked branch, so the recursion
                // goes one level deep.
                if (StringUtils.contains(url, vt0.a(3), false)) {
                    UiUtils toasts = UiUtils.INSTANCE;
                    String name = channel.tag;
                    String string = BaseApplication.context.getString(R.string.error_stream_not_reachable_no_resource);
                    UiUtils.showMessage(toasts, null, new StringBuilder(name).append(au0.a(4)).append(string).toString());
                    String current = channel.logo;
                    channel.logo = je1.a(0) + current;
                    return getTitle(channel);
                }
                String command = StringUtils.substringAfter(url, je1.a(0), url);
                return StringUtils.substringAfterChar(' ', command, command);
            }
            // A failed login stores the trimmed client error in errorText, or null when it is
            // blank, and returns null. A successful login clears errorText.
            if (!((PortalApiClient) lazyApi.getValue()).login(true)) {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                p91.a(3);
                String error = StringUtils.trim(((PortalApiClient) lazyApi.getValue()).errorMessage).toString();
                errorText = error.length() == 0 ? null : error;
                return null;
            }
            errorText = null;
            try {
                String command = StringUtils.substringAfter(url, je1.a(0), url);
                String response = ((PortalApiClient) lazyApi.getValue()).createLink(command);
                // A response containing the k41 marker counts as unusable and ends in null.
                if (!StringUtils.contains(response, k41.a(1), false)) {
                    JSONObject object = PortalApiClient.parseJsonObject(response);
                    if (object != null) {
                        JSONObject js = object.optJSONObject(k71.a(2));
                        if (js != null) {
                            String link = js.optString(qo0.a(3));
                            if (link != null) {
                                // The player tag before the first space is matched against seven
                                // names, first by hash and then by equals, and each name picks one
                                // of two tech values. The value is stored only when the attribute
                                // is absent, and getItemUrl reads it back.
                                if (channel.getAttribute("st_tech") == null) {
                                    String player = StringUtils.substringBeforeChar(' ', link, link);
                                    String tech = null;
                                    switch (player.hashCode()) {
                                        case -1277236667:
                                            if (player.equals(z71.a(3))) {
                                                tech = cy0.a(4);
                                            }
                                            break;
                                        case 3271:
                                            if (player.equals(vq0.a(0))) {
                                                tech = z61.a(4);
                                            }
                                            break;
                                        case 113262:
                                            if (player.equals(w81.a(3))) {
                                                tech = z61.a(4);
                                            }
                                            break;
                                        case 3140354:
                                            if (player.equals(ho0.a(3))) {
                                                tech = z61.a(4);
                                            }
                                            break;
                                        case 97351024:
                                            if (player.equals(p21.a(2))) {
                                                tech = cy0.a(4);
                                            }
                                            break;
                                        case 97351025:
                                            if (player.equals(ur0.a(0))) {
                                                tech = cy0.a(4);
                                            }
                                            break;
                                        case 97351026:
                                            if (player.equals(gv0.a(1))) {
                                                tech = z61.a(4);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    if (tech != null) {
                                        channel.setAttribute("st_tech", tech);
                                    }
                                }
                                String result;
                                // The link is cut to start at the rq0 marker, else at the g61
                                // marker, else just after the first space.
                                if (StringUtils.contains(link, rq0.a(2), false)) {
                                    String rest = StringUtils.substringAfter(link, rq0.a(2), link);
                                    result = rq0.a(2) + rest;
                                } else if (StringUtils.contains(link, g61.a(0), false)) {
                                    String rest = StringUtils.substringAfter(link, g61.a(0), link);
                                    result = g61.a(0) + rest;
                                } else {
                                    result = StringUtils.substringAfterChar(' ', link, link);
                                }
                                // When a rewriter is set, its result is returned as-is, even when
                                // unchanged.
                                kotlin.jvm.functions.Function3<Channel, ListItem, String, String> rewriter = urlResolver;
                                if (rewriter != null) {
                                    String rewritten = rewriter.invoke(channel, null, result);
                                    if (!Checks.areEqual(rewritten, result)) {
                                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                                        p91.a(3);
                                    }
                                    return rewritten;
                                }
                                return result;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during link creation is reported and gives null.
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                Log2.report(e, null);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns a new EpgLoader2 bound to this provider on every call.
     */
    @Override
    public final kotlin.jvm.functions.Function2<Channel, Long, List<ProgramEntry>> getEpgData() {
        return new EpgLoader2(0, this);
    }

    /**
     * Returns the shared listLoader created in the constructor.
     */
    @Override
    public final kotlin.jvm.functions.Function4<Integer, AtomicInteger, String, Integer, List<VodItem>> getPagedSearch() {
        return listLoader;
    }

    /**
     * Tries link sources in order: CatchupLinks first, but only when useFallback is set, then
     * TimeshiftLinks. The first non-null URL is passed through urlResolver if one is set; null
     * means both sources failed.
     */
    @Override
    public final String getPlaybackUrl(Channel channel, ListItem listItem, int offset) {
        Iterator iterator = ArrayUtils.listOfNotNull(new LinkSource[]{useFallback ? new CatchupLinks() : null,
                new TimeshiftLinks()}).iterator();
        while (iterator.hasNext()) {
            String url = ((LinkSource) iterator.next()).resolve(channel, listItem, offset);
            if (url != null) {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                p91.a(3);
                kotlin.jvm.functions.Function3<Channel, ListItem, String, String> rewriter = urlResolver;
                if (rewriter != null) {
                    String rewritten = rewriter.invoke(channel, listItem, url);
                    if (!Checks.areEqual(rewritten, url)) {
                        p91.a(3);
                    }
                    return rewritten;
                }
                return url;
            }
        }
        return null;
    }

    /**
     * User-agent precedence: the channel's own attribute, then the preset named by the s81
     * setting, then the preset named by the o71 setting, then the client device's user agent,
     * which forces client creation.
     */
    @Override
    public final String getUserAgent(Channel channel) {
        String userAgent = AppUtils.trimToNull(channel != null ? channel.getAttribute("") : null);
        if (userAgent == null) {
            LinkedHashMap presets = UserAgents.userAgentNames;
            userAgent = UserAgents.userAgentFor(AppUtils.trimToNull(settings.attributes.get(s81.a(2))));
            if (userAgent == null) {
                userAgent = UserAgents.userAgentFor(AppUtils.trimToNull(settings.attributes.get(o71.a(4))));
                if (userAgent == null) {
                    return ((PortalApiClient) lazyApi.getValue()).device.userAgent;
                }
            }
        }
        return userAgent;
    }

    /**
     * Resolves a playable link for a VOD item from its subtitle, and needs a non-null subtitle and
     * a successful login, otherwise it returns null. Five converters are tried in order, and a
     * null result or an exception moves on to the next.
     */
    @Override
    public final String getDisplayName(VodItem aa) {
        String subtitle = aa.subtitle;
        if (subtitle != null && ((PortalApiClient) lazyApi.getValue()).login(true)) {
            PortalApiClient api = (PortalApiClient) lazyApi.getValue();
            Iterator iterator = ((Iterable) Arrays.asList(new JsonConverter[]{new CommandResolver(), new MediaCommandParser(),
                    new UrlCommandParser(true), new DirectLinkResolver(), new UrlCommandParser(false)})).iterator();
            String link;
            while (true) {
                if (!iterator.hasNext()) {
                    link = null;
                    break;
                }
                JsonConverter resolver = (JsonConverter) iterator.next();
                try {
                    link = resolver.convert(api, aa);
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    if (link == null) {
                        continue;
                    }
                } catch (Exception e) {
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    continue;
                }
                break;
            }
            if (link != null) {
                return link;
            }
            // With no converter result, the subtitle is cut to start at the rq0 marker, else at
            // the g61 marker; with neither marker present the result is null.
            if (StringUtils.contains(subtitle, rq0.a(2), false)) {
                String rest = StringUtils.substringAfter(subtitle, rq0.a(2), subtitle);
                return rq0.a(2) + rest;
            }
            if (StringUtils.contains(subtitle, g61.a(0), false)) {
                String rest = StringUtils.substringAfter(subtitle, g61.a(0), subtitle);
                return g61.a(0) + rest;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the constant true.
     */
    @Override
    public final boolean isSpecialType() {
        return true;
    }

    /**
     * Returns true when a stored token, a non-null resolver result, a login containing ':', or
     * both login and password are present, and false otherwise.
     */
    @Override
    public final boolean hasCredentials() {
        if (settings.token == null) {
            kotlin.jvm.functions.Function1<ProviderRegistry.ProviderEntry, String> resolver = nameResolver;
            if ((resolver != null ? resolver.invoke(settings) : null) == null) {
                String login = settings.login;
                if (login == null || !StringUtils.containsChar(login, ':')) {
                    if (settings.login == null || settings.pass == null) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Builds the movies group through buildGroup with the same type and icon values that
     * fetchItems uses for its movies root.
     */
    @Override
    public final VodItem prepareItem(VodItem aa) throws IOException, JSONException {
        return buildGroup(aa, lt0.a(4), ContentGroup.moviesTitle(), h71.a(4));
    }

    /**
     * Series counterpart of prepareItem, using the type, title and icon of the series root.
     */
    @Override
    public final VodItem finishItem(VodItem aa) throws IOException, JSONException {
        return buildGroup(aa, o21.a(1), ContentGroup.seriesTitle(), nr0.a(3));
    }

    /**
     * T is inferred as RuntimeException at the call site, so this unchecked cast lets any
     * Throwable, checked or not, be thrown without a declaration. The return type exists only so
     * callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A way of producing a playback URL for a programme at an offset; null means this source has
     * no URL.
     */
    public interface LinkSource {
        String resolve(Channel channel, ListItem listItem, int offset);
    }

    /**
     * Finds an archive link for the programme by querying the portal day by day.
     */
    public final class CatchupLinks implements LinkSource {
        @Override
        public final String resolve(Channel channel, ListItem listItem, int offset) {
            // middle is the programme's midpoint, so start 1,000 and duration 600 give 1,300. It
            // is passed to ArchiveLinkCallback along with the provider and the result holder.
            long middle = listItem.getStart() + listItem.getDuration() / 2;
            // The programme's day and the days 12 hours before and after it. distinct removes
            // repeats, so a 14:00 start gives that day twice plus the next day, and two dates are
            // queried.
            String[] days = new String[3];
            days[0] = DateFormats.formatIsoDate(listItem.program.startTime);
            long time = listItem.program.startTime;
            Integer hours = 12;
            days[1] = DateFormats.formatIsoDate(time - AppUtils.hoursToMillis(hours));
            long time1 = listItem.program.startTime;
            days[2] = DateFormats.formatIsoDate(AppUtils.hoursToMillis(hours) + time1);
            // Look up the archive link on the programme's day and the days around it.
            for (Iterator iterator = CollectionUtils.distinct((Iterable) Arrays.asList(days)).iterator(); iterator.hasNext();) {
                String day = (String) iterator.next();
                // A fresh holder per day keeps a value from one day's request from leaking into
                // the next.
                Holder result = new Holder<>();
                PortalApiClient api = (PortalApiClient) StreamCatalogProvider.this.lazyApi.getValue();
                String typeKey = hf1.a(1);
                String typeValue = we1.a(0);
                KotlinPair type = new KotlinPair<>(typeKey, typeValue);
                String actionKey = s61.a(4);
                String actionValue = rx0.a(3);
                KotlinPair action = new KotlinPair<>(actionKey, actionValue);
                String channelKey = xw0.a(4);
                String id = channel.channelKey;
                // The channel key falls back to externalId when no channelKey was parsed.
                if (id == null) {
                    id = channel.externalId;
                }
                KotlinPair[] params = new KotlinPair[4];
                params[0] = type;
                params[1] = action;
                params[2] = new KotlinPair<>(channelKey, id);
                String dayKey = pw0.a(0);
                params[3] = new KotlinPair<>(dayKey, day);
                LinkedHashMap map = MapUtils.linkedMapOf(params);
                SwitchAction2 capture = new SwitchAction2(18, result);
                StreamCatalogProvider provider = StreamCatalogProvider.this;
                PortalApiClient.fetchAllPages(api, map, capture, new ArchiveLinkCallback(middle, provider, result), 206);
                // The first day whose request leaves a value in result wins: ready is set false
                // and the remaining days are not queried.
                Object found = result.value;
                if (found != null) {
                    StreamCatalogProvider.this.ready = false;
                    return (String) found;
                }
            }
            return null;
        }
    }

    /**
     * Builds a timeshift URL by substituting start and duration into the live link returned by
     * getTitle.
     */
    public final class TimeshiftLinks implements LinkSource {
        @Override
        public final String resolve(Channel channel, ListItem listItem, int offset) {
            StreamCatalogProvider provider = StreamCatalogProvider.this;
            String url = provider.getTitle(channel);
            if (url != null) {
                // The offset moves the start forward and shortens the duration by the same amount,
                // so start 1000, duration 3600 and offset 600 give 1600 and 3000.
                long start = listItem.getStart() + offset;
                int duration = listItem.getDuration() - offset;
                // The three placeholders are checked in order, and only the first one present is
                // replaced, at every occurrence; ready is then set true. With no placeholder or no
                // live link the result is null.
                if (StringUtils.contains(url, py0.a(0), false)) {
                    provider.ready = true;
                    return kotlin.text.StringsKt.replace(url, py0.a(0), f21.a(0) + start + h71.a(3) + duration, false);
                }
                if (StringUtils.contains(url, m71.a(0), false)) {
                    provider.ready = true;
                    return kotlin.text.StringsKt.replace(url, m71.a(0), f21.a(0) + start + h71.a(3) + duration, false);
                }
                if (StringUtils.contains(url, n41.a(0), false)) {
                    provider.ready = true;
                    return kotlin.text.StringsKt.replace(url, n41.a(0), f21.a(0) + start + h71.a(3) + duration, false);
                }
            }
            return null;
        }
    }

    /**
     * Lists parameter specs keyed by the attribute names this provider reads, including the option
     * keys in buildRequest and the user-agent keys in getUserAgent. Three of the specs are OneOf
     * choices that carry a second supplier.
     */
    public static final class RuleTable {
        public static List getRules() {
            return Arrays.asList(new ParameterSpec(yv0.a(1), new ConfigSupplier(22)),
                    new ParameterSpec(c71.a(2), new DeferredValueTask(29)),
                    new ParameterSpec(wv0.a(3), new DefaultValueSupplier2(22)),
                    new ParameterSpec(ue1.a(0), new ValueProvider4(22), ParameterKind.OneOf, new ValueProvider2(21)),
                    new ParameterSpec(t51.a(1), new DefaultValueSupplier2(23)),
                    new ParameterSpec(ho0.a(2), new ValueFactory2(26)),
                    new ParameterSpec(fv0.a(0), new ActionRunner2(23)),
                    new ParameterSpec(pz0.a(2), new SwitchingSupplier(29)),
                    new ParameterSpec(vp0.a(4), new TaskSupplier(19)),
                    new ParameterSpec(ky0.a(2), new LazyValueSupplier2(25)),
                    new ParameterSpec(kz0.a(4), new DefaultValueSupplier(27)),
                    new ParameterSpec(j61.a(1), new StartupTask(27)),
                    new ParameterSpec(o71.a(4), new SizedFactory(23), ParameterKind.OneOf, new LazyValueSupplier(24)),
                    new ParameterSpec(s81.a(2), new SwitchSupplier(23), ParameterKind.OneOf, new TaskSwitch(29)));
        }
    }
}
