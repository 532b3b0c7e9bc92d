/*
 * Connects to a portal API whose calls carry the account's username and password as query
 * parameters, and turns its answers into channels, movie and series catalogs, episode lists, guide
 * sources and playback URLs. Most entry points call login() first, which caches success in the
 * shared ProviderState, records account details and may move the base address to the server URL
 * the portal reports. When login fails with an auth result that allows fallback, loadChannels can
 * adopt a PlaylistSource as state.delegate, and most later calls forward to it. Each HTTP status
 * reaches apiAnswered, which feeds a per-host backoff and token bucket that getSkipPolicy's queue
 * also uses. onRelease swaps in a fresh ProviderState so the next call logs in again.
 */
package unnamed;

import android.net.Uri;
import android.util.JsonReader;
import android.util.SparseArray;

import appnovatica.stbp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import javax.xml.stream.XMLStreamException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import studio.daldefen.ottnavigator.BaseApplication;

public final class XtreamProvider extends BaseProvider {

    /**
     * Cap on the number of items in a recently added group: buildRecentGroup keeps at most 50, and
     * the RecentShows queue is sized to one more than this.
     */
    private static final int MAX_INITIAL_ITEMS = 50;

    /**
     * Fixed host given to the constructor. getBaseUri prefers it over settings.url, and
     * hasCredentials stops requiring settings.url when it is set.
     */
    public final String host;
    /**
     * The shown constructor sets this to null, so getBaseUri builds the address from the host
     * alone.
     */
    public final Integer port;
    /**
     * Set from bit 4 of the constructor mask; when true, loadChannels may try a PlaylistSource
     * fallback after a failed login.
     */
    public final boolean fromConfig;
    /**
     * Address taken from the login answer's server URL; null until then and again after onRelease,
     * in which case getBaseUri derives the address from host or settings.
     */
    public Uri baseUri;
    /**
     * Time zone reported at login. Archive URLs format program start times in it, and onRelease
     * keeps it.
     */
    public String timeZoneId;
    /**
     * Set to true by the constructor; login rewrites baseUri from the server's answer only while
     * this is true.
     */
    public final boolean secureScheme;
    /**
     * Archive API style detected by getPlaybackUrl ("xui" or "xc"); once set, the probes are not
     * repeated, and onRelease keeps it.
     */
    public String apiFlavor;
    /**
     * Replaced as a whole by onRelease; the new instance keeps only serverCount from the old one.
     */
    public ProviderState state;

    /**
     * Plain holder of account fields with defaults; the int constructor does nothing with its
     * argument, and the no-argument one delegates to it with 0.
     */
    public static final class UserInfo {
        public String name = "";
        public int expiryStatus = 0;
        public String createdAt = null;
        public String maxConnections = null;
        public String activeConnections = null;
        public int authStatus = 0;
        public int epgOffset = 0;
        public boolean isTrial = false;
        public String lastError = null;
        public String serverTime = null;

        public UserInfo() {
            this(0);
        }

        public UserInfo(int flags) {}
    }

    /** SwitchTask2's name for StreamCatalog.AccountInfo (flags: the caller's mask of left-out arguments). */
    public static final class AccountInfo extends StreamCatalog.AccountInfo {
        public AccountInfo(int flags) {}
    }

    /**
     * Collects candidates for the recently added group while handleAction streams items into a
     * ValueStore; addRecentGroup later sorts the queue's contents, since a PriorityQueue does not
     * iterate in order.
     */
    public static final class RecentShows {
        public final PriorityQueue<VodItem> pending = new PriorityQueue<>(MAX_INITIAL_ITEMS + 1, new VodAddedAtComparator(3));
    }

    /**
     * Returns null for an empty list. Otherwise sorts with MultiFieldComparator(0), keeps the
     * first 50 and attaches copies to a new group with specialKind 1 and the localized recently
     * added title. For example, 80 recent movies give a group of 50 copies, while the originals
     * stay in their categories.
     */
    public static VodItem buildRecentGroup(final XtreamProvider provider, final ArrayList<VodItem> list) {
        if (list.isEmpty()) {
            return null;
        }
        final VodItem addedGroup = new VodItem(null, ContentGroup.Group);
        addedGroup.specialKind = 1;
        addedGroup.setTitle(BaseApplication.instance.getString(R.string.category_recently_added));
        // Sorting comes before take, so the 50 kept are the first in comparator order, not the
        // first in list order.
        final Iterable vodItems = (Iterable) CollectionUtils.take((Iterable) CollectionUtils.sortedWith(list, new MultiFieldComparator(0)), MAX_INITIAL_ITEMS);
        for (final Object item : vodItems) {
            final VodItem vodItem = (VodItem) item;
            // copy() places the duplicate under the new group; index is set again by hand so the
            // copy keeps the original's position value.
            final VodItem newFromBase = vodItem.copy(addedGroup);
            newFromBase.index = vodItem.index;
            addedGroup.getChildren().add(newFromBase);
        }
        return addedGroup;
    }

    /**
     * Static helpers for API calls tied to a single channel.
     */
    public static final class ApiHelper {
        /**
         * Builds base + API path with username, password, action and stream_id from
         * channel.channelKey, then appends each extra pair in the given order. For example, action
         * "a" with the pair ("limit", "10") and key 42 ends in "&action=a&stream_id=42&limit=10".
         * Returns null when there is no base address.
         */
        public static String buildApiUrl(final XtreamProvider provider, final Channel channel, final String action, final KotlinPair... params) {
            final Uri baseUrl = provider.getBaseUri();
            if (baseUrl == null) {
                return null;
            }
            final Uri.Builder appendQueryParameter = baseUrl.buildUpon().appendPath(Base64Util.apiPath.getValue()).appendQueryParameter("username", provider.getUsername()).appendQueryParameter("password", provider.getPassword()).appendQueryParameter("action", action).appendQueryParameter("stream_id", String.valueOf(channel.channelKey));
            for (final KotlinPair obj : params) {
                appendQueryParameter.appendQueryParameter((String) obj.first, (String) obj.second);
            }
            return appendQueryParameter.toString();
        }

        /**
         * Opens the URL with this provider's headers and reports the status to apiAnswered. It
         * then reads one top-level JSON object through XtreamEpgListingsReader, which adds the
         * parsed entries to the returned list. Gives null when no reader is opened or when any
         * exception occurs, so a caller cannot tell a network error from a parse error.
         */
        public static ArrayList fetchJsonList(final XtreamProvider provider, final String url, final Channel channel, final long time) {
            try {
                final BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, url, provider.buildHeaders(), null, (KtFunction1) code -> provider.apiAnswered((Integer) code), 12);
                if (reader == null) {
                    return null;
                }
                final ArrayList list = new ArrayList<>();
                try {
                    // The JSON reader is closed before the underlying reader. On failure,
                    // closeWithSuppressed attaches any close error to the original throwable,
                    // which is then rethrown and caught as null below.
                    final JsonReader jsonReader = JsonUtils.newReader(reader);
                    try {
                        JsonUtils.readObject(jsonReader, new XtreamEpgListingsReader(time, channel, jsonReader, list));
                    } catch (Throwable t) {
                        Closeables.closeWithSuppressed(jsonReader, t);
                        throw t;
                    }
                    jsonReader.close();
                } catch (Throwable t) {
                    Closeables.closeWithSuppressed(reader, t);
                    throw t;
                }
                reader.close();
                return list;
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * Mask 63 sets bits 0 and 4, so this constructor gives a provider with no fixed host and
     * fromConfig true.
     */
    public XtreamProvider() {
        this(null, 63);
    }

    // Kotlin default-argument mask: bit 0 drops the host, bit 4 enables the fallback provider.
    public XtreamProvider(final String host, final int n) {
        final String obj = (n & 0x1) != 0x0 ? null : host;
        final boolean b = (n & 0x10) != 0x0;
        // port is always null and secureScheme always true here, whatever the mask.
        this.port = null;
        this.secureScheme = true;
        this.state = new ProviderState();
        this.host = obj;
        this.fromConfig = b;
    }

    /**
     * Maps ExoPlayer's inferred content type of a URL to a tag: 0 (DASH) gives "mpd", 2 (HLS)
     * gives "hls", and anything else or a null input gives null. For example, a URL ending in
     * ".m3u8" gives "hls". Callers store the result as the "sfl" attribute.
     */
    public static String streamTypeOf(final String s) {
        if (s != null) {
            switch (com.google.android.exoplayer2.util.Util.inferContentType(Uri.parse(s))) {
                case 0: {
                    return "mpd";
                }
                case 2: {
                    return "hls";
                }
            }
        }
        return null;
    }

    /**
     * Returns true at once after a successful login. Otherwise it asks the portal, stores the
     * outcome in state.authResult, fills account info, connections and formats, and may move
     * baseUri to the server's own address. A blocked status, a failed request or an unauthorized
     * answer gives false. While supportsSeeking reports a blocking auth result or status, no
     * request is made and false is returned until onRelease clears the state.
     */
    public final boolean login() {
        if (this.state.loggedIn) {
            return true;
        }
        if (!this.supportsSeeking()) {
            final VodApiClient client = new VodApiClient(this);
            final Holder loginHolder = new Holder<>();
            final Holder errorHolder = new Holder<>();
            KotlinPair result;
            // Every path through this labelled block sets result once, as (login info, null) on
            // success or (null, error) otherwise, then leaves the block.
            resolve: {
                try {
                    final Uri baseUri = this.getBaseUri();
                    final String s;
                    // Without a base address there is nothing to call; SortOptions(14, null)
                    // records that as the auth result.
                    if (baseUri == null || (s = baseUri.toString()) == null) {
                        result = new KotlinPair<>(null, new VodApiClient.SortOptions(14, null));
                        break resolve;
                    }
                    final UrlBuilder j = UrlBuilder.UrlFactory.createUrlFlagged(6, s);
                    UrlBuilder.appendPath(j, Base64Util.apiPath.getValue());
                    j.addParam(this.getUsername(), "username");
                    j.addParam(this.getPassword(), "password");
                    final String loginUrl = j.builder.toString();
                    // The failure callback stores the HTTP code as SortOptions(3, code), each
                    // status goes to apiAnswered, and the body is parsed into loginHolder. Holders
                    // are needed because the lambdas cannot assign the method's locals.
                    HttpUtils.fetchWithCallbacks(HttpUtils.instance, loginUrl, this.buildHeaders(), false, (KtFunction2) (code, body) -> { errorHolder.value = new VodApiClient.SortOptions(3, (Integer) code); return UnitObject.instance; }, null, null, (KtFunction1) code -> this.apiAnswered((Integer) code), (KtFunction1) reader -> { loginHolder.value = VodApiClient.LoginInfo.read((java.io.Reader) reader); return UnitObject.instance; }, 52);
                    final Object loginInfo = loginHolder.value;
                    if (loginInfo != null) {
                        if (((VodApiClient.LoginInfo) loginInfo).authorized) {
                            result = new KotlinPair<>(loginInfo, null);
                            break resolve;
                        }
                        // A parsed answer that is not authorized is recorded as code 403 even if
                        // the HTTP status was 200.
                        result = new KotlinPair<>(null, new VodApiClient.SortOptions(11, Integer.valueOf(403)));
                        break resolve;
                    }
                } catch (Exception ex) {
                    // I/O failures are expected here and stay silent.
                    if (!(ex instanceof IOException)) {
                        TaskUtils.logError(ex, null);
                    }
                }
                // Reached when no login info was parsed, after an exception or an empty answer. An
                // error recorded by the failure callback wins over the generic SortOptions(7,
                // null).
                final VodApiClient.SortOptions error = (VodApiClient.SortOptions) errorHolder.value;
                result = new KotlinPair<>(null, error == null ? new VodApiClient.SortOptions(7, null) : error);
            }
            final VodApiClient.LoginInfo loginInfo2 = (VodApiClient.LoginInfo) result.first;
            final VodApiClient.SortOptions authResult = (VodApiClient.SortOptions) result.second;
            // Stored even on success, where it is null, so an earlier error no longer shows in
            // getLoginUrl or supportsSeeking.
            this.state.authResult = authResult;
            if (authResult == null && loginInfo2 != null) {
                final String t2 = Log2.nullIfBlank(loginInfo2.status);
                final String t3 = Log2.nullIfBlank(loginInfo2.expDate);
                // Expiry is kept only when exp_date is a base-10 number other than "0", narrowed
                // to int. For example, "12345" gives 12345, while "0" or "abc" gives null. The
                // status and the message are shown only when the status is not "Active".
                this.state.serverInfo = new BaseProvider.AccountInfo(loginInfo2.accountData, t3 != null && !t3.equals("0") && StringUtils.toLongOrNull(10, t3) != null ? Integer.valueOf(StringUtils.toLongOrNull(10, t3).intValue()) : null, !Objects2.areEqual(t2, "Active") ? t2 : null, !Objects2.areEqual(t2, "Active") ? Log2.nullIfBlank(loginInfo2.message) : null);
                this.state.connections = loginInfo2.maxConnections;
                // A status in the blocked list is kept in apiType, and login returns false.
                // getLoginUrl then shows that status, and supportsSeeking stops further login
                // attempts until onRelease.
                final boolean blocked = ArrayUtils.contains((Object[]) Base64Util.blockedStatuses.getValue(), loginInfo2.status);
                final ProviderState state = this.state;
                if (blocked) {
                    state.apiType = loginInfo2.status;
                    return false;
                }
                state.apiType = null;
                // An empty format list from the portal keeps the current one, which starts as
                // ["m3u8", "ts"].
                if (!((Collection) loginInfo2.allowedFormats).isEmpty()) {
                    this.state.allowedFormats = loginInfo2.allowedFormats;
                }
                final String h = loginInfo2.serverUrl;
                if (this.secureScheme && h != null && !TextUtils2.isBlank(h)) {
                    final String s3 = "";
                    String s4;
                    if (loginInfo2.protocol != null && !TextUtils2.contains(h, "://", false)) {
                        s4 = PaddingUtils.concat(loginInfo2.protocol, "://");
                    }
                    else {
                        s4 = "";
                    }
                    final String t4 = Log2.nullIfBlank(loginInfo2.port);
                    final String t5 = Log2.nullIfBlank(loginInfo2.httpsPort);
                    String format;
                    if (!TextUtils2.contains(h, ":", false)) {
                        if (s4.equals("https://") && t5 != null) {
                            format = ":".concat(t5);
                        }
                        else {
                            format = FormatUtil.concat(":", t4);
                        }
                    }
                    else {
                        format = s3;
                    }
                    this.baseUri = Uri.parse(UrlBuilder.UrlFactory.normalizeUrl(s4 + h + format, false));
                }
                this.timeZoneId = Log2.nullIfBlank(loginInfo2.timezone);
                this.state.loggedIn = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemPrepared(final VodItem vodItem, final Action callback) {
        if (this.state.loggedIn) {
            final Integer streamId = NumberParser.toIntOrNull(10, vodItem.info.id);
            if (streamId != null) {
                final int n = streamId;
                if (this.getBaseUri() != null) {
                    final ChannelSession getSourceHandler = this.getSkipPolicy();
                    if (getSourceHandler != null) {
                        getSourceHandler.enqueue("vod/" + n, new SizedFactory(12), null, new ServerEntry(this, vodItem, n, callback));
                        return;
                    }
                    if (this.state.lastInfoRequest + 200L < System.currentTimeMillis() + TaskUtils.retryDelay) {
                        // The time is recorded before loading, so calls made during a slow request
                        // are throttled too.
                        this.state.lastInfoRequest = System.currentTimeMillis() + TaskUtils.retryDelay;
                        this.loadVodInfo(vodItem, n, callback);
                    }
                }
            }
        }
    }

    @Override
    public final String getItemUrl(final Channel channel) {
        String n = this.settings.attributes.get("stt");
        if (n != null) {
            if (n.equals("auto")) {
                n = null;
            }
            if (n == null) {
                n = PrefKeys.STREAM_TYPE.getString(true);
            }
        }
        else {
            n = PrefKeys.STREAM_TYPE.getString(true);
        }
        String s = "hls";
        if (Objects2.areEqual(n, "hls")) {
            if (!this.state.allowedFormats.contains("m3u8")) {
                s = null;
            }
        }
        else if (Objects2.areEqual(n, "ts") && this.state.allowedFormats.contains("ts")) {
            s = "ts";
        }
        else {
            s = null;
        }
        if (s == null) {
            if (this.state.allowedFormats.contains("ts")) {
                return "ts";
            }
            return null;
        }
        return s;
    }

    @Override
    public final List<Channel> loadChannels() {
        try {
            if (this.login()) {
                final ProviderState state = this.state;
                boolean b;
                // Once state.channels is set, later calls skip the fetch, even when the cached
                // list is empty.
                if (state.channels != null) {
                    b = true;
                }
                else {
                    state.channels = VodApiClient.fetchCategories(new VodApiClient(this), null, 14);
                    final List<VodApiClient.LoginInfo> channels = this.state.channels;
                    b = channels != null && !channels.isEmpty();
                }
                if (b) {
                    // Cleared before each live list read; the stream handler's results decide
                    // whether the archive shows again in hasScore and onEvent.
                    this.state.hasArchive = false;
                    final HashMap streamInfoCache = new HashMap<>();
                    final ArrayList<Channel> list = new ArrayList<>();
                    final HashMap dedupCallTimestamps = new HashMap<>();
                    final HashMap categoryMaxIds = new HashMap<>();
                    final List<VodApiClient.LoginInfo> categories = this.state.channels;
                    if (categories != null) {
                        int n = 0;
                        for (final VodApiClient.LoginInfo next : categories) {
                            // n turns negative only after passing Integer.MAX_VALUE, which stops
                            // the loop with an index overflow error.
                            if (n < 0) {
                                CollectionsHelper.throwIndexOverflow();
                                throw null;
                            }
                            // Maps each category token to the position of its first occurrence.
                            // For example, tokens ["a", "b", "a"] give a→0 and b→1.
                            categoryMaxIds.putIfAbsent(next.token, n);
                            ++n;
                        }
                    }
                    // The handler shares these maps with this method: the category positions are
                    // filled above, while the other two maps start empty for its own use during
                    // parsing.
                    this.fetchLiveStreams(new LiveStreamHandler(this, dedupCallTimestamps, categoryMaxIds, streamInfoCache, list));
                    return list;
                }
            }
            // Reached when login fails or no categories come back. A delegate adopted earlier is
            // reused. A config-created provider instead tries a new PlaylistSource with the same
            // settings and adopts it only if it yields channels, so an empty attempt is retried on
            // the next call.
            final ArrayList<Channel> list2 = new ArrayList<>();
            final ProviderState state2 = this.state;
            final VodApiClient.SortOptions authResult = state2.authResult;
            if (authResult != null && authResult.useFallback) {
                final PlaylistSource delegate = state2.delegate;
                if (delegate != null) {
                    list2.addAll((Collection) delegate.loadChannels());
                    list2.isEmpty();
                    return list2;
                }
                if (this.fromConfig) {
                    final PlaylistSource fallback = new PlaylistSource();
                    fallback.settings = this.settings;
                    list2.addAll((Collection) fallback.loadChannels());
                    if (!list2.isEmpty()) {
                        this.state.delegate = fallback;
                    }
                }
            }
            return list2;
        }
        catch (Exception ex) {
            TaskUtils.logError(ex, null);
            return new ArrayList<>();
        }
    }

    /**
     * Returns the whole VOD tree for a null item, or the episodes of a series item that carries a
     * etag. Once a delegate is adopted, everything goes to it. A failed login gives an empty
     * list.
     */
    @Override
    public final List<VodItem> fetchItems(final VodItem vodItem, final ActivityNavigator.LoadContext i) throws IOException, InterruptedException, XMLStreamException, JSONException, XmlPullParserException {
        // Once a delegate is adopted, it serves every request and no login is tried.
        final PlaylistSource delegate = this.state.delegate;
        if (delegate != null) {
            return delegate.fetchItems(vodItem, i);
        }
        if (!this.login()) {
            return new ArrayList<>();
        }
        if (vodItem == null) {
            // The null item builds a movies root (sortOverride 559, "_bt" root_vod) and then a
            // series root (sortOverride 817, "_bt" root_series), each with category groups and a
            // recently added group.
            final ArrayList<VodItem> list2 = new ArrayList<>();
            final Uri baseUri = this.getBaseUri();
            final ArrayList<VodItem> list4;
            if (baseUri == null) {
                list4 = new ArrayList<>();
            }
            else {
                list4 = new ArrayList<>();
                final VodApiClient vodApiClient = new VodApiClient(this);
                final List<VodApiClient.LoginInfo> f0 = VodApiClient.fetchCategories(vodApiClient, i, 5);
                if (!f0.isEmpty()) {
                    final VodItem vodItem2 = new VodItem(null, ContentGroup.Group);
                    vodItem2.setTitle(ContentGroup.moviesTitle());
                    vodItem2.sortOverride = 559;
                    vodItem2.setAttribute("_bt", "root_vod");
                    list4.add(vodItem2);
                    final HashMap<String, VodItem> hashMap = new HashMap<>();
                    // Only categories with both a title and a token are attached and indexed. With
                    // duplicate tokens the later category wins the map entry, so matching streams
                    // all go to it.
                    for (final VodApiClient.LoginInfo streamInfo : f0) {
                        final VodItem vodItem3 = new VodItem(vodItem2, ContentGroup.Group);
                        final String b = streamInfo.url;
                        if (b == null) {
                            continue;
                        }
                        vodItem3.setTitle(b);
                        final String a = streamInfo.token;
                        if (a == null) {
                            continue;
                        }
                        hashMap.put(a, vodItem3);
                        vodItem2.getChildren().add(vodItem3);
                    }
                    // Items added within this range go into the recently added group.
                    final kotlin.ranges.IntProgression yb = new kotlin.ranges.IntRange((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L) - (int) (Log2.daysToMillis(14) / 1000L), (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L));
                    // Fourteen days is 1,209,600 seconds, so the window runs from now minus that
                    // up to now in epoch seconds. Each item's addedAt is compared in that same
                    // unit.
                    final ArrayList<VodItem> list5 = new ArrayList<>();
                    // Waits one second before the next portal request; an interrupt ends
                    // fetchItems with InterruptedException.
                    Thread.sleep(1000L);
                    final ArrayList list6 = new ArrayList<>();
                    try {
                        // A failed fetch is logged, and whatever streams were collected before the
                        // failure are still placed.
                        vodApiClient.fetchVodStreams(i, (kotlin.jvm.functions.Function1) new ListCollector(ListCollector.APPEND, list6));
                    }
                    catch (Exception ex) {
                        TaskUtils.logError(ex, null);
                    }
                    // Streams whose category is missing or unknown, or whose name is blank, are
                    // dropped. An error while building one item is logged, and only that item is
                    // skipped.
                    for (final Object next : list6) {
                        final VodApiClient.StreamInfo vodInfo = (VodApiClient.StreamInfo) next;
                        try {
                            final String e = vodInfo.categoryId;
                            if (e == null) {
                                continue;
                            }
                            final VodItem vodItem4 = hashMap.get(e);
                            if (vodItem4 == null) {
                                continue;
                            }
                            final String t = Log2.nullIfBlank(vodInfo.name);
                            if (t == null) {
                                continue;
                            }
                            final VodItem buildMovieShow = this.buildMovieShow(vodItem4, vodInfo, t, baseUri);
                            vodItem4.getChildren().add(buildMovieShow);
                            final int addedAt = buildMovieShow.info.addedAt;
                            if (yb.getFirst() <= addedAt && addedAt <= yb.getLast()) {
                                list5.add(buildMovieShow);
                            }
                        }
                        catch (Exception ex) {
                            TaskUtils.logError(ex, null);
                        }
                    }
                    // Appended last to the movies root; its parent is set here because the group
                    // was built without one.
                    final VodItem recentGroup = buildRecentGroup(this, list5);
                    if (recentGroup != null) {
                        vodItem2.getChildren().add(recentGroup);
                        recentGroup.parent = vodItem2;
                    }
                }
                else {
                    // With no movie categories, the movies root is left out and only a log line
                    // marks it.
                    i.log.append(this.settings.name + ": no categories");
                }
            }
            list2.addAll(list4);
            Thread.sleep(1000L);
            final ArrayList<VodItem> list8 = new ArrayList<>();
            final List<VodApiClient.LoginInfo> fetchCategories = VodApiClient.fetchCategories(new VodApiClient(this), i, 3);
            Thread.sleep(1000L);
            final VodApiClient vodApiClient2 = new VodApiClient(this);
            final ArrayList list9 = new ArrayList<>();
            try {
                vodApiClient2.fetchSeries(i, (kotlin.jvm.functions.Function1) new ListCollector(ListCollector.APPEND, list9));
            }
            catch (Exception ex2) {
                TaskUtils.logError(ex2, null);
            }
            // The series root is built only when at least one series came back; an empty series
            // list logs "no categories" even if series categories exist.
            if (!list9.isEmpty()) {
                final VodItem vodItem5 = new VodItem(null, ContentGroup.Group);
                vodItem5.setTitle(ContentGroup.seriesTitle());
                vodItem5.sortOverride = 817;
                vodItem5.setAttribute("_bt", "root_series");
                list8.add(vodItem5);
                final HashMap<String, VodItem> hashMap2 = new HashMap<>();
                for (final VodApiClient.LoginInfo streamInfo2 : fetchCategories) {
                    final VodItem vodItem6 = new VodItem(vodItem5, ContentGroup.Group);
                    // Series category titles go through nullIfBlank, so blank titles are skipped
                    // here as well as null ones.
                    final String t2 = Log2.nullIfBlank(streamInfo2.url);
                    if (t2 == null) {
                        continue;
                    }
                    vodItem6.setTitle(t2);
                    final String a2 = streamInfo2.token;
                    if (a2 == null) {
                        continue;
                    }
                    hashMap2.put(a2, vodItem6);
                    vodItem5.getChildren().add(vodItem6);
                }
                final kotlin.ranges.IntProgression recentRange = new kotlin.ranges.IntRange((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L) - (int) (Log2.daysToMillis(14) / 1000L), (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L));
                final ArrayList<VodItem> list10 = new ArrayList<>();
                for (final Object next : list9) {
                    final VodApiClient.SeriesInfo seriesInfo = (VodApiClient.SeriesInfo) next;
                    final String k = seriesInfo.categoryId;
                    if (k == null) {
                        continue;
                    }
                    VodItem vodItem7;
                    // A series with an unknown category goes directly under the series root, while
                    // one with no category id is dropped.
                    if ((vodItem7 = hashMap2.get(k)) == null) {
                        vodItem7 = vodItem5;
                    }
                    final VodItem series = buildSeriesShow(vodItem7, seriesInfo);
                    if (series == null) {
                        continue;
                    }
                    vodItem7.getChildren().add(series);
                    final int addedAt = series.info.addedAt;
                    if (recentRange.getFirst() <= addedAt && addedAt <= recentRange.getLast()) {
                        list10.add(series);
                    }
                }
                final VodItem recentGroup2 = buildRecentGroup(this, list10);
                if (recentGroup2 != null) {
                    vodItem5.getChildren().add(recentGroup2);
                    recentGroup2.parent = vodItem5;
                }
            }
            else {
                i.log.append(this.settings.name + ": no categories");
            }
            list2.addAll(list8);
            return list2;
        }
        final String p = vodItem.etag;
        if (p != null) {
            // etag holds the series id set by buildSeriesShow(). A non-numeric value throws
            // NumberFormatException.
            final int int1 = Integer.parseInt(p);
            final Uri baseUri2 = this.getBaseUri();
            if (baseUri2 == null) {
                return new ArrayList<>();
            }
            final ArrayList<VodItem> list11 = new ArrayList<>();
            // Fetches the series info with series_id; the answer must be one JSON object, and a
            // malformed one throws JSONException to the caller.
            final String l = HttpUtils.fetchBuffered(HttpUtils.instance, baseUri2.buildUpon().appendPath(Base64Util.apiPath.getValue()).appendQueryParameter("username", this.getUsername()).appendQueryParameter("password", this.getPassword()).appendQueryParameter("action", Base64Util.seriesInfoAction.getValue()).appendQueryParameter("series_id", String.valueOf(int1)).toString(), null, this.buildHeaders(), new ApiAnsweredRef(1, this, XtreamProvider.class, "apiAnswered", "apiAnswered$tv(I)V", 0), 2);
            final JSONObject jsonObject = new JSONObject(l);
            final JSONArray optJSONArray = jsonObject.optJSONArray("seasons");
            final JSONObject optJSONObject = jsonObject.optJSONObject("info");
            // Without an "info" object, the item falls through to the empty result.
            if (optJSONObject != null) {
                final JSONArray optJSONArray2 = jsonObject.optJSONArray("episodes");
                final JSONObject optJSONObject2 = jsonObject.optJSONObject("episodes");
                // Episodes come either as an array of arrays, where each episode gives its own
                // season or falls back to 0, or as an object keyed by season number. For example,
                // {"2": [...]} gives season 2 to episodes with no "season" field, and a
                // non-numeric key gives 0.
                if (optJSONArray2 != null) {
                    final int length = optJSONArray2.length();
                    for (int j = 0; j < length; ++j) {
                        this.parseEpisodes(optJSONArray2.getJSONArray(j), baseUri2, optJSONObject, 0, optJSONObject.optString("cover"), list11, optJSONArray);
                    }
                }
                else if (optJSONObject2 != null) {
                    final Iterator<String> keys = optJSONObject2.keys();
                    while (keys.hasNext()) {
                        final String s2 = keys.next();
                        this.parseEpisodes(optJSONObject2.getJSONArray(s2), baseUri2, optJSONObject, NumberParser.parseInt(0, s2), optJSONObject.optString("cover"), list11, optJSONArray);
                    }
                }
                // Groups episodes by season. A SparseArray walks its keys in ascending order, so
                // seasons come out sorted. With two or more seasons, season 0 episodes stay at top
                // level and each other season becomes a "Season N" group. For example, seasons {0,
                // 1, 2} give [season 0 episodes..., Season 1, Season 2]. A single season returns
                // the flat list.
                if (!list11.isEmpty()) {
                    final SparseArray<ArrayList<VodItem>> sparseArray = new SparseArray<>();
                    for (final VodItem vodItem8 : list11) {
                        ArrayList<VodItem> value = sparseArray.get(vodItem8.info.seasonNumber);
                        if (value == null) {
                            value = new ArrayList<>();
                            sparseArray.put(vodItem8.info.seasonNumber, value);
                        }
                        value.add(vodItem8);
                    }
                    if (sparseArray.size() >= 2) {
                        final ArrayList<VodItem> list12 = new ArrayList<>();
                        final int size = sparseArray.size();
                        for (int k2 = 0; k2 < size; ++k2) {
                            final int key = sparseArray.keyAt(k2);
                            final ArrayList<VodItem> obj2 = sparseArray.get(key);
                            if (key == 0) {
                                list12.addAll(obj2);
                            }
                            else {
                                final VodItem vodItem9 = new VodItem(null, ContentGroup.Group);
                                vodItem9.setTitle(BaseApplication.instance.getString(R.string.player_episode_details_season) + " " + key);
                                vodItem9.sortOverride = 817;
                                vodItem9.getChildren().addAll(obj2);
                                for (final VodItem episode : obj2) {
                                    // Episodes are moved under the season group, which itself has
                                    // no parent.
                                    episode.parent = vodItem9;
                                }
                                list12.add(vodItem9);
                            }
                        }
                        return list12;
                    }
                }
                return list11;
            }
        }
        // Also reached for an item without a etag.
        return EmptyResult.LIST;
    }

    /**
     * Sorts the queued items with ListComparator(3), since a PriorityQueue's iteration order is
     * not sorted. If any remain, adds a recently added group under the sink group s and then each
     * item under the id the sink returns. An empty queue adds no group.
     */
    public static void addRecentGroup(final ValueStore sink, final String s, final RecentShows recentShows) {
        final List sorted = CollectionUtils.sortedWith(recentShows.pending, new ListComparator(3));
        if (!sorted.isEmpty()) {
            final VodItem vodItem = new VodItem(null, ContentGroup.Group);
            vodItem.specialKind = 1;
            vodItem.setTitle(BaseApplication.instance.getString(R.string.category_recently_added));
            final String g = sink.addGroup(vodItem, s);
            for (final Object item : sorted) {
                sink.addItem((VodItem) item, g);
            }
        }
    }

    @Override
    public final String getLoginUrl() {
        final ProviderState state = this.state;
        final String apiType = state.apiType;
        if (apiType != null) {
            return apiType;
        }
        final VodApiClient.SortOptions authResult = state.authResult;
        if (authResult != null) {
            final Integer c = authResult.errorCode;
            if (c != null) {
                return BaseApplication.instance.getString(R.string.error_occurred) + ": " + c;
            }
            if (authResult.invalidDomain) {
                return BaseApplication.instance.getString(R.string.invalid_domain);
            }
        }
        return null;
    }

    @Override
    public final boolean hasScore() {
        final ProviderState state = this.state;
        final PlaylistSource delegate = state.delegate;
        if (delegate != null) {
            return delegate.hasScore();
        }
        return state.hasArchive;
    }

    @Override
    public final double getScore() {
        // Returns serverCount from the state. buildCategoryItems() divides it by 24 to get days.
        final ProviderState state = this.state;
        final PlaylistSource delegate = state.delegate;
        if (delegate != null) {
            return delegate.getScore();
        }
        return state.serverCount;
    }

    @Override
    public final void onEvent(final OptionSheet uv, final ItemEditor sn, final String s) {
        if (Objects2.areEqual(s, "generic")) {
            String e = this.settings.attributes.get("stt");
            if (e == null) {
                e = "auto";
            }
            final Map o = MapUtils.mapOf(new KotlinPair<>("auto", BaseApplication.instance.getString(R.string.choose_auto)), new KotlinPair<>("hls", "HLS"), new KotlinPair<>("ts", "MPEG-TS"));
            OptionSheet.addOption$default(uv, BaseApplication.instance.getString(R.string.cfg_stream_tech), (CharSequence) o.get(e), null, false, false, new IconRes(15), null, null, null, null, null, false, null, null, false, null, null, null, new ConfigTask2(o, e, sn, this), 524252);
            return;
        }
        if (Objects2.areEqual(s, "archive")) {
            if (this.state.hasArchive) {
                ItemEditor.showPicker(sn, uv, "API (try changing if not working)", "pp:arproto", MapUtils.mapOf(new KotlinPair<>("auto", BaseApplication.instance.getString(R.string.auto_detected)), new KotlinPair<>("xc", "Standard"), new KotlinPair<>("xui", "XUI")), null, 3191, 176);
            }
            if (this.state.hasArchive && Objects2.areEqual(this.getItemUrl(null), "ts")) {
                final Map singletonMap = Collections.singletonMap("0", BaseApplication.instance.getString(R.string.auto_detected));
                final kotlin.ranges.IntProgression yb = new kotlin.ranges.IntRange(1, 12);
                // Builds 12 entries "1".."12" labelled "<n> hours", then adds "0" as
                // auto-detected.
                final ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(yb, 10));
                final Iterator iterator = yb.iterator();
                while (iterator.hasNext()) {
                    final int nextInt = ((kotlin.collections.IntIterator) iterator).nextInt();
                    final String key = String.valueOf(nextInt);
                    ReportTypeHelper.addPair(key, TextConcat.join(nextInt, " ", BaseApplication.instance.getString(R.string.hours)), list);
                }
                ItemEditor.showPicker(sn, uv, "stream duration", "pp:dur", MapUtils.plus(list, singletonMap), new IconRes(66), null, 208);
            }
        }
    }

    @Override
    public final boolean supportsSeeking() {
        final VodApiClient.SortOptions authResult = this.state.authResult;
        if (authResult != null) {
            if (authResult.invalidDomain) {
                return true;
            }
            if (CollectionUtils.contains((Iterable) ErrorCodes.FATAL_CODES, authResult.errorCode)) {
                return true;
            }
        }
        return this.state.apiType != null;
    }

    @Override
    public final List<StreamInfo> buildCategoryItems(final SessionState d) {
        final PlaylistSource delegate = this.state.delegate;
        if (delegate != null) {
            return delegate.buildCategoryItems(d);
        }
        final Uri baseUri = this.getBaseUri();
        if (baseUri == null) {
            return EmptyResult.LIST;
        }
        int n3;
        if (!PrefKeys.LOAD_PAST_EPG.getBoolean(true)) {
            n3 = 0;
        }
        else {
            // The cast applies before dividing, so 50 archive hours give 2 days. A positive
            // PAST_EPG_DAYS caps that, and the result is negated only to be made absolute again
            // below.
            final int n2 = (int) this.getScore() / 24;
            final int n4 = (int) PrefKeys.PAST_EPG_DAYS.getNumber(true);
            n3 = (n4 > 0 ? Math.min(n2, n4) : n2) * -1;
        }
        // prev_days is capped at 2 for settings that SessionState.isExcluded marks and at 7
        // otherwise. For example, 168 archive hours and no day preference give 7 days, or 2 when
        // excluded.
        final String string = baseUri.buildUpon().appendPath(Base64Util.xmltvPath.getValue()).appendQueryParameter("username", this.getUsername()).appendQueryParameter("password", this.getPassword()).appendQueryParameter("prev_days", String.valueOf(SessionState.isExcluded(this.settings) ? Math.min(2, Math.abs(n3)) : Math.min(7, Math.abs(n3)))).appendQueryParameter("next_days", "2").toString();
        final String string2 = baseUri.buildUpon().appendPath(Base64Util.xmltvPath.getValue()).appendQueryParameter("username", this.getUsername()).appendQueryParameter("password", this.getPassword()).toString();
        final List singletonList = Collections.singletonList(this.settings.id);
        final SparseArray<List> sparseArray = new SparseArray<>();
        sparseArray.put(2, Collections.singletonList(string2));
        return Collections.singletonList(new StreamInfo(2, string, singletonList, false, sparseArray, null, 152));
    }

    @Override
    public final int getConcurrency() {
        return this.state.connections;
    }

    /**
     * Derived on each call and not cached. The order is the login-reported address, then host plus
     * port, then host, then settings.url, each normalized, and null when none is known.
     */
    public final Uri getBaseUri() {
        final Uri baseUri = this.baseUri;
        if (baseUri == null) {
            final String host = this.host;
            if (host != null) {
                final Integer port = this.port;
                if (port != null) {
                    return Uri.parse(UrlBuilder.UrlFactory.normalizeUrl(host + ":" + port, false));
                }
            }
            if (host != null) {
                return Uri.parse(UrlBuilder.UrlFactory.normalizeUrl(host, false));
            }
            if (this.settings.url != null) {
                final String e = this.settings.url;
                return Uri.parse(UrlBuilder.UrlFactory.normalizeUrl(e == null ? "" : e, false));
            }
            return null;
        }
        else {
            return baseUri;
        }
    }

    @Override
    public final boolean handleAction(final ValueStore mo, final ActivityNavigator.LoadContext i) throws IOException, InterruptedException, XMLStreamException, XmlPullParserException {
        final PlaylistSource delegate = this.state.delegate;
        if (delegate != null) {
            return delegate.handleAction(mo, i);
        }
        if (!this.login()) {
            return true;
        }
        final Uri baseUri = this.getBaseUri();
        if (baseUri != null) {
            final VodApiClient vodApiClient = new VodApiClient(this);
            final List<VodApiClient.LoginInfo> fetchCategories = VodApiClient.fetchCategories(vodApiClient, i, 5);
            if (fetchCategories.isEmpty()) {
                i.log.append(this.settings.name + ": no categories");
            }
            else {
                final VodItem vodItem = new VodItem(null, ContentGroup.Group);
                vodItem.setTitle(ContentGroup.moviesTitle());
                vodItem.sortOverride = 559;
                vodItem.setAttribute("_bt", "root_vod");
                // The movies root id becomes the parent of every category group and of the
                // recently added group added after the streams.
                final String g = mo.addGroup(vodItem, null);
                final HashMap<String, String> hashMap = new HashMap<>();
                for (final VodApiClient.LoginInfo streamInfo : fetchCategories) {
                    final VodItem vodItem2 = new VodItem(null, ContentGroup.Group);
                    final String b = streamInfo.url;
                    if (b == null) {
                        continue;
                    }
                    vodItem2.setTitle(b);
                    final String a = streamInfo.token;
                    if (a == null) {
                        continue;
                    }
                    hashMap.put(a, mo.addGroup(vodItem2, g));
                }
                final kotlin.ranges.IntRange yb = new kotlin.ranges.IntRange((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L) - (int) (Log2.daysToMillis(14) / 1000L), (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L));
                final RecentShows recentShows = new RecentShows();
                Thread.sleep(1000L);
                // MovieGroupHandler places each stream under its category's group id and offers it
                // to recentShows when its addedAt falls in the window.
                vodApiClient.fetchVodStreams(i, new MovieGroupHandler(hashMap, this, baseUri, mo, yb, recentShows));
                addRecentGroup(mo, g, recentShows);
            }
        }
        Thread.sleep(1000L);
        final VodApiClient vodApiClient2 = new VodApiClient(this);
        final List<VodApiClient.LoginInfo> fetchCategories2 = VodApiClient.fetchCategories(vodApiClient2, i, 3);
        Thread.sleep(1000L);
        // SeriesGroupHandler fills this with the group id that becomes the recently added series
        // group's parent; when it stays null, "no categories" is logged instead.
        final Holder<String> iw = new Holder<>();
        final HashMap hashMap2 = new HashMap<>();
        final AttrValueRange recentRange = new AttrValueRange((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L) - (int) (Log2.daysToMillis(14) / 1000L), (int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L), 1);
        final RecentShows recentShows2 = new RecentShows();
        vodApiClient2.fetchSeries(i, new SeriesGroupHandler(this, mo, recentRange, recentShows2, iw, fetchCategories2, hashMap2));
        final String s = iw.value;
        if (s != null) {
            addRecentGroup(mo, s, recentShows2);
            return true;
        }
        i.log.append(this.settings.name + ": no categories");
        return true;
    }

    /**
     * Builds the streaming-script archive URL. Its start is the program start plus n seconds,
     * formatted in timeZoneId. Its duration is in minutes: the item's duration, or for a finished
     * program in "ts" format with a positive pp:dur, the smaller of the minutes since start and
     * that many hours.
     */
    public final String buildStreamUrl(final int n, final Channel channel, final ListItem mediaSource, final Uri uri) {
        // Lazy, so the stream duration option is read only when the earlier conditions already
        // hold.
        // The stream duration option (hours, "0" auto) that the archive settings store under pp:dur.
        final LazyValue mo = new LazyValue<>(() -> { final Integer hours = NumberParser.toIntOrNull(10, this.settings.attributes.get("pp:dur")); return hours != null ? hours : 0; });
        // n is in seconds and is multiplied as an int before being added to the long start time,
        // so very large offsets would overflow.
        final Uri.Builder appendQueryParameter = uri.buildUpon().appendPath("streaming").appendPath(Base64Util.timeshiftScript.getValue()).appendQueryParameter("username", this.getUsername()).appendQueryParameter("password", this.getPassword()).appendQueryParameter("stream", channel.channelKey).appendQueryParameter("start", DateFormats.formatWithZone(mediaSource.program.startTime + n * 1000, this.timeZoneId));
        final long end = mediaSource.program.endTime;
        int n2;
        // For example, with pp:dur 3 and a finished program that started 300 minutes ago, the
        // duration is min(300, 180) = 180.
        if (end < System.currentTimeMillis() + TaskUtils.retryDelay && Objects2.areEqual(this.getItemUrl(channel), "ts") && ((Number) mo.getValue()).intValue() > 0) {
            n2 = Math.min((int) ((System.currentTimeMillis() + TaskUtils.retryDelay - mediaSource.program.startTime) / 60000L), (int) (Log2.hoursToMillis(Integer.valueOf(((Number) mo.getValue()).intValue())) / 60000L));
        }
        else {
            // getDuration() is in seconds; the value becomes milliseconds and then whole minutes,
            // so 5430 seconds give 90.
            n2 = (int) ((long) (Integer.valueOf(mediaSource.getDuration()).doubleValue() * 1000.0) / 60000L);
        }
        return appendQueryParameter.appendQueryParameter("duration", String.valueOf(n2)).toString();
    }

    public final String buildTimeshiftUrl(final int n, final Channel channel, final ListItem mediaSource, final Uri uri) {
        // Path form of the archive URL: timeshift/user/password/<minutes>/<start>/<key>.<ext>. The
        // minutes are the duration in seconds divided by 60, so 3600 gives "60".
        return uri.buildUpon().appendPath("timeshift").appendPath(this.getUsername()).appendPath(this.getPassword()).appendPath(String.valueOf(mediaSource.getDuration() / 60)).appendPath(DateFormats.formatWithZone(mediaSource.program.startTime + n * 1000, this.timeZoneId)).appendPath(channel.channelKey + "." + this.getFileExtension(channel)).toString();
    }

    @Override
    public final String getPlaybackUrl(final Channel channel, final ListItem mediaSource, final int n) {
        final PlaylistSource delegate = this.state.delegate;
        if (delegate != null) {
            final String playbackUrl = delegate.getPlaybackUrl(channel, mediaSource, n);
            if (playbackUrl != null && TextUtils2.contains(playbackUrl, "://", false)) {
                return playbackUrl;
            }
        }
        final Uri baseUri = this.getBaseUri();
        if (baseUri == null) {
            return "";
        }
        String e = this.settings.attributes.get("pp:arproto");
        if (e == null || e.equals("auto")) {
            e = null;
        }
        if (e == null && this.apiFlavor == null) {
            // Probe the timeshift endpoint first; a media content type means an XUI panel.
            final String timeshiftUrl = this.buildTimeshiftUrl(n, channel, mediaSource, baseUri);
            final SerializablePair b = HttpUtils.instance.fetchHeaders(timeshiftUrl, null);
            final int intValue = ((Number) b.a).intValue();
            final Map map = (Map) b.b;
            if (intValue == 200) {
                // A 200 answer whose content type has "video/", or failing that "application/",
                // marks the "xui" style.
                boolean video = false;
                final List list = (List) map.get("content-type");
                if (list != null) {
                    for (final Object type : list) {
                        if (TextUtils2.contains((String) type, "video/", false)) {
                            video = true;
                            break;
                        }
                    }
                }
                if (video) {
                    this.apiFlavor = "xui";
                }
                else {
                    final List list2 = (List) map.get("content-type");
                    if (list2 != null) {
                        for (final Object type : list2) {
                            if (TextUtils2.contains((String) type, "application/", false)) {
                                this.apiFlavor = "xui";
                                break;
                            }
                        }
                    }
                }
            }
            // When the path form fails, a 200 from the streaming-script URL marks "xc". If both
            // probes fail, apiFlavor stays null, so the probes run again on the next call.
            if (this.apiFlavor == null) {
                final SerializablePair b6 = HttpUtils.instance.fetchHeaders(this.buildStreamUrl(n, channel, mediaSource, baseUri), null);
                if (((Number) b6.a).intValue() == 200) {
                    this.apiFlavor = "xc";
                }
            }
        }
        if (e == null) {
            e = this.apiFlavor;
        }
        if (Objects2.areEqual(e, "xui")) {
            return this.buildTimeshiftUrl(n, channel, mediaSource, baseUri);
        }
        if (Objects2.areEqual(e, "xc")) {
            return this.buildStreamUrl(n, channel, mediaSource, baseUri);
        }
        // An unknown or undetected style falls back to the streaming-script URL.
        return this.buildStreamUrl(n, channel, mediaSource, baseUri);
    }

    @Override
    public final boolean requiresAuth() {
        return Objects2.areEqual(this.getItemUrl(null), "ts");
    }

    @Override
    public final boolean hasCredentials() {
        if (this.host != null) {
            return this.settings.login != null && this.settings.pass != null;
        }
        return this.settings.login != null && this.settings.pass != null && this.settings.url != null;
    }

    public final String getUsername() {
        return this.settings.login;
    }

    public final String getPassword() {
        return this.settings.pass;
    }

    @Override
    public final BaseProvider.AccountInfo getAccountInfo() {
        final BaseProvider.AccountInfo serverInfo = this.state.serverInfo;
        if (serverInfo == null) {
            return super.getAccountInfo();
        }
        return serverInfo;
    }

    @Override
    public final void onRelease() {
        // Drops all login state and the login address, so the next call logs in again. timeZoneId,
        // apiFlavor and the stream list's archive hours (ProviderState.serverCount) are kept.
        this.state = new ProviderState();
        this.baseUri = null;
    }

    @Override
    public final String getTitle(final Channel channel) {
        final PlaylistSource delegate = this.state.delegate;
        if (delegate != null) {
            final String title = delegate.getTitle(channel);
            if (title != null && TextUtils2.contains(title, "://", false)) {
                return title;
            }
        }
        final Uri baseUri = this.getBaseUri();
        if (baseUri == null) {
            return null;
        }
        return baseUri.buildUpon().appendPath("live").appendPath(this.getUsername()).appendPath(this.getPassword()).appendPath(channel.channelKey + "." + this.getFileExtension(channel)).toString();
    }

    @Override
    public final ChannelSession getSkipPolicy() {
        if (this.state.delegate == null) {
            final Uri baseUri = this.getBaseUri();
            if (baseUri != null) {
                final String host = baseUri.getHost();
                if (host != null) {
                    return HttpRetryPolicy.hosts.getOrPut(host.toLowerCase(Locale.ROOT), new PrefixedSupplier(host, 1)).handler;
                }
            }
        }
        return null;
    }

    @Override
    public final void applyFilters(final List list, final SessionState d, final EpgCallback co) {
        try {
            if (this.state.delegate == null) {
                final ArrayList chunks = CollectionUtils.chunked((Iterable) list, 100);
                for (final Object chunk : chunks) {
                    final Iterable iterable = (Iterable) chunk;
                    // The map is sized for the chunk, and never below 16.
                    int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(iterable, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    final LinkedHashMap hashMap = new LinkedHashMap<>(capacity);
                    for (final Object channel : iterable) {
                        hashMap.put(String.valueOf(((Channel) channel).channelKey), channel);
                    }
                    final XtreamProvider instance = this;
                    final Uri baseUri = instance.getBaseUri();
                    String string;
                    if (baseUri == null) {
                        string = null;
                    }
                    else {
                        // The chunk's channels are joined into one query value by
                        // CollectionUtils.joinToString, using SettingsFunction(29) as the
                        // transform.
                        string = baseUri.buildUpon().appendPath(Base64Util.apiPath.getValue()).appendQueryParameter(s81.a(4), instance.getUsername()).appendQueryParameter(gz0.a(0), instance.getPassword()).appendQueryParameter(s61.a(4), Base64Util.epgAction.getValue()).appendQueryParameter(pt0.a(4), CollectionUtils.joinToString(iterable, gv0.a(2), null, null, new SettingsFunction(29), 30)).toString();
                    }
                    boolean b = true;
                    if (string != null) {
                        kotlin.jvm.internal.InlineMarker.mark(1);
                        final BooleanRef ok = new BooleanRef();
                        ok.value = true;
                        // A reader that fails to open leaves ok true, so the next chunk is still
                        // tried.
                        final BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, string, instance.buildHeaders(), null, new ApiAnsweredRef(1, instance, XtreamProvider.class, s81.a(0), vp0.a(0), 0), 12);
                        if (reader != null) {
                            try {
                                final JsonReader jsonReader = JsonUtils.newReader(reader);
                                try {
                                    JsonUtils.readObject(jsonReader, new EpgChannelReader(1, hashMap, jsonReader, ok, co));
                                }
                                catch (Throwable t) {
                                    Closeables.closeWithSuppressed(jsonReader, t);
                                    throw t;
                                }
                                jsonReader.close();
                            }
                            catch (Throwable t) {
                                Closeables.closeWithSuppressed(reader, t);
                                throw t;
                            }
                            reader.close();
                        }
                        b = ok.value;
                    }
                    if (!b) {
                        kotlin.jvm.internal.InlineMarker.mark(1);
                        return;
                    }
                }
            }
        }
        catch (final Throwable t) {
            // Checked exceptions leave this method unchanged, without a wrapper.
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the live format, then the first allowed format, then "ts", and maps "hls" to the file
     * extension "m3u8". For example, with no usable format and allowed ["m3u8", "ts"], the result
     * is "m3u8".
     */
    public final String getFileExtension(final Channel channel) {
        String s = this.getItemUrl(channel);
        if (s == null) {
            s = CollectionUtils.firstOrNull(this.state.allowedFormats);
            if (s == null) {
                s = "ts";
            }
        }
        if (s.equals("hls")) {
            return "m3u8";
        }
        return s;
    }

    /**
     * Builds a movie Show under its category group. subtitle holds the playback URL
     * movie/user/password/<id>.<ext>, with "mp4" when the container extension is missing; for
     * example, stream 7 gives ".../7.mp4". "n/A" or blank text fields become null. addedAt is
     * copied as given, and it decides membership in the recently added group.
     */
    public final VodItem buildMovieShow(final VodItem vodItem, final VodApiClient.StreamInfo vodInfo, final String s2, final Uri uri) {
        final VodItem carousel = new VodItem(vodItem, ContentGroup.Show);
        carousel.info.title = s2;
        carousel.index = vodInfo.index;
        carousel.info.posterUrl = vodInfo.streamIcon;
        carousel.info.id = vodInfo.streamId == null ? null : String.valueOf(vodInfo.streamId);
        final String f = vodInfo.containerExtension;
        final String extension = f == null ? "mp4" : f;
        carousel.subtitle = uri.buildUpon().appendPath("movie").appendPath(this.getUsername()).appendPath(this.getPassword()).appendPath(vodInfo.streamId + "." + extension).toString();
        carousel.info.summary = cleanText(vodInfo.plot);
        carousel.info.actors = parseSentences(vodInfo.cast);
        carousel.info.directors = parseSentences(vodInfo.director);
        carousel.info.categories = splitValues(vodInfo.genre);
        final ProgramEntry c1 = carousel.info;
        c1.addedAt = vodInfo.added;
        // A positive year field wins; zero, a negative or a missing year falls back to parsing the
        // release date.
        Integer n = vodInfo.year;
        int f2;
        if (n != null) {
            if (n.intValue() <= 0) {
                n = null;
            }
            if (n != null) {
                f2 = n;
            }
            else {
                f2 = parseYear(vodInfo.releaseDate);
            }
        }
        else {
            f2 = parseYear(vodInfo.releaseDate);
        }
        c1.year = f2;
        final String o = vodInfo.youtubeTrailer;
        if (o != null) {
            carousel.setAttribute("trl", o);
        }
        final Number h = vodInfo.rating;
        if (h != null) {
            final double doubleValue = h.doubleValue();
            carousel.info.rating = doubleValue;
        }
        final String q = vodInfo.infoLine;
        if (q != null) {
            carousel.info.infoLine = q;
        }
        final String s3 = streamTypeOf(vodInfo.directSource);
        if (s3 != null) {
            carousel.setAttribute("sfl", s3);
        }
        return carousel;
    }

    public static VodItem buildSeriesShow(final VodItem vodItem, final VodApiClient.SeriesInfo seriesInfo) {
        // Returns null for a blank name. etag holds the series id that fetchItems() later
        // parses to load the episodes.
        final VodItem carousel = new VodItem(vodItem, ContentGroup.DeferredGroup);
        carousel.etag = String.valueOf(seriesInfo.seriesId);
        final ProgramEntry c = carousel.info;
        final String t = Log2.nullIfBlank(seriesInfo.name);
        if (t == null) {
            return null;
        }
        c.title = t;
        final ProgramEntry c1 = carousel.info;
        c1.posterUrl = seriesInfo.cover;
        c1.summary = cleanText(seriesInfo.plot);
        carousel.info.actors = parseSentences(seriesInfo.cast);
        carousel.info.directors = parseSentences(seriesInfo.director);
        carousel.info.categories = splitValues(seriesInfo.genre);
        final ProgramEntry c2 = carousel.info;
        Integer i = seriesInfo.year;
        int f;
        if (i != null) {
            if (i.intValue() <= 0) {
                i = null;
            }
            if (i != null) {
                f = i;
            }
            else {
                f = parseYear(seriesInfo.releaseDate);
            }
        }
        else {
            f = parseYear(seriesInfo.releaseDate);
        }
        c2.year = f;
        // The first backdrop becomes the "bdi" attribute; an empty list sets nothing.
        ArrayList m = seriesInfo.backdrops;
        if (m != null) {
            if (m.isEmpty()) {
                m = null;
            }
            if (m != null) {
                carousel.setAttribute("bdi", (String) CollectionUtils.first(m));
            }
        }
        final String n2 = seriesInfo.trailer;
        if (n2 != null) {
            carousel.setAttribute("trl", n2);
        }
        final Number l = seriesInfo.rating;
        if (l != null) {
            final double doubleValue = l.doubleValue();
            carousel.info.rating = doubleValue;
        }
        final String o2 = seriesInfo.infoLine;
        if (o2 != null) {
            carousel.info.infoLine = o2;
        }
        // lastModified becomes addedAt, so it decides the series' place in the recently added
        // window; text that cannot be parsed gives 0.
        final String j = seriesInfo.lastModified;
        if (j != null) {
            carousel.info.addedAt = Log2.parseIntOr(0, j);
        }
        return carousel;
    }

    /**
     * Builds one Show for each episode in jsonArray, with subtitle series/user/password/<id>.<ext>
     * and "mkv" as the default extension. jsonObject is the series "info" object and supplies the
     * title and fallbacks, while jsonArray2 holds season metadata matched by season_number.
     * Episodes with neither a series name nor an episode info name are skipped. The poster,
     * summary and year each use the episode's info first, then the season, then the series.
     */
    public final void parseEpisodes(final JSONArray jsonArray, final Uri uri, final JSONObject jsonObject, final int season, final String s, final ArrayList<VodItem> list, final JSONArray jsonArray2) throws JSONException {
        for (int length = jsonArray.length(), i = 0; i < length; ++i) {
            final JSONObject jsonObject2 = jsonArray.getJSONObject(i);
            final JSONObject optJSONObject = jsonObject2.optJSONObject("info");
            String s1 = null;
            final VodItem carousel = new VodItem(null, ContentGroup.Show);
            carousel.subtitle = uri.buildUpon().appendPath("series").appendPath(this.getUsername()).appendPath(this.getPassword()).appendPath(jsonObject2.optString("id") + "." + jsonObject2.optString("container_extension", "mkv")).toString();
            final ProgramEntry c = carousel.info;
            String t;
            if ((t = Log2.nullIfBlank(jsonObject.optString("name"))) == null) {
                t = Log2.nullIfBlank((optJSONObject != null) ? optJSONObject.optString("name") : null);
                if (t == null) {
                    continue;
                }
            }
            c.title = t;
            // The episode's own season wins; 0 or a missing season takes the value from the
            // caller.
            carousel.info.seasonNumber = jsonObject2.optInt("season");
            final ProgramEntry c1 = carousel.info;
            if (c1.seasonNumber == 0) {
                c1.seasonNumber = season;
            }
            c1.episodeNumber = jsonObject2.optInt("episode_num", 0);
            String title = Log2.nullIfBlank(jsonObject2.optString("title"));
            // Titles like "Show - S01E02 - Name" keep only the trailing episode name.
            if (title != null && TextUtils2.contains(title, " - S", false)) {
                // For example, "Show - S01E02 - Pilot" leaves "01E02 - Pilot"; " - " is found at
                // index 5, and the name starts 3 later at 8, giving "Pilot". Without a later " -
                // ", the title is kept as is.
                final String x0 = TextUtils2.substringAfter(title, " - S", title);
                final int index = TextUtils2.indexOf(6, x0, " - ");
                final String e = Log2.nullIfBlank(index == -1 ? "" : x0.substring(3 + index, x0.length()));
                if (e != null) {
                    title = e;
                }
            }
            carousel.info.episodeTitle = title;
            JSONObject optJSONObject2;
            // Finds the first season entry whose season_number matches this episode's season; with
            // no seasons array or no match, the season fallbacks below are skipped.
            findSeason: {
                if (jsonArray2 != null) {
                    for (int k = 0, length2 = jsonArray2.length(); k < length2; ++k) {
                        optJSONObject2 = jsonArray2.getJSONObject(k);
                        if (optJSONObject2.optInt("season_number") == carousel.info.seasonNumber) {
                            break findSeason;
                        }
                    }
                }
                optJSONObject2 = null;
            }
            carousel.setAttribute("bdi", Log2.nullIfBlank((optJSONObject != null) ? optJSONObject.optString("movie_image") : null));
            final ProgramEntry c2 = carousel.info;
            String s2;
            // Poster order: the episode's movie_image, the season's cover_big, the season's
            // "season.cover" and finally the series cover passed in as s.
            if ((s2 = Log2.nullIfBlank((optJSONObject != null) ? optJSONObject.optString("movie_image") : null)) == null) {
                if ((s2 = Log2.nullIfBlank((optJSONObject2 != null) ? optJSONObject2.optString("cover_big") : null)) == null) {
                    if ((s2 = Log2.nullIfBlank((optJSONObject2 != null) ? optJSONObject2.optString("season.cover") : null)) == null) {
                        s2 = s;
                    }
                }
            }
            c2.posterUrl = s2;
            final ProgramEntry c3 = carousel.info;
            String s3;
            if ((s3 = Log2.nullIfBlank((optJSONObject != null) ? optJSONObject.optString("plot") : null)) == null) {
                if ((s3 = Log2.nullIfBlank((optJSONObject2 != null) ? optJSONObject2.optString("overview") : null)) == null) {
                    s3 = jsonObject.optString("plot");
                }
            }
            c3.summary = s3;
            carousel.info.actors = parseSentences(jsonObject.optString("cast"));
            carousel.info.directors = parseSentences(jsonObject.optString("director"));
            carousel.info.categories = splitValues(jsonObject.optString("genre"));
            final ProgramEntry c4 = carousel.info;
            String s4;
            if ((s4 = Log2.nullIfBlank((optJSONObject != null) ? optJSONObject.optString("releasedate") : null)) == null) {
                if (optJSONObject2 != null) {
                    s1 = optJSONObject2.optString("air_date");
                }
                if ((s4 = Log2.nullIfBlank(s1)) == null) {
                    s4 = jsonObject.optString("releaseDate");
                }
            }
            c4.year = parseYear(s4);
            // Stores the running time in milliseconds; a missing info object gives 0.
            carousel.info.endTime = 1000L * ((optJSONObject != null) ? optJSONObject.optLong("duration_secs") : 0L);
            list.add(carousel);
        }
    }

    /**
     * Requests the full live stream list and reads it as one JSON array, and LiveStreamReader
     * hands each element to the handler. Without a base address nothing is requested. Reader and
     * parse failures are rethrown unchanged, and loadChannels catches them.
     */
    public final void fetchLiveStreams(final LiveStreamHandler handler) {
        try {
            final Uri baseUri = this.getBaseUri();
            if (baseUri != null) {
                final BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, baseUri.buildUpon().appendPath(Base64Util.apiPath.getValue()).appendQueryParameter("username", this.getUsername()).appendQueryParameter("password", this.getPassword()).appendQueryParameter("action", Base64Util.liveStreamsAction.getValue()).toString(), this.buildHeaders(), null, (KtFunction1) code -> this.apiAnswered((Integer) code), 12);
                if (reader != null) {
                    try {
                        final JsonReader jsonReader = JsonUtils.newReader(reader);
                        try {
                            JsonUtils.readArray(jsonReader, new LiveStreamReader(jsonReader, 12, handler));
                        }
                        catch (Throwable t) {
                            Closeables.closeWithSuppressed(jsonReader, t);
                            throw t;
                        }
                        jsonReader.close();
                    }
                    catch (Throwable t) {
                        Closeables.closeWithSuppressed(reader, t);
                        throw t;
                    }
                    reader.close();
                }
            }
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Fetches details for one movie id and merges them in. New genres, plot, cast, directors and a
     * positive year replace the current values, while poster, info line and detail line only fill
     * gaps. callback runs only after details arrive; no details, or an exception, which is logged,
     * leave the item unchanged without a callback.
     */
    public final void loadVodInfo(final VodItem vodItem, final int n, final Action callback) {
        try {
            final VodApiClient.VodInfo details = new VodApiClient(this).fetchVodInfo(String.valueOf(n));
            if (details != null) {
                final ArrayList genres = splitValues(details.genre);
                if (genres != null) {
                    vodItem.info.categories = genres;
                }
                final String plot = cleanText(details.plot);
                if (plot != null) {
                    vodItem.info.summary = plot;
                }
                final ArrayList actors = parseSentences(details.cast);
                if (actors != null) {
                    vodItem.info.actors = actors;
                }
                final ArrayList directors = parseSentences(details.director);
                if (directors != null) {
                    vodItem.info.directors = directors;
                }
                final int year = parseYear(details.releaseDate);
                if (year > 0) {
                    vodItem.info.year = year;
                }
                final ProgramEntry meta = vodItem.info;
                if (meta.posterUrl == null) {
                    meta.posterUrl = details.movieImage;
                }
                if (meta.infoLine == null) {
                    meta.infoLine = details.infoLine;
                }
                if (meta.detailLine == null) {
                    meta.detailLine = details.detailLine;
                }
                ArrayList backdrops = details.backdropPaths;
                if (backdrops != null) {
                    if (backdrops.isEmpty()) {
                        backdrops = null;
                    }
                    if (backdrops != null) {
                        vodItem.setAttribute("bdi", (String) CollectionUtils.first(backdrops));
                    }
                }
                final String trailer = details.trailer;
                if (trailer != null) {
                    vodItem.setAttribute("trl", trailer);
                }
                final Number duration = details.durationSeconds;
                if (duration != null) {
                    final int intValue = duration.intValue();
                    vodItem.info.endTime = intValue * 1000L;
                }
                final String streamType = streamTypeOf(details.directSource);
                if (streamType != null) {
                    vodItem.setAttribute("sfl", streamType);
                }
                callback.invoke();
            }
        }
        catch (Exception ex) {
            TaskUtils.logError(ex, null);
        }
    }

    @Override
    public final BiAction<Channel, Long, List<ProgramEntry>> getEpgData() {
        final ProviderState state = this.state;
        if (state.delegate != null || state.epgUnsupported) {
            return null;
        }
        return new EpgLoader2(2, this);
    }

    /** Hears the HTTP status of each answer of the portal; the host's backoff reads it. */
    public final UnitObject apiAnswered(final int code) {
        applyBackoff(code);
        return UnitObject.instance;
    }

    /**
     * For a retryable status, the host is blocked for min(2 h, 10 min << (failures − 1)), with the
     * shift clamped to 0..10. So failures 1, 2, 3, 4 and 5 give 10, 20, 40, 80 and then 120
     * minutes. Statuses that arrive while the host is blocked change nothing. Any other status,
     * unless inRetry is set for this thread, takes one token from the host queue, never going
     * below zero.
     */
    public final void applyBackoff(final int n) {
        final Uri baseUri = this.getBaseUri();
        if (baseUri != null) {
            final String host = baseUri.getHost();
            if (host != null) {
                final HttpRetryPolicy.HostState a = HttpRetryPolicy.hosts.getOrPut(host.toLowerCase(Locale.ROOT), new PrefixedSupplier(host, 1));
                if (HttpRetryPolicy.RETRYABLE_CODES.contains(n)) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Exponential backoff per host: 10 minutes doubling up to 2 hours.
                    synchronized (a) {
                        final long blockedUntil = a.blockedUntil;
                        if (currentTimeMillis >= blockedUntil) {
                            final int failures = a.failures;
                            int b;
                            // The count grows only if the last block ended less than one of its
                            // own periods ago. For example, failures 2 and a block that ended 15
                            // minutes ago (under 20) give 3; otherwise the count restarts at 1.
                            if (failures > 0 && currentTimeMillis - blockedUntil < Math.min(7200000L, 600000L << MathUtils.clamp(failures - 1, 0, 10))) {
                                b = a.failures + 1;
                            }
                            else {
                                b = 1;
                            }
                            a.failures = b;
                            final long n3 = Math.min(7200000L, 600000L << MathUtils.clamp(b - 1, 0, 10));
                            a.blockedUntil = currentTimeMillis + n3;
                            // Pauses the same host queue that getSkipPolicy hands out, so queued
                            // requests wait out the block.
                            a.handler.pauseFor(n3);
                            return;
                        }
                    }
                    return;
                }
                if (!Objects2.areEqual(ChannelSession.inRetry.get(), Boolean.TRUE)) {
                    final ChannelSession itemHandler = a.handler;
                    synchronized (itemHandler.lock) {
                        itemHandler.update();
                        itemHandler.tokens = Math.max(0.0, itemHandler.tokens - 1.0);
                    }
                }
            }
        }
    }

    /**
     * Gives a map with one User-Agent header, taken from the "ua" attribute or the default from
     * UserAgents. A null agent is filtered out, which leaves an empty map.
     */
    public final LinkedHashMap buildHeaders() {
        final String s = UserAgents.userAgentFor(Log2.nullIfBlank(this.settings.attributes.get("ua")));
        final Iterable iterable = Collections.singletonList(new KotlinPair<>("User-Agent", s));
        final ArrayList list = new ArrayList<>();
        for (final Object o : iterable) {
            if (((KotlinPair) o).second != null) {
                list.add(o);
            }
        }
        final int capacity = CollectionUtils.mapCapacity(IterableUtils.sizeOrDefault(list, 10));
        final LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (final Object o : list) {
            final KotlinPair pair = (KotlinPair) o;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * Null, blank or "n/A" in any case gives null; anything else is split by DistinctList.
     */
    public static ArrayList splitValues(final String s) {
        if (s != null && !TextUtils2.isBlank(s) && !s.equalsIgnoreCase("n/A")) {
            return DistinctList.split(s);
        }
        return null;
    }

    /**
     * Same rule as splitValues for empty markers; otherwise returns the trimmed text.
     */
    public static String cleanText(final String s) {
        if (s != null && !TextUtils2.isBlank(s) && !s.equalsIgnoreCase("n/A")) {
            return TextUtils2.trim(s).toString();
        }
        return null;
    }

    // Splits a people list into names; separators inside quotes or guillemets are ignored.
    public static ArrayList<String> parseSentences(final String s) {
        if (s == null || TextUtils2.isBlank(s) || s.equalsIgnoreCase("n/A")) {
            return null;
        }
        final ArrayList<String> list = new ArrayList<>();
        // Slashes become commas and then commas become periods, so "/", "," and "." all separate
        // names. For example, "A, B / C" becomes "A. B . C" and gives ["A", "B", "C"].
        final String text = s.replace('/', ',').replace(',', '.');
        list.clear();
        int i = 0;
        int start = 0;
        boolean inQuotes = false;
        boolean inGuillemets = false;
        for (; i < text.length(); i++) {
            final char c = text.charAt(i);
            if (c == '"') {
                inQuotes = !inQuotes;
            }
            if (c == '\u00ab') {
                inGuillemets = true;
            }
            if (c == '\u00bb') {
                inGuillemets = false;
            }
            if (!inQuotes && !inGuillemets && (c == '.' || c == '!' || c == '?' || c == '\u2026')) {
                final int next = i + 1;
                // A separator followed directly by ':' does not split.
                if (next >= text.length() || text.charAt(next) != ':') {
                    // A separator at the start of the current part only moves the start past it,
                    // so runs of separators give no empty names.
                    if (start == i) {
                        start++;
                    }
                    else {
                        final String part = text.substring(start, i).trim();
                        if (!part.isEmpty()) {
                            list.add(part);
                        }
                        start = next;
                    }
                }
            }
        }
        if (start < i) {
            final String part = text.substring(start, i).trim();
            if (!part.isEmpty()) {
                // A leading "¿" is dropped only from the last name, which then returns at once.
                if (part.length() > 1 && part.startsWith("\u00bf")) {
                    list.add(part.substring(1));
                    return list;
                }
                list.add(part);
            }
        }
        return list;
    }

    /**
     * Finds a four-digit year and returns 0 when there is none. Null, text shorter than 4
     * characters and "null" give 0, and exactly four characters are parsed directly. Otherwise the
     * text after the last "(" is used, then the part before the first "-" or after the last "-"
     * when four characters long, then the first four-character number splitNumbers finds. For
     * example, "2010-05-01" gives 2010, and "01-05-2010" gives 2010 from its last part.
     */
    public static int parseYear(String s) {
        if (s != null && s.length() >= 4 && !s.equals("null")) {
            if (s.length() == 4) {
                return NumberParser.parseInt(0, s);
            }
            if (TextUtils2.containsChar(s, '(')) {
                s = TextUtils2.trim(TextUtils2.substringAfterLast('(', s, s)).toString();
            }
            String s1 = TextUtils2.substringBefore('-', s, s);
            if (s1.length() != 4) {
                s1 = null;
            }
            if (s1 != null) {
                return NumberParser.parseInt(0, s1);
            }
            final String s3 = TextUtils2.substringAfterLast('-', s, s);
            if (s3.length() == 4) {
                return NumberParser.parseInt(0, s3);
            }
            final ArrayList<String> list = new ArrayList<>();
            NumberParser.splitNumbers(s, list);
            for (final String next : list) {
                if (next.length() == 4 && NumberParser.isNumeric(next)) {
                    return NumberParser.parseInt(0, next);
                }
            }
        }
        return 0;
    }

    /**
     * The unchecked cast to T is erased, so any throwable, checked ones included, is thrown
     * unchanged. The declared return type lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner class, so its field initializers can read the enclosing provider's current state. At
     * first construction that state is null, and serverCount starts at 0.
     */
    public final class ProviderState {
        /**
         * Live categories that loadChannels fetches and caches; null until fetched and again after
         * onRelease.
         */
        public List<VodApiClient.LoginInfo> channels;
        public boolean hasArchive;
        /** The stream list's longest archive, in hours: a new login's state keeps the last one until its list is read, so a guide built meanwhile asks those days. */
        public int serverCount = state == null ? 0 : state.serverCount;
        public boolean loggedIn;
        /**
         * Adjusted-clock time of the last direct movie detail load; onItemPrepared throttles
         * against it.
         */
        public long lastInfoRequest;
        /**
         * Blocked account status from login; while set, login is skipped, and getLoginUrl shows
         * the status.
         */
        public String apiType;
        /**
         * Fallback playlist adopted by loadChannels; most methods forward to it while it is set.
         */
        public PlaylistSource delegate;
        public BaseProvider.AccountInfo serverInfo;
        /**
         * Outcome of the last login attempt: null on success or before any attempt, otherwise the
         * recorded error.
         */
        public VodApiClient.SortOptions authResult;
        public boolean epgUnsupported;
        /**
         * Formats the portal allows, defaulting to HLS and TS; getItemUrl and getFileExtension
         * choose from it.
         */
        public List<String> allowedFormats = CollectionsHelper.listOf(new String[] { "m3u8", "ts" });
        public int connections = 1;
    }
}
