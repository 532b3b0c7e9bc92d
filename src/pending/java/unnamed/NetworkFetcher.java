/*
 * Multi-purpose helper whose two untyped fields, source and target, are read differently by each
 * method. Each method only works with the constructor that set matching types; any other pairing
 * fails with a ClassCastException. With an HttpTransport and a byte pool, it performs HTTP
 * requests: it adds conditional cache headers, reads bodies through pooled buffers and retries by
 * policy. With a Storage and a String name, it opens output streams for parts, segments and
 * indexes. With a byte buffer and a data stream, it serializes message entries. Other pairings
 * build fetch data sources, drop a key from a registry, or load ad query info through a shared,
 * lazily created generator.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;

import studio.daldefen.ottnavigator.recording.RecordingStorage;

public class NetworkFetcher implements RequestExecutor, StreamSource, TaskProvider, FutureCallback {

    /**
     * Depends on the constructor: a byte buffer, transport, storage, registry key, context or
     * request params.
     */
    public final Object source;
    /**
     * Partner of source: a data stream over it, a byte pool, the registry owner, a task provider,
     * a directory name or ad parameters.
     */
    public final Object target;

    /**
     * Shared by all instances; loadQueryInfo creates it lazily under the class lock.
     */
    public static QueryInfoGenerator queryInfoGenerator;

    /**
     * A byte buffer with an initial capacity of 512, and a data stream that writes into it, as
     * encode expects.
     */
    public NetworkFetcher() {
        this.source = new ByteArrayOutputStream(512);
        this.target = new DataOutputStream((OutputStream) this.source);
    }

    public NetworkFetcher(Object source, Object target) {
        this.source = source;
        this.target = target;
    }

    /**
     * The key and owner are swapped into source and target; markFailed relies on this order.
     */
    public NetworkFetcher(ServiceHolder owner, String key) {
        this.source = key;
        this.target = owner;
    }

    /**
     * Pairs the transport with a fresh buffer pool, as performRequest expects.
     */
    public NetworkFetcher(HttpTransport transport) {
        this.source = transport;
        this.target = new ByteArrayPool();
    }

    /**
     * Wraps the target provider's task in a FetchDataSource. It uses the params' context, cache
     * key and mode, plus a RequestWrapper created with 7 and the same params.
     */
    @Override
    public DataSource3 getTask() {
        RequestParams requestParams = (RequestParams) this.source;
        DataSource3 inner = ((TaskProvider) this.target).getTask();
        RequestWrapper requestWrapper = new RequestWrapper(7, requestParams);
        String cacheKey = requestParams.cacheKey;
        int mode = requestParams.mode;
        Context context = requestParams.context;
        return new FetchDataSource(context, inner, cacheKey, mode, requestParams, requestWrapper);
    }

    /**
     * Reports the storage's maximum entry size.
     */
    @Override
    public long getLength() {
        return ((Storage) this.source).getMaxEntrySize();
    }

    /**
     * Opens a stream in the target directory under the name from RecordingStorage.partFileName.
     * Any throwable, checked ones included, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public OutputStream openStream(int streamId, String contentId) {
        try {
            return ((Storage) this.source).openOutputStream(
                (String) this.target,
                RecordingStorage.partFileName(streamId, contentId)
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same as openStream, but the file name comes from the track id, mime type and extension.
     */
    @Override
    public OutputStream openTrackStream(int trackId, String mime, String ext) {
        try {
            return ((Storage) this.source).openOutputStream(
                (String) this.target,
                RecordingStorage.segmentFileName(trackId, mime, ext)
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pattern for the index file named from the extension.
     */
    @Override
    public OutputStream openIndexStream(String ext) {
        try {
            return ((Storage) this.source).openOutputStream(
                (String) this.target,
                RecordingStorage.getIndexName(ext)
            );
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Failure callback with no effect; markFailed is the method that reacts to a failed service.
     */
    @Override
    public void onFailure(Throwable throwable) {
    }

    /**
     * Marks the service state finished, then removes this instance's key from the owner's
     * registry. It needs the ServiceHolder constructor.
     */
    @Override
    public void markFailed(Object data) {
        ((ServiceState) data).finished = true;
        ((ServiceHolder) this.target).registry.remove((String) this.source);
    }

    /**
     * Loops until a response is returned or an exception escapes. Each pass sends the request,
     * turns 304 into a cached response and 2xx into a fresh one, and turns other outcomes into a
     * retry descriptor. That descriptor's cause is thrown once the policy's retry count passes 1.
     */
    @Override
    public NetworkResponse performRequest(HttpRequest request) throws LoadException2 {
        String url = request.url;
        IndexPair policy = request.retryPolicy;
        // Start time for the lifetime logged below. elapsedRealtime is not affected by wall-clock
        // changes.
        long requestStart = SystemClock.elapsedRealtime();

        while (true) {
            // Reset on each pass, so error handling sees only this attempt's response, status and
            // body.
            byte[] body = null;
            HttpResponse response = null;
            int statusCode = 0;
            List responseHeaders = null;
            IOException error = null;
            NetworkResponse result;
            RetryDescriptor retry;
            try {
                Map headers = Collections.emptyMap();
                // Conditional headers are sent only with a cache entry: its etag as If-None-Match,
                // and a positive lastModified as If-Modified-Since.
                if (request.cacheEntry != null) {
                    headers = new HashMap<>();

                    String etag = request.cacheEntry.etag;
                    if (etag != null)
                        headers.put("If-None-Match", etag);

                    long lastModified = request.cacheEntry.lastModified;
                    if (lastModified > 0L) {
                        // HTTP date pattern in GMT. The US locale keeps day and month names in
                        // English whatever the device locale.
                        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                        format.setTimeZone(TimeZone.getTimeZone("GMT"));

                        headers.put("If-Modified-Since", format.format(new Date(lastModified)));
                    }
                }

                response = ((HttpTransport) this.source).execute(request, (Map<String, String>) headers);

                statusCode = response.statusCode;
                responseHeaders = Collections.unmodifiableList(response.headers);
                // Not modified: the body comes from the cache entry, and cached headers are added
                // only where the server did not resend that name.
                if (statusCode == 304) {
                    long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                    CacheEntry cacheEntry = request.cacheEntry;
                    if (cacheEntry == null) {
                        // Without a cache entry, a 304 still counts as not modified but carries no
                        // data.
                        result = new NetworkResponse(304, null, true, responseHeaders);
                    } else {
                        // Names are compared case-insensitively. For example, a server ETag header
                        // blocks a cached etag header from being added again.
                        Set headerNames = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                        if (!responseHeaders.isEmpty()) {
                            for (Object hdr : responseHeaders) {
                                headerNames.add(((Header) hdr).name);
                            }
                        }
                        List responseHeaders1 = new ArrayList<>(responseHeaders);
                        // The cached header list is preferred; the header map is read only when
                        // that list is null.
                        if (cacheEntry.responseHeaders != null) {
                            if (!cacheEntry.responseHeaders.isEmpty()) {
                                for (Header header : (List<Header>) cacheEntry.responseHeaders) {
                                    if (!headerNames.contains(header.name)) {
                                        ((List<Header>) responseHeaders1).add(header);
                                    }
                                }
                            }
                        } else if (!cacheEntry.headerMap.isEmpty()) {
                            for (Map.Entry entry : (Set<Map.Entry>) cacheEntry.headerMap.entrySet()) {
                                if (!headerNames.contains((String) entry.getKey())) {
                                    String key = (String) entry.getKey();
                                    String value = (String) entry.getValue();
                                    responseHeaders1.add(new Header(key, value));
                                }
                            }
                        }

                        byte[] data = cacheEntry.data;
                        result = new NetworkResponse(304, data, true, responseHeaders1);
                    }
                } else {
                    InputStream stream = response.stream;
                    if (stream == null)
                        stream = null;
                    // Reads the body in pooled 1024-byte chunks into a pooled output stream sized
                    // from the content length.
                    if (stream != null) {
                        ByteArrayPool byteArrayPool = (ByteArrayPool) this.target;
                        PooledByteOutputStream bytes = new PooledByteOutputStream(byteArrayPool, response.contentLength);
                        byte[] buffer = null;
                        byte[] content;
                        try {
                            buffer = ((ByteArrayPool) this.target).takeBuffer(1024);
                            while (true) {
                                int bytesRead;
                                bytesRead = stream.read(buffer);
                                if (bytesRead == -1)
                                    break;
                                bytes.write(buffer, 0, bytesRead);
                            }
                            content = bytes.toByteArray();
                        } finally {
                            // Runs whether or not reading failed: the stream is closed, the buffer
                            // goes back to the pool and the output is closed. A close error is
                            // only logged.
                            try {
                                stream.close();
                            } catch (IOException exception) {
                                AppLog.error("Error occurred when closing InputStream");
                            }
                            ((ByteArrayPool) this.target).returnBuffer(buffer);
                            bytes.close();
                        }
                        // The body only counts once the stream and buffer were released cleanly.
                        body = content;
                    } else {
                        // A response with no stream gets an empty body, not null.
                        body = new byte[0];
                    }

                    long requestLifetime = SystemClock.elapsedRealtime() - requestStart;
                    // Logs when debug logging is on or the request took more than 3000 ms.
                    // policy.second is the number of retries so far.
                    if (AppLog.DEBUG || requestLifetime > 3000L) {
                        Object[] values = new Object[5];
                        values[0] = request;
                        values[1] = requestLifetime;
                        values[2] = body != null ? body.length : "null";
                        values[3] = statusCode;
                        values[4] = policy.second;
                        AppLog.verbose(
                            "HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                            values
                        );
                    }

                    // Any status outside 200–299 becomes an IOException, with response and body
                    // kept for the handling below. For example, a 500 or 301 with a body ends in
                    // DefaultHelper.
                    if (statusCode < 200 || statusCode > 299)
                        throw new IOException();

                    SystemClock.elapsedRealtime();

                    result = new NetworkResponse(statusCode, body, false, responseHeaders);
                }

                return result;
            } catch (IOException exception) {
                error = exception;
            }

            // Timeouts are retried under the socket label.
            if (error instanceof SocketTimeoutException) {
                TimeoutMarker marker = new TimeoutMarker();
                retry = new RetryDescriptor("socket", marker);
            } else if (error instanceof MalformedURLException) {
                // A malformed URL is not retried; the URL text and the error go to
                // DispatchAdapter.throwRuntime.
                DispatchAdapter.throwRuntime("".concat(String.valueOf(url)), error);
                return null;
            } else if (response == null) {
                // With no response at all, the error is wrapped and thrown without a retry.
                throw new WrappedException4(error);
            } else {
                Object[] args = new Object[2];
                args[0] = statusCode;
                args[1] = url;
                AppLog.debug("Unexpected response code %d for %s", args);

                // With a body read, 401 and 403 are retried as auth, any other 4xx throws
                // ClientErrorException and everything else throws DefaultHelper.
                if (body != null) {
                    List<Header> headers = response.headers;
                    statusCode = response.statusCode;
                    responseHeaders = Collections.unmodifiableList(response.headers);
                    SystemClock.elapsedRealtime();
                    Map<String, String> responseMap;
                    if (headers != null) {
                        if (headers.isEmpty()) {
                            responseMap = Collections.emptyMap();
                        } else {
                            TreeMap<String, String> responseMap0 = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                            for (Header header : headers) {
                                responseMap0.put(header.name, header.value);
                            }
                            responseMap = responseMap0;
                        }
                    }

                    if (headers != null)
                        Collections.unmodifiableList(headers);

                    if (statusCode == 401 || statusCode == 403) {
                        ExtendedResult marker = new ExtendedResult();
                        retry = new RetryDescriptor("auth", marker);
                    } else if (statusCode >= 400 && statusCode <= 499) {
                        throw new ClientErrorException();
                    } else {
                        throw new DefaultHelper();
                    }
                } else {
                    // The body is still null when reading failed partway; that case is retried
                    // under the network label.
                    WrappedException3 marker = new WrappedException3();
                    retry = new RetryDescriptor("network", marker);
                }
            }

            // Each retry adds one to the count and doubles the timeout. For example, with first
            // 2500 and second 0, the first failure marks socket-retry [timeout=2500] and loops
            // with 5000. The next failure pushes the count to 2, marks the give-up and throws.
            String label = (String) retry.kind;

            int currentTimeout = policy.first;
            try {
                LoadException2 exception = (LoadException2) retry.cause;
                policy.second = policy.second + 1;
                // Doubles the timeout for the next attempt.
                policy.first = (int) (float) currentTimeout + currentTimeout;
                if (policy.second <= 1) {
                    request.addMarker(label + "-retry [timeout=" + currentTimeout + "]");
                } else {
                    // Thrown inside the try so the catch below adds the give-up marker before
                    // rethrowing.
                    throw exception;
                }
            } catch (LoadException2 exception2) {
                request.addMarker(label + "-timeout-giveup [timeout=" + currentTimeout + "]");
                throw exception2;
            }
        }
    }

    /**
     * Serializes a message entry in this order: scheme URI and value, each followed by a zero
     * byte, with a null value written as empty; duration and id as 8-byte big-endian longs; then
     * the raw data. For example, scheme ab with a null value gives 4 + 16 bytes before the data.
     */
    public byte[] encode(MessageEntry message) {
        DataOutputStream out = (DataOutputStream) this.target;
        ByteArrayOutputStream bytes = (ByteArrayOutputStream) this.source;
        // Clears the shared buffer so the returned array holds only this message.
        bytes.reset();
        try {
            out.writeBytes(message.schemeIdUri);
            out.writeByte(0);
            String value = message.value;
            out.writeBytes(value == null ? "" : value);
            out.writeByte(0);
            out.writeLong(message.durationMs);
            out.writeLong(message.id);
            out.write(message.messageData);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // An IOException goes to ExceptionHelper.propagate, and the null return follows that
            // call.
            ExceptionHelper.propagate(e);
            return null;
        }
    }

    /**
     * Gets the shared generator, builds an ad request, and asks the generator for BANNER query
     * info. Results reach the callback through QueryCallback; setup problems are reported through
     * onStatus.
     */
    public void loadQueryInfo(EventListenerAdapter callback) {
        long startTime = System.currentTimeMillis();

        Context context = (Context) this.source;
        QueryInfoGenerator generator;
        // Creation happens under the class lock. If the factory returns null, a later call tries
        // again. The generator is copied out so the remote call below runs without the lock.
        synchronized (NetworkFetcher.class) {
            if (queryInfoGenerator == null) {
                ServiceContainer container = ServiceContainer.DEFAULT;
                AdLoaderFactory factory = container.factory;
                QueryConfig config = new QueryConfig();
                QueryInfoGeneratorFactory generatorFactory = new QueryInfoGeneratorFactory(context, config);
                Object generatorObject = generatorFactory.create(false, context);
                queryInfoGenerator = (QueryInfoGenerator) generatorObject;
            }
            generator = queryInfoGenerator;
        }

        // A null generator is reported to the callback instead of being thrown.
        if (generator == null) {
            callback.onStatus("Internal Error, query info generator is null.");
            return;
        }

        Context context2 = (Context) this.source;
        a8.AdRequestParams adParams = (a8.AdRequestParams) this.target;
        ObjectWrapper wrapper = new ObjectWrapper<>(context2);

        ServiceRequest request;
        // With no parameters held, a default request is built from empty bundles and lists, with
        // the start time as its last argument.
        if (adParams == null) {
            Bundle empty1 = new Bundle();
            ArrayList dedup = new ArrayList();
            Bundle empty2 = new Bundle();
            Bundle empty3 = new Bundle();
            ArrayList disc = new ArrayList();
            ArrayList neighb = new ArrayList();
            request = new ServiceRequest(8, -1L, empty1, -1, dedup, false, -1, false, null, null, null, null, empty2, empty3, disc,
                null, null, false, null, -1, null, neighb, 60000, null, 0, startTime);
        } else {
            // The held parameters are changed in place: their timestamp becomes this call's start
            // time.
            adParams.timestamp = startTime;
            request = AdRequestFactory.createAdRequest((Context) this.source, (a8.AdRequestParams) this.target);
        }
        AdRequestInfo info = new AdRequestInfo(null, "BANNER", null, request, 0, null);
        try {
            QueryCallback queryCallback = new QueryCallback(callback);
            generator.generate(wrapper, info, queryCallback);
        } catch (RemoteException exception) {
            callback.onStatus("Internal Error.");
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites and the cast is erased, so the
        // original throwable is thrown as is. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
