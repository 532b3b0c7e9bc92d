/*
 * Queries a portal's player API for four things: category lists, details of a single VOD, series
 * info and VOD stream lists. It also holds the types the answers are read into. Each request
 * builds a URL from the provider's base URI, an API path, the username and password as query
 * parameters, and an action. The request goes through HttpUtils with the provider's headers and a
 * function reference that hands an int back to the provider's applyBackoff. Parser callbacks then
 * fill a list or a VodInfo, or hand results to the caller's function. Without a base URI, each
 * fetch sends nothing and returns an empty list, null or nothing.
 */
package unnamed;

import unnamed.ActivityNavigator.LoadContext;

import kotlin.jvm.functions.Function1;

import android.net.Uri;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VodApiClient {
    /**
     * Supplies the base URI, the credentials and request headers, and the settings entry whose
     * name prefixes logged errors.
     */
    public final XtreamProvider provider;

    public VodApiClient(XtreamProvider provider) {
        this.provider = provider;
    }

    // Bits 1, 2 and 4 of the flags skip the live, VOD and series actions; bit 8 drops the load context.
    public static List fetchCategories(VodApiClient vodApiClient,
                                       LoadContext loadContext,
                                       int buffer) {
        XtreamProvider provider = vodApiClient.provider;
        int defaultBuffer = buffer & 1;
        boolean wantLive = defaultBuffer == 0;
        int defaultBuffer2 = buffer & 2;
        boolean wantVod = defaultBuffer2 == 0;
        int defaultBuffer3 = buffer & 4;
        boolean wantSeries = defaultBuffer3 == 0;
        int defaultBuffer4 = buffer & 8;
        // With bit 8 set, nothing is written to the load context's log, but the error still goes
        // to TaskUtils.logError.
        LoadContext loadContextOrNull = defaultBuffer4 == 0 ? loadContext : null;
        List<String> result = new ArrayList<>();

        // Only one action is requested: the first of live, VOD and series whose bit is clear.
        // Example: flags 1 skip live and ask for VOD; flags 7 skip all three and return an empty
        // list without any request.
        String mediaType;
        if (wantLive) {
            mediaType = ApiParams.ACTION_LIVE.getValue();
        } else if (wantVod) {
            mediaType = ApiParams.ACTION_VOD.getValue();
        } else if (!wantSeries) {
            return EmptyList.INSTANCE;
        } else {
            mediaType = ApiParams.ACTION_SERIES.getValue();
        }
        try {
            Uri base = provider.getBaseUri();
            // Without a base URI no request is made, and an empty list is returned.
            if (base == null) {
                return EmptyList.INSTANCE;
            }
            String url = base.buildUpon()
                    .appendPath(ApiParams.PATH.getValue())
                    .appendQueryParameter("username", provider.getUsername())
                    .appendQueryParameter("password", provider.getPassword())
                    .appendQueryParameter("action", mediaType)
                    .toString();
            // ResponseParser is given the action and the result list to fill from the answer.
            // ApiAnsweredRef forwards an int from the fetch to the provider's applyBackoff.
            HttpUtils.fetchWithCallbacks(HttpUtils.instance, url, provider.buildHeaders(), false, null, null, null, new ApiAnsweredRef(1, provider, XtreamProvider.class, "apiAnswered", "apiAnswered$tv(I)V", 0), new ResponseParser(mediaType, (ArrayList) result), 60);
            // Returns the list that was handed to ResponseParser, holding whatever it added.
            return result;
        } catch (Exception e) {
            // On failure the error is written to the load context's log, when a context and log
            // exist, as "<provider name>: <action>: error <message>". The partly filled list is
            // still returned instead of an exception.
            if (loadContextOrNull != null) {
                LogBuffer log = loadContextOrNull.log;
                if (log != null) {
                    StringBuilder message = new StringBuilder();
                    ProviderRegistry.ProviderEntry entry = provider.settings;
                    if (entry == null) {
                        entry = null;
                    }
                    message.append(entry.name).append(": ").append(mediaType).append(": error ").append(e.getMessage());
                    log.append(message.toString());
                }
            }
            TaskUtils.logError(e, null);
            return result;
        }
    }

    public final VodInfo fetchVodInfo(String str) {
        try {
            Uri base = provider.getBaseUri();
            // The base URI's string form seeds a UrlBuilder, which adds the path, the credentials,
            // the VOD-info action and the given id as vod_id.
            if (base != null) {
                String scheme = base.toString();
                if (scheme != null) {
                    Object pattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                    UrlBuilder urlBuilder = UrlBuilder.UrlFactory.createUrlFlagged(6, scheme);
                    UrlBuilder.appendPath(urlBuilder, ApiParams.PATH.getValue());
                    urlBuilder.addParam(provider.getUsername(), "username");
                    urlBuilder.addParam(provider.getPassword(), "password");
                    urlBuilder.addParam(ApiParams.ACTION_VOD_INFO.getValue(), "action");
                    urlBuilder.addParam(str, "vod_id");
                    String url = urlBuilder.builder.toString();
                    VodInfo vod = new VodInfo();
                    // TaskInvoker fills the new VodInfo from the answer. The object is returned
                    // even if the answer set none of its fields.
                    HttpUtils.fetchWithCallbacks(HttpUtils.instance, url, provider.buildHeaders(), false, null, null, null, new ApiAnsweredRef(1, provider, XtreamProvider.class, "apiAnswered", "apiAnswered$tv(I)V", 0), new TaskInvoker(vod, 2, this), 60);
                    return vod;
                }
            }
        } catch (IllegalStateException ignored) {
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        // Reached when there is no base URI or its string is null, and also after any exception.
        // IllegalStateException is dropped without logging, while other exceptions go to
        // TaskUtils.logError first.
        return null;
    }

    public final void fetchSeries(LoadContext ctx, Function1<? super SeriesInfo, UnitObject> callback) {
        try {
            Uri base = provider.getBaseUri();
            // With no base URI no request is made, and the callback is never called.
            if (base == null) {
                return;
            }
            String urlString = base.buildUpon()
                    .appendPath(ApiParams.PATH.getValue())
                    .appendQueryParameter("username", provider.getUsername())
                    .appendQueryParameter("password", provider.getPassword())
                    .appendQueryParameter("action", ApiParams.ACTION_SERIES_INFO.getValue())
                    .toString();
            // ReaderCallback receives the answer and delivers SeriesInfo values to the caller's
            // callback. SeriesInfoRef forwards an int from the fetch to applyBackoff.
            HttpUtils.instance.fetchWithReaderCallback(urlString, provider.buildHeaders(), new SeriesInfoRef(1, provider, XtreamProvider.class, "apiAnswered", "apiAnswered$tv(I)V", 0), new ReaderCallback(callback, 7, this));
        } catch (Exception e) {
            // Unlike fetchCategories, this path always logs the error, so ctx and its log must be
            // non-null. After logging, the original exception is rethrown to the caller.
            LogBuffer log = ctx.log;
            StringBuilder message = new StringBuilder();
            ProviderRegistry.ProviderEntry entry = provider.settings;
            if (entry == null) {
                entry = null;
            }
            message.append(entry.name).append(": series: error (").append(e.getMessage()).append(")");
            log.append(message.toString());
            throw e;
        }
    }

    public final void fetchVodStreams(LoadContext ctx, Function1<? super StreamInfo, UnitObject> callback) {
        // The base URI and the URL are built outside the try, so failures there propagate without
        // a log line. Only a failure of the fetch itself is logged and then rethrown.
        Uri base = provider.getBaseUri();
        if (base == null) {
            return;
        }
        String urlString = base.buildUpon()
                .appendPath(ApiParams.PATH.getValue())
                .appendQueryParameter("username", provider.getUsername())
                .appendQueryParameter("password", provider.getPassword())
                .appendQueryParameter("action", ApiParams.ACTION_VOD_STREAMS.getValue())
                .toString();

        try {
            // VodStreamsCallback gets this client, the load context and the caller's function,
            // which receives the StreamInfo entries read from the answer.
            HttpUtils.instance.fetchWithReaderCallback(urlString, provider.buildHeaders(), new VodStreamsRef(1, provider, XtreamProvider.class, "apiAnswered", "apiAnswered$tv(I)V", 0), new VodStreamsCallback(this, ctx, callback, 4));
        } catch (Exception e) {
            LogBuffer log = ctx.log;
            StringBuilder message = new StringBuilder();
            ProviderRegistry.ProviderEntry entry = provider.settings;
            if (entry == null) {
                entry = null;
            }
            message.append(entry.name).append(": vod streams: error (").append(e.getMessage()).append(")");
            log.append(message.toString());
            throw e;
        }
    }

    /**
     * Reads a field that may hold either one string or an array of strings. Returns the values as
     * an ArrayList, or null when there are none.
     */
    public static ArrayList parseStringList(JsonReader reader) throws IOException {
        List<String> values;
        JsonToken peekAtNext = reader.peek();
        // A lone string becomes a one-element list after AppUtils.trimToNull, and that element may
        // be null.
        if (peekAtNext == JsonToken.STRING) {
            values = Collections.singletonList(AppUtils.trimToNull(reader.nextString()));
        } else if (peekAtNext == JsonToken.BEGIN_ARRAY) {
            SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
            boolean endOfInput = false;
            // This second peek only checks whether the input has ended. An EOFException yields an
            // empty list instead of an error.
            try {
                reader.peek();
            } catch (EOFException e) {
                endOfInput = true;
            }
            if (endOfInput) {
                values = EmptyList.INSTANCE;
            } else {
                List<String> list = new ArrayList<>();
                values = list;
                reader.beginArray();
                // Elements that are not strings are skipped but still add a null, so the list
                // keeps the array's positions. Example: ["a", 5] gives the trimmed "a" and then
                // null.
                while (reader.hasNext()) {
                    String str = null;
                    if (reader.peek() == JsonToken.STRING) {
                        str = AppUtils.trimToNull(reader.nextString());
                    } else {
                        reader.skipValue();
                    }
                    list.add(str);
                }
                reader.endArray();
            }
        } else {
            // Numbers, objects, booleans and JSON null are consumed here and yield no values.
            reader.skipValue();
            values = EmptyList.INSTANCE;
        }
        ArrayList result = ListUtils.toArrayList(values);
        // An empty list becomes null, so both [] and a single non-string value return null.
        if (!result.isEmpty()) {
            return result;
        }
        return null;
    }

    /**
     * sortOrder starts at 1 and tags at the shared empty list; the other fields stay null or false
     * until set.
     */
    public static final class CategoryRequest {
        public String id;
        public boolean locked;
        public String name;
        public String icon;
        public boolean enabled;
        public String epgId;
        public String description;
        public String logo;
        public String path;
        public String imageUrl;
        public int sortOrder = 1;
        public List<String> tags = EmptyList.INSTANCE;

        public CategoryRequest() {
        }
    }

    /** One entry of the portal's VOD stream list (get_vod_streams), as JsonFieldParser2 reads it. */
    public static final class StreamInfo {
        /** the entry's place in the answer */
        public int index;
        public Integer streamId;
        public String name;
        public String categoryId;
        public boolean isAdult;
        public String streamIcon;
        public String containerExtension;
        public String directSource;
        /** seconds (epoch) when the entry was added */
        public int added;
        public Double rating;
        public Integer year;
        public String releaseDate;
        public String plot;
        public String cast;
        public String director;
        public String genre;
        public String youtubeTrailer;
        public String tmdbId;
        /** a line of extra facts to show under the title, when the portal gives one */
        public String infoLine;

        public StreamInfo() {
        }
    }

    /**
     * fetchVodInfo creates one of these and hands it to TaskInvoker to fill. Fields the answer
     * lacks stay null.
     */
    public static final class VodInfo {
        public String rating;
        public String customSid;
        public String name;
        public Integer year;
        public String categoryId;
        public String duration;
        public String streamId;
        public String containerExt;
        public String added;
        public String cast;
        public String plot;
        public String directSource;
        public ArrayList backdropPaths;
        public String movieImage;
        public String genre;
        public String releaseDate;
        public String director;
        public String trailer;
        public Integer durationSeconds;
        public String tmdbId;
        public String imdbId;
        /** lines of extra facts to show under the title, when the portal gives them */
        public String infoLine;
        public String detailLine;

        public VodInfo() {
        }
    }

    /** Why a portal login failed: whether to fall back to the plain playlist, a refused domain, the HTTP code. */
    public static final class SortOptions {
        public final boolean useFallback;
        public final boolean invalidDomain;
        public final Integer errorCode;

        public SortOptions() {
            // Flags 15 sets bits 1, 2 and 4, so useFallback and invalidDomain are false and
            // errorCode is null.
            this(15, null);
        }

        // Set bits in the flags clear the matching field; bit 4 drops the code.
        public SortOptions(int flags, Integer errorCode) {
            // Example: flags 0 keep both fields true and keep the code. Flags 4 keep both true and
            // drop the code. Flags 3 make both false and keep the code.
            this.useFallback = (flags & 1) == 0;
            this.invalidDomain = (flags & 2) == 0;
            this.errorCode = (flags & 4) != 0 ? null : errorCode;
        }
    }

    /** A portal's answer to the login: its user_info and server_info. */
    public static final class LoginInfo {
        /** As a category entry (the get_*_categories answers): category_name. */
        public String url;
        /** As a category entry: category_id. */
        public String token;
        public boolean authorized;
        public String status;
        public String expDate;
        public boolean accountData;
        public String message;
        /**
         * Starts at 1, and read also uses 1 as the fallback when max_connections is absent.
         */
        public int maxConnections = 1;
        public java.util.List<String> allowedFormats = new ArrayList<>();
        public String serverUrl;
        public String protocol;
        public String port;
        public String httpsPort;
        public String timezone;

        /**
         * The portal's answer to player_api.php with a login: {"user_info": {...}, "server_info":
         * {...}}. Null when the answer is no such object.
         */
        public static LoginInfo read(java.io.Reader reader) {
            // The whole reader is read into one string before parsing, so the full answer is held
            // in memory at once.
            String text = kotlin.io.TextStreamsKt.readText(reader);
            org.json.JSONObject answer;
            try {
                answer = new org.json.JSONObject(text.toString());
            } catch (org.json.JSONException e) {
                // A body that does not parse as a JSON object gives null instead of an exception.
                return null;
            }
            org.json.JSONObject user = answer.optJSONObject("user_info");
            if (user == null) {
                // user_info is required. server_info is optional, and without it the server fields
                // stay null.
                return null;
            }
            LoginInfo info = new LoginInfo();
            // Only an auth value of 1 counts as authorized. A missing value or one that cannot be
            // read as a number falls back to 0.
            info.authorized = user.optInt("auth", 0) == 1;
            info.status = user.optString("status", null);
            info.expDate = user.optString("exp_date", null);
            // is_trial is compared as text, so both the string "1" and the number 1 set
            // accountData. Any other value, or none, leaves it false.
            info.accountData = "1".equals(user.optString("is_trial"));
            info.message = user.optString("message", null);
            info.maxConnections = user.optInt("max_connections", 1);
            org.json.JSONArray formats = user.optJSONArray("allowed_output_formats");
            if (formats != null) {
                for (int i = 0; i < formats.length(); i++) {
                    info.allowedFormats.add(formats.optString(i));
                }
            }
            org.json.JSONObject server = answer.optJSONObject("server_info");
            if (server != null) {
                info.serverUrl = server.optString("url", null);
                info.protocol = server.optString("server_protocol", null);
                info.port = server.optString("port", null);
                info.httpsPort = server.optString("https_port", null);
                info.timezone = server.optString("timezone", null);
            }
            return info;
        }

        public LoginInfo() {
        }
    }

    /**
     * The type of value that fetchSeries delivers to its callback through ReaderCallback.
     */
    public static final class SeriesInfo {
        public String cast;
        public int seasons;
        public String title;
        public String lastModified;
        public ArrayList episodes;
        public ArrayList backdrops;
        public String plot;
        public String youtubeId;
        public String director;
        public String releaseDate;
        public String cover;
        public String genre;
        public Double rating5;
        public String categoryId;
        public Float rating;
        public int seriesId;
        public String name;
        public Integer year;
        public String trailer;
        public String tmdbId;
        /** a line of extra facts to show under the title, when the portal gives one */
        public String infoLine;

        public SeriesInfo() {
        }
    }
}
