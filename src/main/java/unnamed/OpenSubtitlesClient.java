/*
 * Talks to the OpenSubtitles REST API: it logs in with configured credentials, searches subtitles
 * into SearchResult objects, and downloads one subtitle's text. login stores a bearer token and a
 * login time in shared static fields, and search and getDownloadLink call it first and then send
 * that token. A 401 from search clears the token, which makes the next call log in again.
 * getDownloadLink records the quota from each download response in rateLimit and consults it
 * before the next request. When BuildFlags.isLegacy is false, all of this does nothing: search
 * returns an empty list, while login and getDownloadLink return false or null.
 */
package unnamed;

import kotlin.Lazy;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenSubtitlesClient {

    private static final String BASE_URL    = "https://api.opensubtitles.com/api/v1";
    private static final String API_KEY     = "YOUR_OPENSUBTITLES_API_KEY";
    private static final String USER_AGENT  = "OttNav TV";
    /**
     * Bearer token from the last successful login; a failed login, or a 401 from search, sets it
     * back to null.
     */
    public static String authToken;
    /**
     * Epoch seconds, including Log2.serverTimeOffsetMillis, at the last login; login uses it to
     * reuse a token for up to one day.
     */
    public static Integer loginTime;
    /**
     * Quota from the most recent download response that carried all three quota fields; it stays
     * null until such a response arrives.
     */
    public static RateLimit rateLimit;
    /**
     * True when the last login got a 400 or 401 reply; search passes it as the retryable flag of
     * its login-failure exception.
     */
    public static volatile boolean authRejected;

    public static final class RateLimit {
        /**
         * resetTime is compared against the same offset-adjusted epoch seconds used for loginTime.
         */
        public final int remaining; public final long resetTime;
        public RateLimit(int r, long rt) { remaining = r; resetTime = rt; }
    }

    // ─── Language mapping ─────────────────────────────────────────────

    public static final List<String> supportedLanguages = TextUtils2.split("ab af am an ar as az-az be bg bn br bs ca cs cy da de el en eo es et eu fa fi fr ga gd gl he hi hr hu hy ia id ig is it ja ka kk km kn ko ku lb lt lv mk ml mn mr ms my ne nl no nv oc or pl ps pt-br pt-pt ro ru sd se si sk sl so sq sr sv sw ta te th tk tl tr tt uk ur uz vi zh-cn zh-tw",
            new char[]{' '}, 0, 6);

    public static final Lazy languageAliases = new SynchronizedLazyImpl<>(new LazyValueSupplier(12));

    // ─── Auth ─────────────────────────────────────────────────────────

    public static final Lazy httpClient = new SynchronizedLazyImpl<>(new LazyFactory(11));


    /**
     * Returns true at once when a token exists and is less than one day old. For example, with
     * loginTime 1000, a call at second 87399 reuses the token, but a call at 87400 logs in again.
     * In every other case it needs a legacy build and non-blank username and password, then POSTs
     * them as JSON to /login.
     */
    public static boolean login() throws IOException, JSONException {
        if (authToken != null && loginTime != null) {
            if ((int) ((System.currentTimeMillis() + Log2.serverTimeOffsetMillis) / 1000L) - loginTime
                    < (int) (CoroutineIntrinsics.daysToMillis(1) / 1000L)) return true;
        }
        if (!BuildFlags.isLegacy) {
            return false;
        }
        String user = CoroutineIntrinsics.trimToNull(ConfigKeys.openSubtitlesUsername.get());
        if (user == null) return false;
        String pass = CoroutineIntrinsics.trimToNull(ConfigKeys.openSubtitlesPassword.get());
        if (pass == null) return false;
        JSONObject login = new JSONObject();
        login.put("username", user);
        login.put("password", pass);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(BASE_URL + "/login");
        builder.addHeader("Api-Key", API_KEY);
        builder.addHeader("User-Agent", USER_AGENT);
        String json = login.toString();
        // A media type without a charset is re-parsed with "; charset=utf-8" appended, so the
        // header names the UTF-8 used to encode the body. If either parse fails, the body is sent
        // with no content type.
        okhttp3.MediaType mediaType = null;
        try {
            mediaType = okhttp3.MediaType.get("application/json");
        } catch (IllegalArgumentException ignored) {
        }
        Charset charset = kotlin.text.Charsets.UTF_8;
        if (mediaType != null) {
            Charset declared = mediaType.charset(null);
            if (declared == null) {
                // Append an explicit UTF-8 charset to the content type
                String withCharset = mediaType + "; charset=utf-8";
                mediaType = null;
                try {
                    mediaType = okhttp3.MediaType.get(withCharset);
                } catch (IllegalArgumentException ignored) {
                }
            } else {
                charset = declared;
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        // Offset 0 and the full array length always fall within bounds.
        okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0L, length);
        builder.method("POST", okhttp3.RequestBody.create(bytes, mediaType, 0, length));
        okhttp3.Request request = builder.build();
        okhttp3.Response r = ((okhttp3.OkHttpClient) httpClient.getValue()).newCall(request).execute();
        boolean loggedIn;
        try {
            // The body is read as a string once. The response is closed with the error attached if
            // reading or parsing fails, and closed normally afterwards.
            String b = r.body() != null ? r.body().string() : "";
            if (r.isSuccessful()) {
                // A successful reply with a blank or missing token still sets loginTime, but it
                // returns false and leaves authToken null, so the next call tries to log in again.
                authToken = CoroutineIntrinsics.trimToNull(new JSONObject(b).optString("token"));
                loginTime = (int) ((System.currentTimeMillis() + Log2.serverTimeOffsetMillis) / 1000L);
                authRejected = false;
                loggedIn = authToken != null;
            } else {
                authToken = null; loginTime = null;
                // Only 400 and 401 count as credential rejection; other failure codes leave
                // authRejected false.
                authRejected = (r.code() == 401 || r.code() == 400);
                loggedIn = false;
            }
        } catch (Throwable t) {
            Closeables.closeWithSuppressed(r, t);
            throw t;
        }
        r.close();
        return loggedIn;
    }

    // ─── Search ───────────────────────────────────────────────────────

    public static final class SearchResult {
        /**
         * The "id" of the search entry, which is distinct from the downloadable file id.
         */
        public final String subtitleId;
        /** OpenSubtitles file_id, passed to
         *  {@link OpenSubtitlesClient#getDownloadLink(String)} to fetch the subtitle. */
        public final String fileId;
        public final SubtitleInfo details;
        public SearchResult(String s, String f, SubtitleInfo d) { subtitleId = s; fileId = f; details = d; }
    }

    public static final class SubtitleInfo {
        /**
         * featureTitle is a display string assembled by DetailsParser, not the raw title field.
         */
        public final String language, release, fileName, parentTitle, featureId, featureTitle;
        public final Integer downloadCount;
        public final Boolean aiTranslated;
        public final int year;
        public SubtitleInfo(String l, String fn, Integer dc, String rel, Boolean ai, String featureId, String featureTitle, String parentTitle, int year) {
            language = l; fileName = fn; downloadCount = dc; release = rel;
            aiTranslated = ai; this.featureId = featureId; this.featureTitle = featureTitle; this.parentTitle = parentTitle; this.year = year;
        }

        public static final class DetailsParser {
            /**
             * Null attributes produce an info object whose fields are all null and whose year is
             * 0.
             */
            public static SubtitleInfo parse(JSONObject a) {
                if (a == null) return new SubtitleInfo(null, null, null, null, null, null, null, null, 0);
                JSONObject fd = a.optJSONObject("feature_details");
                String featureId = null;
                if (fd != null) {
                    int rawFeatureId = fd.optInt("feature_id", -1);
                    // A missing, zero or negative feature_id becomes null.
                    featureId = rawFeatureId <= 0 ? null : String.valueOf(rawFeatureId);
                }
                // Try multiple possible field names for parent title
                String pt = null;
                if (fd != null) {
                    pt = CoroutineIntrinsics.trimToNull(fd.optString("parent_title"));
                    if (pt == null) pt = CoroutineIntrinsics.trimToNull(fd.optString("title"));
                }
                // The year comes from feature_details and is 0 when that object or its year field
                // is absent.
                int yr = fd != null ? fd.optInt("year", 0) : 0;

                String ft;
                if (fd != null) {
                    String featureTitle = fd.optString("title");
                    int featureYear = fd.optInt("year", 0);
                    String parentTitle = fd.optString("parent_title");
                    int season = fd.optInt("season_number", 0);
                    int episode = fd.optInt("episode_number", 0);

                    featureTitle = CoroutineIntrinsics.trimToNull(featureTitle);
                    String normalizedParentTitle = CoroutineIntrinsics.trimToNull(parentTitle);

                    // Without a parent title, the display title is "Title (year)", or the bare
                    // title when the year is 0 or missing. With a parent title, it joins the
                    // parent, an " SxxEyy" tag, and a " · title" suffix. For example, season 1 and
                    // episode 2 give " S01E02". The tag is left out unless both numbers are
                    // positive, and the suffix is left out when the title is missing or equals the
                    // parent.
                    if (normalizedParentTitle == null) {
                        ft = (featureTitle != null && featureYear > 0)
                                ? featureTitle + " (" + featureYear + ")"
                                : featureTitle;
                    } else {
                        String se = (season > 0 && episode > 0)
                                ? " " + String.format(Locale.ROOT, "S%02dE%02d", season, episode)
                                : "";
                        String substring = featureTitle != null && featureTitle.equals(normalizedParentTitle) ? null : featureTitle;
                        ft = Strings2.concat(normalizedParentTitle, se, substring != null ? " · " + substring : "");
                    }
                } else {
                    ft = null;
                }
                String language = CoroutineIntrinsics.trimToNull(a.optString("language"));
                String fileName = CoroutineIntrinsics.trimToNull(a.optString("filename"));
                // A missing download_count reads as -1 and is stored as null.
                int downloadCount = a.optInt("download_count", -1);
                String release = CoroutineIntrinsics.trimToNull(a.optString("release"));
                // Read but not stored
                CoroutineIntrinsics.trimToNull(a.optString("imdb_id"));
                a.optInt("season_number", -1);
                a.optInt("episode_number", -1);
                return new SubtitleInfo(
                        language, // language
                        fileName, // fileName
                        downloadCount < 0 ? null : downloadCount, // downloadCount
                        release, // release
                        a.has("ai_translated")
                                ? a.optBoolean("ai_translated")
                                : null, // aiTranslated
                        featureId, // featureId
                        ft, // featureTitle
                        pt, // parentTitle
                        yr // year
                );
            }
        }
    }

    public static final class SearchException extends Exception {
        /**
         * Tells the caller whether retrying may help; search sets it from authRejected on login
         * failure and to false on HTTP errors.
         */
        public final boolean retryable;
        public SearchException(String message, boolean retryable) {
            super(message);
            this.retryable = retryable;
        }
    }

    public static final class SearchQuery {
        public final String query;
        public final List<String> languages;
        public final String imdbId;
        public final String tmdbId;
        public final Integer season;
        public final Integer episode;
        public final Map<String, String> extraParams;

        // Bits set in defaultsMask replace the matching argument with null.
        public SearchQuery(String query,
                           List<String> languages,
                           String imdbId,
                           String tmdbId,
                           Integer season,
                           Integer episode,
                           Map<String, String> extraParams,
                           int defaultsMask) {
            this.query = query;
            this.languages = languages;
            // query and languages are never masked. For example, a mask of 0x30 drops season and
            // episode but keeps the ids and extraParams.
            this.imdbId = (defaultsMask & 4) != 0 ? null : imdbId;
            this.tmdbId = (defaultsMask & 8) != 0 ? null : tmdbId;
            this.season = (defaultsMask & 0x10) != 0 ? null : season;
            this.episode = (defaultsMask & 0x20) != 0 ? null : episode;
            this.extraParams = (defaultsMask & 0x200) != 0 ? null : extraParams;
        }
    }

    /**
     * Repeats the build-flag and credential checks from login without any network call.
     */
    public static boolean hasCredentials() {
        return BuildFlags.isLegacy
                && CoroutineIntrinsics.trimToNull(ConfigKeys.openSubtitlesUsername.get()) != null
                && CoroutineIntrinsics.trimToNull(ConfigKeys.openSubtitlesPassword.get()) != null;
    }

    /** Requests a download for a single subtitle file and returns the fetched
     *  subtitle content, or null when not logged in, out of quota, or when a
     *  request is not successful. */
    public static String getDownloadLink(String fileId) throws IOException, JSONException {
        if (!login() || !BuildFlags.isLegacy) return null; // no download without creds
        // A download is skipped only while the quota is at or below zero and the reset time is
        // still ahead; once the reset time passes, the request goes out and refreshes rateLimit.
        if (rateLimit != null) {
            // Skip download if we're out of quota AND the reset window hasn't passed yet.
            boolean out = rateLimit.remaining <= 0;
            boolean noReset = (int) ((System.currentTimeMillis() + Log2.serverTimeOffsetMillis) / 1000L) < rateLimit.resetTime;
            if (out && noReset) return null;
        }
        JSONObject body = new JSONObject();
        Long idLong = NumberParser.parseLong(fileId);
        // A fileId that NumberParser.parseLong cannot turn into a Long yields null before any
        // request is made.
        if (idLong == null) {
            return null;
        }
        body.put("file_id", idLong);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(BASE_URL + "/download");
        builder.addHeader("Api-Key", API_KEY);
        builder.addHeader("User-Agent", USER_AGENT);
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("Accept", "application/json");
        builder.addHeader("Authorization", StringConcat.concat("Bearer ", authToken));
        String json = body.toString();
        okhttp3.MediaType mediaType = null;
        try {
            mediaType = okhttp3.MediaType.get("application/json");
        } catch (IllegalArgumentException ignored) {
        }
        Charset charset = kotlin.text.Charsets.UTF_8;
        if (mediaType != null) {
            Charset declared = mediaType.charset(null);
            if (declared == null) {
                // Append an explicit UTF-8 charset to the content type
                String withCharset = mediaType + "; charset=utf-8";
                mediaType = null;
                try {
                    mediaType = okhttp3.MediaType.get(withCharset);
                } catch (IllegalArgumentException ignored) {
                }
            } else {
                charset = declared;
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0L, length);
        builder.method("POST", okhttp3.RequestBody.create(bytes, mediaType, 0, length));
        okhttp3.Request request = builder.build();
        okhttp3.Response resp = ((okhttp3.OkHttpClient) httpClient.getValue()).newCall(request).execute();
        String content = null;
        try {
            String b = resp.body() != null ? resp.body().string() : "";
            if (resp.isSuccessful()) {
                JSONObject root = new JSONObject(b);
                // Update remaining quota from the response fields
                int lim       = root.optInt("limit", -1);
                int rem       = root.optInt("remaining", -1);
                long reset    = root.optLong("reset_time", -1L);
                boolean quotaUsedUp = false;
                // Quota is recorded only when limit, remaining and reset_time are all present and
                // non-negative. A remaining of 0 discards the link in this reply, so a successful
                // response can still return null.
                if (lim >= 0 && rem >= 0 && reset >= 0) {
                    rateLimit = new RateLimit(rem, reset);
                    quotaUsedUp = rem == 0;
                }
                String link = quotaUsedUp ? null : CoroutineIntrinsics.trimToNull(root.optString("link"));
                if (link != null) {
                    // Fetch the actual subtitle content
                    okhttp3.Request.Builder linkBuilder = new okhttp3.Request.Builder();
                    // The link is fetched with a plain GET and no API headers. A failed or
                    // bodiless reply leaves content null rather than throwing.
                    linkBuilder.url(link);
                    linkBuilder.method("GET", null);
                    okhttp3.Request linkRequest = linkBuilder.build();
                    okhttp3.Response linkResp = ((okhttp3.OkHttpClient) httpClient.getValue()).newCall(linkRequest).execute();
                    try {
                        if (linkResp.isSuccessful() && linkResp.body() != null) {
                            content = linkResp.body().string();
                        }
                    } catch (Throwable t) {
                        Closeables.closeWithSuppressed(linkResp, t);
                        throw t;
                    }
                    linkResp.close();
                }
            }
        } catch (Throwable t) {
            Closeables.closeWithSuppressed(resp, t);
            throw t;
        }
        resp.close();
        return content;
    }


    /**
     * Search subtitles. Returns all results.
     * Throws {@link SearchException} when login fails or the search request is not successful.
     */
    public static List search(SearchQuery q) throws IOException, JSONException, SearchException {
        // A non-legacy build yields an empty list rather than an error; a failed login throws
        // instead.
        if (!BuildFlags.isLegacy) return EmptyList.INSTANCE;
        if (!login()) throw new SearchException("login failed", authRejected);
        // Build query: use map to handle extraParams cleanly
        Map<String, String> params = new LinkedHashMap<>();
        if (q.query != null) params.put("query", q.query);
        if (q.languages != null && !q.languages.isEmpty())
            params.put("languages", CollectionUtils.joinToString(CollectionUtils.toList(q.languages), ",", null, null, null, 62));
        if (q.imdbId != null) params.put("imdb_id", q.imdbId);
        if (q.tmdbId != null) params.put("tmdb_id", q.tmdbId);
        if (q.season != null) params.put("season_number", String.valueOf(q.season));
        if (q.episode != null) params.put("episode_number", String.valueOf(q.episode));
        if (q.extraParams != null) params.putAll(q.extraParams);
        okhttp3.HttpUrl baseUrl = null;
        try {
            baseUrl = okhttp3.HttpUrl.get(BASE_URL + "/subtitles");
        } catch (IllegalArgumentException ignored) {
        }
        okhttp3.HttpUrl.Builder ub = baseUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Parameters with empty values are left out of the URL.
            if (entry.getValue().length() > 0) ub.addQueryParameter(entry.getKey(), entry.getValue());
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(ub.build());
        builder.addHeader("Api-Key", API_KEY);
        builder.addHeader("User-Agent", USER_AGENT);
        builder.addHeader("Authorization", StringConcat.concat("Bearer ", authToken));
        builder.method("GET", null);
        okhttp3.Request request = builder.build();
        okhttp3.Response resp = ((okhttp3.OkHttpClient) httpClient.getValue()).newCall(request).execute();
        List<SearchResult> results = null;
        try {
            String b = resp.body() != null ? resp.body().string() : "";
            if (!resp.isSuccessful()) {
                // Any unsuccessful status throws a non-retryable exception. A 401 also clears the
                // token so that the next login() call starts a fresh login.
                if (resp.code() == 401) { authToken = null; loginTime = null; }
                throw new SearchException("search: " + resp.code(), false);
            }
            JSONArray data = new JSONObject(b).optJSONArray("data");
            // A reply without a "data" array yields an empty list.
            if (data != null) {
                results = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject it = data.getJSONObject(i);
                    JSONObject a  = it.optJSONObject("attributes");
                    String subId  = it.optString("id");
                    String fileId = null;
                    if (a != null) {
                        JSONArray files = a.optJSONArray("files");
                        if (files != null) {
                            // Only the first file's file_id is used; a missing one, or one at or
                            // below zero, leaves fileId null. Entries without attributes are still
                            // added, with empty details.
                            JSONObject firstFile = files.optJSONObject(0);
                            if (firstFile != null) {
                                int rawFileId = firstFile.optInt("file_id", -1);
                                fileId = rawFileId <= 0 ? null : String.valueOf(rawFileId);
                            }
                        }
                    }
                    results.add(new SearchResult(subId, fileId, SubtitleInfo.DetailsParser.parse(a)));
                }
            }
        } catch (Throwable t) {
            Closeables.closeWithSuppressed(resp, t);
            throw t;
        }
        resp.close();
        if (results == null) return EmptyList.INSTANCE;
        return results;
    }
}
