package unnamed;

import android.net.Uri;
import android.os.Build;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.HttpCookie;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import okhttp3.Credentials;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class HttpUtils {

    //region Options
    public static String appName;
    /**
     * appName, this and deviceInfo are read by buildUserAgent on every call, so a change shows up
     * in the next request that needs a default User-Agent.
     */
    public static String appVersion;
    public static String deviceInfo;
    public static KotlinPair<String, String> proxyCredentials;
    /**
     * Checked first by UserAgentInterceptor; when it is null the interceptor falls back to
     * userAgentProvider.
     */
    public static ValueFactory2 userAgentSource;
    /**
     * Consulted by buildRequest and UserAgentInterceptor when the request has no User-Agent; a
     * null return from it falls back to buildUserAgent with flags 3.
     */
    public static KtFunction0<String> userAgentProvider;
    /**
     * Used on the ftp branch of openStream for URLConnection.
     */
    public static Proxy proxy;
    /**
     * When set, openReader reports through it a body whose declared size is above the MB limit;
     * null silences that message.
     */
    public static LogCallback logger;
    //endregion

    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public static final CopyOnWriteArrayList<KtFunction1<OkHttpClient.Builder, Unit>> listeners = new CopyOnWriteArrayList<>();


    public static final SynchronizedLazy jsonClient = new SynchronizedLazy<>(new SizedFactory(4));

    public static final LazyValueSupplier lock = new LazyValueSupplier(5);

    /**
     * Client used by getClient when not forced and the thread's bypassFlag is not TRUE, read
     * through getValue().
     */
    public static final SynchronizedLazy defaultClient =
            new SynchronizedLazy<>(
                    new SwitchSupplier(7)
            );


    public static final SynchronizedLazy streamingClient =
            new SynchronizedLazy<>(
                    new TaskSwitch(8)
            );
    /**
     * Returned by getClient instead of defaultClient on a thread whose bypassFlag holds TRUE.
     */
    public static final SynchronizedLazy bypassClient =
            new SynchronizedLazy<>(
                    new DeferredValueTask(8)
            );
    /**
     * Per-thread switch for getClient: only Boolean.TRUE selects bypassClient, and an unset (null)
     * or FALSE value keeps defaultClient; setting it affects only the calling thread.
     */
    public static final ThreadLocal<Boolean> bypassFlag = new ThreadLocal<>();

    /**
     * Returned by getClient(true) regardless of bypassFlag; fetchWithCallbacks is the only caller
     * here that can pass true.
     */
    public static final SynchronizedLazy forcedClient =
            new SynchronizedLazy<>(
                    new RetainedValue(5)
            );

    /**
     * Shared instance used by buildRequest and UserAgentInterceptor; the static helpers take an
     * HttpUtils only to null-check it via getClass().
     */
    public static final HttpUtils instance = new HttpUtils();

    /**
     * Returns the body as a string, or null on IOException or a missing body. Flag bits: 2 drops
     * headers, 8 removes the 10 MB default char limit, 16 drops maxChars, 32 turns on error
     * logging. On the network path a non-null maxChars takes precedence over the MB limit; local
     * paths ignore maxChars.
     */
    public static String fetchString(HttpUtils httpUtils, String url, Map headers, Integer maxChars, int flags) {
        Integer maxMb = 10;
        if ((flags & 2) != 0) {
            headers = null;
        }
        if ((flags & 8) != 0) {
            maxMb = null;
        }
        if ((flags & 16) != 0) {
            maxChars = null;
        }
        boolean logErrors = (flags & 32) != 0;
        // Throws NullPointerException when httpUtils is null, before any I/O.
        httpUtils.getClass();
        if (isLocalPath(url)) {
            SynchronizedLazy handler = TaskUtils.mainHandler;
            // Local files are read directly; the limit counts chars in units of 1,048,576, and a
            // null limit reads the whole file.
            try {
                // With flags 0, openReader opens a local path as UTF-8 without touching the
                // network; a missing file throws FileNotFoundException, which the catch below
                // turns into null.
                BufferedReader reader = openReader(httpUtils, url, null, null, null, 0);
                StringBuilder builder = new StringBuilder(8192);
                char[] buffer = new char[8192];
                try {
                    int read;
                    while ((read = reader.read(buffer)) >= 0) {
                        builder.append(buffer, 0, read);
                        // With the default 10 this stops once the text reaches 10 × 1,048,576 =
                        // 10,485,760 chars; the last 8,192-char chunk can carry it up to 8,191
                        // chars past that.
                        if (maxMb != null && builder.length() >= maxMb.intValue() * 1048576) {
                            break;
                        }
                    }
                } finally {
                    reader.close();
                }
                return builder.toString();
            } catch (IOException e) {
                if (logErrors) {
                    TaskUtils.logError(e, null);
                }
                return null;
            }
        }
        try {
            // Flag 4 drops the configure argument, so buildRequest makes a plain GET.
            Request request = buildRequestOrDefault(httpUtils, url, headers, null, 4);
            OkHttpClient client = getClient(false);
            client.getClass();
            Response response = client.newCall(request).execute();
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            // Reads 512-char chunks until maxChars is reached, then cuts with StringTake.take;
            // e.g. maxChars 1,000 stops after two reads at 1,024 chars and passes 1,000 as the cut
            // length.
            if (maxChars != null) {
                StringBuilder builder = new StringBuilder(maxChars.intValue());
                InputStreamReader reader = new InputStreamReader(body.source().inputStream(), utf8Charset);
                try {
                    char[] buffer = new char[512];

                    while (true) {
                        int read = reader.read(buffer);
                        if (read < 0) {
                            break;
                        }

                        builder.append(buffer, 0, read);
                        if (builder.length() >= maxChars) {
                            break;
                        }
                    }
                } catch (Throwable error) {
                    // closeFinally closes the reader and attaches any close failure to error as
                    // suppressed, so the original error is what propagates.
                    CloseableKt.closeFinally(reader, error);
                    throw error;
                }
                reader.close();
                return StringTake.take(builder, maxChars).toString();
            }

            // With both limits removed (flags 8 and 16) the whole body is read at once by
            // body.string().
            if (maxMb == null) {
                return body.string();
            }

            // contentLength() is -1 when the server sends no length, so this early refusal only
            // catches declared sizes; e.g. a declared 11,534,336 bytes exceeds 10,485,760 and
            // returns null. Here bytes are compared with the char limit.
            if (body.contentLength() > maxMb.intValue() * 1048576) {
                SynchronizedLazy handler = TaskUtils.mainHandler;
                new Throwable();
                response.close();
                return null;
            }
            char[] buffer = new char[8192];
            StringBuilder builder = new StringBuilder(8192);
            InputStreamReader inputStreamReader = new InputStreamReader(body.source().inputStream(), utf8Charset);

            // Same chunked read as the local branch: once the builder reaches the limit the loop
            // breaks and the text read so far is returned, not null.
            try {
                while (true) {
                    int read = inputStreamReader.read(buffer);
                    if (read < 0) {
                        break;
                    }

                    builder.append(buffer, 0, read);
                    if (builder.length() < maxMb.intValue() * 1048576) {
                        continue;
                    }

                    SynchronizedLazy handler = TaskUtils.mainHandler;
                    break;
                }

                Unit unit = Unit.INSTANCE;
            } catch (Throwable error) {
                CloseableKt.closeFinally(inputStreamReader, error);
                throw error;
            }

            inputStreamReader.close();
            return builder.toString();
        } catch (IOException e) {

            // Logging depends on flag 32 here, whereas postString logs every IOException.
            if (logErrors) {
                SynchronizedLazy handler = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
            }

            return null;
        }
    }

    /**
     * POSTs data and returns by default the HTTP status code as a decimal string, or the body when
     * flag 64 is set. Flag 2 switches the content type from text/plain to JSON, flag 4 drops data
     * and flag 8 drops headers. An empty url returns null without a request.
     */
    public static String postString(HttpUtils httpUtils, String url, String data, Map headers, int flags) {
        String contentType = (flags & 2) != 0 ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
        if ((flags & 4) != 0) {
            data = null;
        }
        if ((flags & 8) != 0) {
            headers = null;
        }
        boolean returnCode = (flags & 64) == 0;

        httpUtils.getClass();
        if (url.length() == 0) {
            return null;
        } else {
            try {
                // the calls below throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                // buildRequest gets null headers, so it adds its default User-Agent; data, content
                // type and the caller's headers go to RequestBodyFactory, which buildRequest
                // invokes on the builder in place of the default GET.
                Request request = buildRequest(
                        url,
                        null,
                        new RequestBodyFactory(data, contentType, headers)
                );
                OkHttpClient client = getClient(false);
                client.getClass();
                Response response = client.newCall(request).execute();
                String result;
                try {
                    if (returnCode) {
                        // Example: a 201 reply returns "201"; the body is left unread and the
                        // response is closed below.
                        result = String.valueOf(response.code());
                    } else {
                        ResponseBody body = response.body();
                        result = body != null ? body.string() : null;
                    }
                } catch (Throwable error) {
                    CloseableKt.closeFinally(response, error);
                    throw error;
                }

                response.close();
                return result;
            } catch (IOException e) {

                // Any IOException, including a connection failure, is logged and reported as null,
                // the same value as a missing body.
                SynchronizedLazy handler = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
                return null;
            }
        }
    }

    /**
     * Sends the request built with SettingsFunction(10) as the configure step and returns (status
     * code, header multimap), where each header name maps to all its values. buildRequest runs
     * outside the try, so a malformed url throws instead of giving the fallback.
     */
    public final SerializablePair fetchHeaders(String url, LinkedHashMap headers) {
        Request request = buildRequest(url, headers, new SettingsFunction(10));
        try {
            // the calls below throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            OkHttpClient client = getClient(false);
            client.getClass();
            Response response = client.newCall(request).execute();
            SerializablePair result;
            try {
                Integer code = response.code();
                Map headerMap = response.headers().toMultimap();
                result = new SerializablePair<>(code, headerMap);
            } catch (Throwable error) {
                CloseableKt.closeFinally(response, error);
                throw error;
            }

            response.close();
            return result;
        } catch (IOException e) {

            SynchronizedLazy handler = TaskUtils.mainHandler;
            // -1 with an empty map marks a failed call, since no HTTP status is negative.
            return new SerializablePair<>(-1, Collections.emptyMap());
        }
    }

    /**
     * Result of openStream: the HTTP status and response headers, or 200 with null headers for the
     * ftp branch.
     */
    public static final class StatusAndHeaders {
        public final int status;
        public final Headers headers;

        public StatusAndHeaders(int status, Headers headers) {
            this.status = status;
            this.headers = headers;
        }
    }

    /**
     * Reusable read state for fetchBuffered: chars is its read buffer, and builder is kept between
     * calls so its capacity is reused. Both are mutated, so one ReadBuffer must not be shared by
     * calls running at once.
     */
    public static final class ReadBuffer {
        public final char[] chars;
        /**
         * Char limit in units of 1,048,576; fetchBuffered treats 0 or less as no limit.
         */
        public final int limit;
        public StringBuilder builder;

        public ReadBuffer(int limit, int flags) {
            this.chars = new char[8192];
            // Bit 4 overrides the given limit with 10; fetchBuffered's fallback new ReadBuffer(0,
            // 15) has that bit set, so it ends up with 10.
            if ((flags & 4) != 0) {
                limit = 10;
            }
            this.builder = null;
            this.limit = limit;
        }
    }



    /**
     * Builds "appName/appVersion (Linux;" followed by the non-null parts joined with "; " and a
     * closing ")". Flag bit 1 adds the default Locale, and the callers here pass 3, so it is
     * included. A null deviceInfo is dropped by filterNotNull, while a null appName or appVersion
     * is written as "null".
     */
    public static String buildUserAgent(HttpUtils httpUtils, int flags) {
        boolean useLocale = (flags & 1) != 0;
        httpUtils.getClass();
        return HttpUtils.appName + "/" + HttpUtils.appVersion + " (Linux;" +
                CollectionUtils.joinToString(CollectionUtils.filterNotNull(Arrays.asList(new Serializable[]{
                                MultiAdapter.concat("Android ", Build.VERSION.RELEASE),
                                useLocale ? Locale.getDefault() : null,
                                HttpUtils.deviceInfo
                        })),
                        "; ",
                        null,
                        null,
                        null,
                        62
                ) + ")";
    }

    /**
     * forced wins over the thread flag: getClient(true) on a bypassing thread still returns
     * forcedClient.
     */
    public static OkHttpClient getClient(boolean forced) {

        if (forced) {
            return (OkHttpClient) forcedClient.getValue();
        } else {
            return Objects.equals(bypassFlag.get(), Boolean.TRUE)
                    ? (OkHttpClient) bypassClient.getValue()
                    : (OkHttpClient) defaultClient.getValue();
        }
    }

    // trims spaces, control characters and invisible format characters from both ends
    public static String cleanHeaderValue(String value) {
        // Trims in two passes over one index pair: start moves right past strippable chars, then
        // startFound flips and end moves left, so the middle is never inspected. An empty or
        // all-strippable value ends with start = end + 1 and gives ""; e.g. "  " ends at start 2,
        // end 1.
        int end = value.length() - 1;
        int start = 0;
        boolean startFound = false;
        while (start <= end) {
            char ch = value.charAt(!startFound ? start : end);
            boolean strip = !(Integer.compare(ch, 32) > 0 && ch != '\u007f' && ch != '\ufeff' && ch != '\u2060'
                    && ('\u200b' > ch || ch >= '\u200e') && !(Character.isWhitespace(ch) || Character.isSpaceChar(ch)));
            if (!startFound) {
                if (!strip) {
                    startFound = true;
                    continue;
                }
                start++;
                continue;
            }
            if (!strip) {
                break;
            }
            end--;
        }
        return value.subSequence(start, end + 1).toString();
    }

    /**
     * A leading "/" counts as a local absolute path; every other string, including a relative
     * path, goes to the network code.
     */
    public static boolean isLocalPath(String url) {
        return StringExt.startsWith(url, "file://", false)
                || url.startsWith("/");
    }

    public static ArchiveTriple parseProxy(String value) throws UnsupportedEncodingException {
        String address = StringExt.trim(value).toString();
        boolean socks = true;
        if (!StringExt.startsWith(address, "socks5://", true) && !StringExt.startsWith(address, "socks://", true)) {
            boolean http = StringExt.startsWith(address, "http://", true);
            socks = false;
            if (http) {
                address = StringExt.substringAfter(address, "://", address);
            }
        } else {
            address = StringExt.substringAfter(address, "://", address);
        }
        KotlinPair credentials;
        // User info before the '@' is split at the ':' and URL-decoded as UTF-8, so encoded
        // reserved chars in the password survive.
        if (StringExt.containsChar(address, '@')) {
            String userInfo = StringExt.substringBefore('@', address, address);
            address = StringExt.substringAfter('@', address, address);
            credentials = new KotlinPair<>(URLDecoder.decode(StringExt.substringBefore(':', userInfo, userInfo), "UTF-8"),
                    URLDecoder.decode(StringExt.substringAfter(':', userInfo, userInfo), "UTF-8"));
        } else {
            credentials = null;
        }
        String host = StringExt.substringBefore(':', address, address);
        // A port that does not parse as a base-10 int falls back to the scheme default;
        // InetSocketAddress then tries to resolve host, which can block on DNS.
        Integer port = NumberParser.toIntOrNull(10, StringExt.substringAfter(':', address, address));
        int portValue = port != null ? port.intValue() : socks ? 1080 : 8080;
        Proxy.Type type = socks ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
        return new ArchiveTriple<>(type, new InetSocketAddress(host, portValue), credentials);
    }

    /**
     * Reads the body into buffer.builder and returns it as a string, reusing the ReadBuffer across
     * calls. Flag 2 substitutes a fresh ReadBuffer with a 10 MB char limit, 4 drops headers and 8
     * drops onCode. Unlike fetchString, every failure, IOException included, is rethrown
     * unchecked, and a missing body gives "" rather than null.
     */
    public static String fetchBuffered(HttpUtils httpUtils, String url, ReadBuffer buffer, LinkedHashMap headers, KtFunction1 onCode, int flags) {
        try {
            if ((flags & 2) != 0) {
                buffer = new ReadBuffer(0, 15);
            }
            if ((flags & 4) != 0) {
                headers = null;
            }
            if ((flags & 8) != 0) {
                onCode = null;
            }
            httpUtils.getClass();
            SynchronizedLazy handler = TaskUtils.mainHandler;
            System.currentTimeMillis();
            Map emptyMap = Collections.emptyMap();
            // A null headers map is replaced by an empty one before merging, so MapUtils.plus
            // never gets null.
            Map requestHeaders = headers == null ? emptyMap : headers;
            int maxMb = buffer.limit;
            char[] chars = buffer.chars;
            Request request = buildRequestOrDefault(httpUtils, url,
                    MapUtils.plus(requestHeaders, emptyMap),
                    null,
                    4);
            OkHttpClient client = getClient(false);
            client.getClass();
            Response response = client.newCall(request).execute();
            // onCode sees the status before the body is read, and the body is read for error
            // statuses too.
            if (onCode != null) {
                onCode.invoke(response.code());
            }

            ResponseBody body = response.body();
            if (body == null) {
                response.close();
                return "";
            } else {
                int contentLength = (int) body.contentLength();
                StringBuilder builder = buffer.builder;
                if (builder == null) {
                    // Initial capacity follows the declared length within [8,192, 1,000,000]: an
                    // unknown length (-1) gives 8,192 and 5,000,000 gives 1,000,000.
                    builder = new StringBuilder(Math.min(1000000, Math.max(contentLength, 8192)));

                } else {
                    // A reused builder is emptied but keeps its capacity, so the result never
                    // includes text from an earlier call.
                    builder.delete(0, builder.length());

                }

                // Stored back before reading, so the next call with this ReadBuffer reuses it.
                buffer.builder = builder;
                try {
                    InputStreamReader inputStreamReader = new InputStreamReader(body.source().inputStream(), utf8Charset);

                    try {
                        while (true) {

                            int read = inputStreamReader.read(chars);
                            if (read < 0) {
                                break;
                            }

                            builder.append(chars, 0, read);
                            // Same early stop as fetchString: limit 10 ends the read at 10,485,760
                            // chars or up to 8,191 past it, and the partial text is returned.
                            if (maxMb > 0 && builder.length() >= maxMb * 1048576) {
                                SynchronizedLazy limitHandler = TaskUtils.mainHandler;
                                break;
                            }
                        }

                        Unit unit = Unit.INSTANCE;
                    } catch (Throwable readError) {
                        CloseableKt.closeFinally(inputStreamReader, readError);
                        throw readError;
                    }

                    inputStreamReader.close();
                } catch (Throwable error) {
                    // This outer closeFinally covers failures while opening or reading, so the
                    // response is closed on every path.
                    CloseableKt.closeFinally(response, error);
                    throw error;
                }
                response.close();
                SynchronizedLazy doneHandler = TaskUtils.mainHandler;
                System.currentTimeMillis();
                builder.length();
                return builder.toString();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns a BufferedReader over the file or the response body, or null when the response is
     * not 2xx, has no body or fails. Flag 2 drops headers, 8 drops maxMb and 16 drops onCode. On
     * the network path the caller owns the returned reader, and the response is handed to
     * ClosingReader with it instead of being closed here.
     */
    public static BufferedReader openReader(HttpUtils httpUtils, String url, Map headers, Integer maxMb, KtFunction1 onCode, int flags) throws FileNotFoundException {
        if ((flags & 2) != 0) {
            headers = null;
        }
        if ((flags & 8) != 0) {
            maxMb = null;
        }
        if ((flags & 16) != 0) {
            onCode = null;
        }

        httpUtils.getClass();
        if (isLocalPath(url)) {
            if (!url.startsWith("/")) {
                Uri uri = Uri.parse(url);
                url = uri.getPath();
            }

            SynchronizedLazy handler = TaskUtils.mainHandler;
            return new BufferedReader(new InputStreamReader(new FileInputStream(new File(url)), Charsets.UTF_8));
        } else {
            try {
                // the calls below throw these exceptions without declaring them
                if (false) {
                    throw (IOException) null;
                }
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                Request request = buildRequestOrDefault(httpUtils, url, headers, null, 4);
                OkHttpClient client = getClient(false);
                client.getClass();
                Response response = client.newCall(request).execute();
                if (onCode != null) {
                    onCode.invoke(response.code());
                }

                // A non-2xx status closes the response and returns null after onCode has seen the
                // code.
                if (!response.isSuccessful()) {
                    SynchronizedLazy handler = TaskUtils.mainHandler;
                    response.close();
                    return null;
                } else {


                        ResponseBody body = response.body();
                        if (body != null) {
                            if (maxMb != null) {
                                // Integer division by 1,048,576 rounds down: a declared 15,728,640
                                // bytes gives 15 and is refused against 10, logging "content 15Mb
                                // too large (10Mb allowed)"; an unknown length (-1) gives 0 and
                                // passes.
                                long sizeMb = body.contentLength() / 1048576L;
                                if (sizeMb > maxMb.intValue()) {
                                    LogCallback callback = HttpUtils.logger;
                                    if (callback != null) {
                                        callback.invoke("content " + sizeMb + "Mb too large (" + maxMb + "Mb allowed)");
                                    }

                                    response.close();
                                    return null;
                                }
                            }

                            InputStream stream = body.source().inputStream();
                            if (maxMb != null) {
                                int limit = maxMb.intValue();
                                // The check above covers only declared lengths; LimitedInputStream
                                // gets the same maxMb value for the stream itself.
                                stream = new LimitedInputStream(stream, limit);
                            }

                            // No charset is given, so bytes are decoded with the platform default
                            // charset rather than utf8Charset.
                            InputStreamReader reader = new InputStreamReader(stream);
                            return new BufferedReader(new ClosingReader(reader, response));
                        } else {
                            response.close();
                            return null;
                        }

                }
            } catch (IOException e) {
                SynchronizedLazy handler = TaskUtils.mainHandler;
                TaskUtils.logError(e, url.replaceFirst("//[^/@]*@", "//"));
            } catch (GeneralSecurityException e) {
                SynchronizedLazy handler = TaskUtils.mainHandler;
                TaskUtils.logError(e, url.replaceFirst("//[^/@]*@", "//"));
            }
            return null;

        }
    }

    /**
     * Sends a request or opens a local file and passes a UTF-8 reader to onReader, closing it
     * afterwards. Flag bits drop arguments: 2 headers, 4 forced, 8 onError, 16 onCookie, 32
     * cookieVerifier, 64 onCode. IOExceptions on the network path go to onError as (null, e) when
     * it is set; local-file errors are only logged.
     */
    public static void fetchWithCallbacks(HttpUtils httpUtils, String url, Map headers, boolean forced, KtFunction2 onError, CookieCallback onCookie,
                                          HostPredicate cookieVerifier, KtFunction1 onCode, KtFunction1 onReader, int flags) {
        if ((flags & 2) != 0) headers = null;
        if ((flags & 4) != 0) forced = false;
        if ((flags & 8) != 0) onError = null;
        if ((flags & 16) != 0) onCookie = null;
        if ((flags & 32) != 0) cookieVerifier = null;
        if ((flags & 64) != 0) onCode = null;
        httpUtils.getClass();
        if (!isLocalPath(url)) {
            // handle network request
            try {
                Request request = buildRequestOrDefault(httpUtils, url, headers, null, 4);
                // The host is taken before the call so it can be compared with the host reached
                // after redirects.
                String host = Uri.parse(url).getHost();
                OkHttpClient client = getClient(forced);
                client.getClass();
                Response response = client.newCall(request).execute();
                int code = response.code();

                if (onCode != null) onCode.invoke(code);
                // Without onError an error status is still read and passed to onReader.
                if (!response.isSuccessful() && onError != null) {
                    response.close();
                    onError.invoke(code, null);
                    return;
                }

                ResponseBody body = response.body();
                // A missing body or source returns without calling onReader.
                if (body == null) return;
                BufferedSource source = body.source();
                if (source == null) return;


                InputStream stream = source.inputStream();
                try {
                    InputStreamReader reader = new InputStreamReader(stream, utf8Charset);
                    try {
                        read:
                        {
                            // response.request() is the last request of any redirect chain, so its
                            // host differs from host after a cross-host redirect.
                            String finalHost = response.request().url().host();
                            if (!Objects.equals(finalHost, host)) {
                                SynchronizedLazy handler = TaskUtils.mainHandler;
                                // a redirect to another host is not read when the check returns true
                                if (host != null && cookieVerifier != null
                                        && cookieVerifier.invoke(host, finalHost)) {
                                    break read;
                                }
                            }
                            if (onCookie != null) {
                                // One Set-Cookie header may hold several cookies; each cookie
                                // HttpCookie.parse returns goes to onCookie before onReader runs.
                                // A malformed header makes parse throw IllegalArgumentException,
                                // which is not caught here.
                                Iterator iterator = response.headers("Set-Cookie").iterator();
                                while (iterator.hasNext()) {
                                    for (HttpCookie cookie : HttpCookie.parse((String) iterator.next())) {
                                        onCookie.invoke(cookie);
                                    }
                                }
                            }

                            // onReader runs inside the try, so an IOException it throws is also
                            // reported through onError.
                            onReader.invoke(reader);
                        }
                    } catch (Throwable readError) {
                        CloseableKt.closeFinally(reader, readError);
                        throw readError;
                    }
                    reader.close();
                } catch (Throwable streamError) {
                    CloseableKt.closeFinally(stream, streamError);
                    throw streamError;
                }
                stream.close();
            } catch (IOException e) {
                // A null code marks a transport failure, as against a code with a null exception
                // for an error status.
                if (onError != null) onError.invoke(null, e);
            }
        } else {
            // local file logic
            if (isLocalPath(url)) {
                // Local files skip headers, cookies, onCode and onError.
                final String finalPath = !url.startsWith("/") ? Uri.parse(url).getPath() : url;

                SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                {

                    try {
                        InputStreamReader reader = new InputStreamReader(new FileInputStream(new File(finalPath)), Charsets.UTF_8);
                        try {
                            onReader.invoke(reader);
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable readError) {
                            CloseableKt.closeFinally(reader, readError);
                            throw readError;
                        }
                        reader.close();
                    } catch (IOException e) {
                        SynchronizedLazy errorHandler = TaskUtils.mainHandler;
                        TaskUtils.logError(e, null);
                    }
                }
            }
        }
    }


    /**
     * Drops headers when bit 2 is set and delegates with no status callback, so I/O failures are
     * rethrown unchecked by fetchWithReaderCallback.
     */
    public static void fetch(HttpUtils httpUtils, String url, Map headers, KtFunction1 onReader, int flags) {
        httpUtils.fetchWithReaderCallback(url, (flags & 2) != 0 ? null : headers, null, onReader);
    }



    /**
     * Builds an OkHttp request: checks url with java.net.URL and then HttpUrl.get, adds cleaned
     * caller headers, a default User-Agent and Basic authorization from URL user info, then lets
     * configure set method and body. Any failure, such as MalformedURLException or
     * IllegalArgumentException for a non-HTTP URL, is rethrown unchecked.
     */
    public static Request buildRequest(String url, Map headers, kotlin.jvm.functions.Function1 configure) {
        try {
            Request.Builder builder = new Request.Builder();

            String normalizedUrl = new URL(url).toString();
            builder.url(HttpUrl.get(normalizedUrl));
            HttpUtils httpUtils = HttpUtils.instance;
            if (headers != null) {
                Iterator iterator = headers.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    httpUtils.getClass();
                    // Values are cleaned because OkHttp rejects control characters in header
                    // values; names are passed unchanged.
                    String cleanValue = cleanHeaderValue(value);

                    builder.addHeader(key, cleanValue);
                }
            }

            String userAgent;
            // The lookup is exact and case-sensitive: only the key "User-Agent" suppresses the
            // default.
            if (headers == null || !headers.containsKey("User-Agent")) {

                httpUtils.getClass();
                KtFunction0<String> provider = HttpUtils.userAgentProvider;
                if (provider != null) {
                    userAgent = provider.invoke();
                    if (userAgent == null) {

                        userAgent = HttpUtils.buildUserAgent(httpUtils, 3);
                    }
                } else {
                    userAgent = HttpUtils.buildUserAgent(httpUtils, 3);
                }
                userAgent = cleanHeaderValue(userAgent);

                builder.addHeader("User-Agent", userAgent);
            }


            String authority = StringExt.substringBefore(StringExt.substringAfter(url, "//", url), "/");
            String userAuthority = StringExt.containsChar(authority, '@') ? authority : null;
            if (userAuthority != null) {
                String userInfo = StringExt.substringBefore('@', userAuthority, userAuthority);
                String user = StringExt.substringBefore(':', userInfo, userInfo);
                String password = StringExt.substringBefore('@', userAuthority, userAuthority);
                password = StringExt.substringAfter(':', password, password);
                String authorization = Credentials.basic(user, password);

                builder.addHeader("Authorization", authorization);
            }


            // Without configure the request is a GET with no body; with one, configure decides the
            // method.
            if (configure != null) {
                configure.invoke(builder);
            } else {
                builder.method("GET", null);
            }
            return builder.build();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Flag 2 drops headers and 4 drops configure; every caller in this class passes 4, so its
     * requests are GETs.
     */
    public static Request buildRequestOrDefault(HttpUtils httpUtils, String url, Map headers, KtFunction1 configure, int flags) {
        if ((flags & 2) != 0) {
            headers = null;
        }
        if ((flags & 4) != 0) {
            configure = null;
        }
        httpUtils.getClass();
        return buildRequest(url, headers, configure);
    }

    /**
     * Runs block on the response byte stream and returns status and headers. On a 2xx with a body,
     * block gets the stream, which is closed afterwards; on a non-2xx the response is closed and
     * block gets null; a 2xx without a body skips block. IOException from the call propagates.
     */
    public final StatusAndHeaders openStream(String url, Map<String, String> headers, KtFunction1<? super InputStream, Unit> block) throws IOException {

        // ftp URLs go through URLConnection instead of OkHttp, using HttpUtils.proxy when set, and
        // this branch reports 200 with null headers.
        if (Objects.equals(StringExt.substringBefore(url, "://"), "ftp")) {
            PatternHolder2 doubleSchemePattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
            String normalizedUrl = ((UrlBuilder.UrlFactory) null).normalizeUrl(url, false);
            URL ftpUrl = new URL(normalizedUrl);
            Proxy proxy = HttpUtils.proxy;
            InputStream inputStream = (proxy != null ? ftpUrl.openConnection(proxy) : ftpUrl.openConnection()).getInputStream();
            try {
                block.invoke(inputStream);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable error) {
                CloseableKt.closeFinally(inputStream, error);
                throw error;
            }

            CloseableKt.closeFinally(inputStream, null);
            return new StatusAndHeaders(200, null);
        }

        Request request = buildRequestOrDefault(this, url, headers, null, 4);
        OkHttpClient client = getClient(false);
        client.getClass();
        Response response = client.newCall(request).execute();

        int code = response.code();
        Headers responseHeaders = response.headers();
        StatusAndHeaders result = new StatusAndHeaders(code, responseHeaders);
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                Closeable stream = body.byteStream();
                try {
                    ((KtFunction1) block).invoke(stream);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable error) {
                    CloseableKt.closeFinally(stream, error);
                    throw error;
                }
                stream.close();
                return result;
            }
            return result;
        }
        response.close();
        block.invoke(null);
        return result;
    }



    /**
     * Blocking GET that hands the body reader to block and rethrows any IOException unchecked.
     * Flags 52 = 4 + 16 + 32 clear forced, onCookie and cookieVerifier and keep headers, the error
     * callback and the status callback. HolderCallback gets holder, and after the call its element
     * is read back as the IOException to rethrow.
     */
    public final void fetchWithReaderCallback(String url, Map<String, String> headers, KtFunction1<? super Integer, Unit> callback, KtFunction1<? super Reader, Unit> block) {
        try {
            ObjectRef holder = new ObjectRef<>();
            fetchWithCallbacks(this, url, headers, false, new HolderCallback(holder, 1, url), null, null, callback, block, 52);
            IOException error = (IOException) holder.element;
            if (error != null) {
                throw error;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; callers write
        // throw sneakyThrow(x) so the statement ends that path.
        throw (T) thrown;
    }


}
