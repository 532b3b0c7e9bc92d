package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The client of a Stalker-style portal: the MAC address (the provider's token) opens a session by a
 * handshake, the bearer token it returns signs every later request, and listings come page by page
 * under "js" ({"js":{"data":[...]}}). StreamCatalogProvider builds one per provider.
 */
public final class PortalApiClient {

    public static final String USER_AGENT =
            "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3";

    public final ProviderRegistry.ProviderEntry entry;
    public final String baseUrl;
    public final String login;
    public final String password;
    public final String mac;
    public final String serialNumber;
    public final String deviceId;
    public final String deviceId2;
    public final String signature;
    public final String model;
    public final String timezone;
    public final Session session;
    public volatile String authToken;
    public volatile Integer accountStatus;
    public volatile String errorMessage;
    public volatile boolean retried;
    /** The endpoint that answered last: the server's load.php or, as the fallback, portal.php. */
    public volatile String endpoint;
    /** The set-top box the client presents itself as to the portal (its streams expect the same agent). */
    public final Device device = new Device();

    /** The emulated device: the user agent that the portal's requests send. */
    public static final class Device {
        public final String userAgent = USER_AGENT;
    }

    public PortalApiClient(ProviderRegistry.ProviderEntry entry, String baseUrl, String login, String password, String mac,
            String serialNumber, String deviceId, String deviceId2, String signature, String model, String timezone) {
        this.entry = entry;
        this.baseUrl = baseUrl;
        this.login = login;
        this.password = password;
        this.mac = mac;
        this.serialNumber = serialNumber;
        this.deviceId = deviceId;
        this.deviceId2 = deviceId2;
        this.signature = signature;
        this.model = model;
        this.timezone = timezone;
        this.session = new Session();
        session.reset();
    }

    /** The cookies that the portal reads the device from. */
    public final class Session {
        public final LinkedHashMap<String, String> cookies = new LinkedHashMap<>();

        public void reset() {
            cookies.clear();
            if (mac != null) {
                cookies.put("mac", mac);
            }
            cookies.put("stb_lang", "en");
            cookies.put("timezone", timezone != null ? timezone : "UTC");
        }

        public String header() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> cookie : cookies.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(cookie.getKey()).append('=').append(encode(cookie.getValue()));
            }
            return sb.toString();
        }
    }

    /** The two endpoints a portal may answer on: a URL that names a .php script is used as given. */
    public final String[] endpoints() {
        String url = baseUrl;
        int query = url.indexOf('?');
        if (query >= 0) {
            url = url.substring(0, query);
        }
        if (url.endsWith(".php")) {
            return new String[]{url};
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (url.endsWith("/c/")) {
            url = url.substring(0, url.length() - 2);
        }
        return new String[]{url + "server/load.php", url + "portal.php"};
    }

    public final LinkedHashMap<String, String> headers(boolean anonymous) {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", USER_AGENT);
        headers.put("X-User-Agent", "Model: " + (model != null ? model : "MAG250") + "; Link: Ethernet");
        headers.put("Cookie", session.header());
        String token = authToken;
        if (!anonymous && token != null) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    /**
     * One GET to the portal. anonymous leaves out the bearer token; unless noRetry, an answer that
     * says the session ended logs in again once and repeats the request. onCode receives the HTTP
     * status; allowFallback tries the second endpoint when the first gives nothing. Bits of mask
     * mark the arguments that were left at their defaults (false or null).
     */
    public static String request(PortalApiClient api, Map params, boolean anonymous, boolean noRetry, Function1 onCode,
            boolean allowFallback, int mask) {
        if ((mask & 2) != 0) {
            anonymous = false;
        }
        if ((mask & 4) != 0) {
            noRetry = false;
        }
        if ((mask & 8) != 0) {
            onCode = null;
        }
        if ((mask & 16) != 0) {
            allowFallback = false;
        }
        String response = api.get(params, anonymous, onCode, allowFallback);
        if (!anonymous && !noRetry && isAuthFailure(response) && api.login(true)) {
            response = api.get(params, false, onCode, allowFallback);
        }
        return response;
    }

    public static boolean isAuthFailure(String response) {
        return response != null && response.contains("Authorization failed");
    }

    public final String get(Map params, boolean anonymous, Function1 onCode, boolean allowFallback) {
        ArrayList<String> urls = new ArrayList<>();
        if (endpoint != null) {
            urls.add(endpoint);
        }
        for (String url : endpoints()) {
            if (!urls.contains(url)) {
                urls.add(url);
            }
        }
        int count = allowFallback ? urls.size() : 1;
        for (int i = 0; i < count; i++) {
            String url = urls.get(i);
            String response = readAll(withQuery(url, params), headers(anonymous), onCode);
            if (response != null && !response.trim().isEmpty()) {
                endpoint = url;
                return response;
            }
        }
        return null;
    }

    public static String readAll(String url, Map headers, Function1 onCode) {
        try (java.io.BufferedReader reader = HttpUtils.openReader(HttpUtils.instance, url, headers, null,
                onCode == null ? null : onCode::invoke, 8)) {
            if (reader == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) > 0; ) {
                sb.append(buffer, 0, n);
            }
            return sb.toString();
        } catch (java.io.IOException e) {
            Log2.report(e, url);
            return null;
        }
    }

    public static String encode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String withQuery(String url, Map params) {
        StringBuilder sb = new StringBuilder(url);
        char separator = url.indexOf('?') >= 0 ? '&' : '?';
        for (Object o : params.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (e.getKey() == null || e.getValue() == null) {
                continue;
            }
            sb.append(separator).append(encode(String.valueOf(e.getKey()))).append('=')
                    .append(encode(String.valueOf(e.getValue())));
            separator = '&';
        }
        if (!params.containsKey("JsHttpRequest")) {
            sb.append(separator).append("JsHttpRequest=1-xml");
        }
        return sb.toString();
    }

    /** The "js" member of an answer, or null when it is not a JSON object. */
    public static Object js(String response) {
        JSONObject object = parseJsonObject(response);
        return object != null ? object.opt("js") : null;
    }

    /** An answer read as a JSON object from its first '{', or null when it is none. */
    public static JSONObject parseJsonObject(String response) {
        if (response == null || response.indexOf('{') < 0) {
            return null;
        }
        try {
            return new JSONObject(response.substring(response.indexOf('{')));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** The member of an object that is itself an object, or null. */
    public static JSONObject optJsonObject(String key, JSONObject object) {
        return object != null ? object.optJSONObject(key) : null;
    }

    /**
     * Opens the session: the handshake gives the token, the profile tells the portal the device and,
     * where the provider has them, the login and password. False, with errorMessage set, when the
     * portal refuses.
     */
    public final synchronized boolean login(boolean force) {
        if (authToken != null && !force) {
            return true;
        }
        authToken = null;
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "stb");
        params.put("action", "handshake");
        params.put("token", "");
        Object js = js(get(params, true, null, true));
        String token = js instanceof JSONObject ? AppUtils.trimToNull(((JSONObject) js).optString("token")) : null;
        if (token == null) {
            errorMessage = "handshake failed";
            return false;
        }
        authToken = token;
        LinkedHashMap<String, String> profile = new LinkedHashMap<>();
        profile.put("type", "stb");
        profile.put("action", "get_profile");
        profile.put("hd", "1");
        profile.put("sn", serialNumber);
        profile.put("device_id", deviceId);
        profile.put("device_id2", deviceId2);
        profile.put("signature", signature);
        profile.put("login", login);
        profile.put("password", password);
        String response = get(profile, false, null, true);
        if (isAuthFailure(response)) {
            authToken = null;
            errorMessage = "access denied";
            return false;
        }
        Object profileJs = js(response);
        if (profileJs instanceof JSONObject) {
            String blocked = AppUtils.trimToNull(((JSONObject) profileJs).optString("status"));
            if (blocked != null && !"0".equals(blocked)) {
                String message = AppUtils.trimToNull(((JSONObject) profileJs).optString("msg"));
                errorMessage = message != null ? message : "status " + blocked;
                authToken = null;
                return false;
            }
        }
        errorMessage = null;
        retried = false;
        return true;
    }

    /** The portal's answer to create_link for a live channel's command: its js.cmd is the stream's link. */
    public final String createLink(String cmd) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "itv");
        params.put("action", "create_link");
        params.put("cmd", cmd);
        return request(this, params, false, false, null, true, 0);
    }

    /** The account's own text (the portal keeps the paid-till date in it). */
    public final String getAccountInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "account_info");
        params.put("action", "get_main_info");
        return request(this, params, false, false, null, true, 0);
    }

    /** Reads the first date (yyyy-mm-dd or dd.mm.yyyy) out of the account text as the expiry time in seconds. */
    public final void parseExpiry(String accountInfo) {
        Object js = js(accountInfo);
        String text = js instanceof JSONObject ? ((JSONObject) js).optString("phone", js.toString()) : accountInfo;
        if (text == null) {
            return;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{4})-(\\d{2})-(\\d{2})|(\\d{2})\\.(\\d{2})\\.(\\d{4})").matcher(text);
        if (m.find()) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.clear();
            if (m.group(1) != null) {
                calendar.set(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)) - 1, Integer.parseInt(m.group(3)));
            } else {
                calendar.set(Integer.parseInt(m.group(6)), Integer.parseInt(m.group(5)) - 1, Integer.parseInt(m.group(4)));
            }
            accountStatus = (int) (calendar.getTimeInMillis() / 1000L);
        }
    }

    /** The categories (genres for live channels) of a content type, as the portal's raw answer. */
    public final String loadCategories(String type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("action", "itv".equals(type) ? "get_genres" : "get_categories");
        return request(this, params, false, false, null, true, 0);
    }

    /** The categories of a content type as deferred groups, keyed the way StreamCatalogProvider keys them. */
    public final ArrayList<VodItem> loadItems(String type) {
        ArrayList<VodItem> items = new ArrayList<>();
        Object js = js(loadCategories(type));
        if (!(js instanceof JSONArray)) {
            return items;
        }
        JSONArray array = (JSONArray) js;
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            String id = AppUtils.trimToNull(object.optString("id"));
            String title = AppUtils.trimToNull(object.optString("title"));
            if (id == null || title == null || "*".equals(id)) {
                continue;
            }
            VodItem item = new VodItem(null, ContentGroup.DeferredGroup);
            item.setTitle(title);
            item.adult = object.optInt("censored") == 1;
            item.etag = type + ":" + id + ":";
            item.position = 1;
            item.providerId = entry.id;
            item.key = buildUrl("", type, id);
            items.add(item);
        }
        return items;
    }

    /** The link to play a file's command ("cmd") of a VOD item. */
    public final String fetchChildren(VodItem item, String cmd) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "vod");
        params.put("action", "create_link");
        params.put("cmd", cmd);
        return request(this, params, false, false, null, true, 0);
    }

    /**
     * How many items a sub-genre (genre) of a category of a content type holds: the portal's
     * ordered list's total_items on its first page, 0 when the answer has none. StreamCatalogProvider
     * keeps only the sub-genres above 0 (ActionDispatcher5's fetcher).
     */
    public final int fetchCount(String category, String genre, String type) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", type);
        params.put("action", "get_ordered_list");
        params.put("category", category);
        params.put("genre", genre);
        params.put("p", "1");
        Object js = js(request(this, params, false, false, null, true, 0));
        return js instanceof JSONObject ? ((JSONObject) js).optInt("total_items", 0) : 0;
    }

    /** The files of a movie, or of one episode of a season of a series. */
    public final String requestRaw(String movieId, String seasonId, String episodeId) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("type", "vod");
        params.put("action", "get_ordered_list");
        params.put("movie_id", movieId);
        params.put("season_id", seasonId);
        params.put("episode_id", episodeId);
        return request(this, params, false, false, null, true, 0);
    }

    /** One request whose answer, when it is a JSON object, goes to callback. */
    public final void send(Map params, boolean anonymous, boolean noRetry, boolean allowFallback, JsonCallback callback) {
        String response = request(this, params, anonymous, noRetry, null, allowFallback, 0);
        if (response == null || response.indexOf('{') < 0) {
            return;
        }
        try {
            callback.onResult(new JSONObject(response.substring(response.indexOf('{'))));
        } catch (org.json.JSONException e) {
            Log2.report(e, null);
        }
    }

    /** A deep link of the portal's catalogue: prefix, type and the parts, slash separated. */
    public static String buildUrl(String prefix, String type, String... parts) {
        StringBuilder sb = new StringBuilder(prefix).append(type);
        for (String part : parts) {
            sb.append('/').append(part);
        }
        return sb.toString();
    }

    /**
     * Hands the "data" array of each page to onPage, from page 1 on, until a page comes empty or
     * shorter than the first, maxPages pages were read (0: no limit), or onPage answers false;
     * onDone runs at the end.
     */
    public static void fetchPages(PortalApiClient api, Map params, Function1 onPage, int maxPages, boolean allowFallback,
            Function0 onDone, int mask) {
        fetchUntil(api, params, null, onPage, maxPages, allowFallback);
        if (onDone != null) {
            onDone.invoke();
        }
    }

    public static void fetchPagesChunked(PortalApiClient api, Map params, Function1 onPage, int maxPages,
            boolean allowFallback, Function0 onDone, int mask) {
        fetchPages(api, params, onPage, maxPages, allowFallback, onDone, mask);
    }

    /** Like fetchPages, and stops as soon as done answers true. */
    public static void fetchAllPages(PortalApiClient api, Map params, Function0 done, Function1 onPage, int mask) {
        fetchUntil(api, params, done, onPage, 0, false);
    }

    public static void fetchUntil(PortalApiClient api, Map params, Function0 done, Function1 onPage, int maxPages,
            boolean allowFallback) {
        ProbeResultMapper pages = new ProbeResultMapper(api, new LinkedHashMap(params), allowFallback);
        int firstSize = -1;
        for (int page = 1; maxPages <= 0 || page <= maxPages; page++) {
            if (done != null && Boolean.TRUE.equals(done.invoke())) {
                return;
            }
            Object data = ((KotlinPair) pages.invoke(page)).second;
            if (!(data instanceof JSONArray) || ((JSONArray) data).length() == 0) {
                return;
            }
            JSONArray array = (JSONArray) data;
            if (Boolean.FALSE.equals(onPage.invoke(array))) {
                return;
            }
            if (firstSize < 0) {
                firstSize = array.length();
            } else if (array.length() < firstSize) {
                return;
            }
        }
    }
}
