/*
 * Stores files on a WebDAV server over HTTP using an OkHttp client with its own timeouts. Each
 * operation builds its request through newRequest, which resolves the path against baseUrl and
 * adds Basic auth, then maps the status code to a boolean, -1, null or an exception. Listings use
 * PROPFIND, and their multistatus bodies are parsed by KvLog.parse into (href, FileStat) pairs.
 * Reads are ranged GETs, writes are PUTs typed by file extension, and folders use MKCOL, MOVE and
 * DELETE. All fields are final, so calls need no ordering, though how failures are reported
 * differs from method to method.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/** Storage backend dùng giao thức WebDAV. */
public final class WebDavStorage implements SpoolBackend, MediaFolder {
    /**
     * The server URL exactly as given, which getRoot returns; requests use the normalized baseUrl
     * instead.
     */
    public final String root;
    public final String user;
    public final String password;
    public final String baseUrl;
    public final okhttp3.OkHttpClient client;

    public WebDavStorage(String serverUrl, String user, String password, okhttp3.OkHttpClient baseClient) {
        this.root = serverUrl;
        this.user = user;
        this.password = password;
        this.baseUrl = kotlin.text.StringsKt.endsWith(serverUrl, "/", false) ? serverUrl : serverUrl + "/";
        // A derived client with a 20-second connect timeout and 60-second read and write timeouts;
        // baseClient itself is left unchanged.
        okhttp3.OkHttpClient.Builder builder = baseClient.newBuilder();
        long connectTimeout = 20;
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(connectTimeout, unit);
        builder.readTimeout(60, unit);
        builder.writeTimeout(60, unit);
        this.client = builder.build();
    }

    @Override
    public long getFreeSpace() {
        // Always -1, whatever the server holds.
        return -1;
    }

    @Override
    public InputStream openInputStream(long offset, String key, String filename) throws IOException {
        return openPathAt(offset, ConfigFunctions.concat3(key, "/", filename));
    }

    @Override
    public long getEntrySize(String key, String filename) {
        return headLength(key + "/" + filename);
    }

    @Override
    public List<String> listEntries() {
        try {
            ArrayList r = new ArrayList();
            // Lists the root one level deep and keeps only directory entries. Any failure,
            // including a PROPFIND error, gives an empty list.
            for (FileStat fs : listEntries("")) {
                if (fs.directory) r.add(fs);
            }
            ArrayList names = new ArrayList(IterableUtils.sizeOrDefault(r, 10));
            for (Object f : r) {
                FileStat f2 = (FileStat) f;
                names.add(f2.name);
            }
            return names;
        } catch (Exception e) {
            return java.util.Collections.emptyList();
        }
    }

    @Override
    public boolean isAvailable() {
        try {
            // PROPFIND Depth:0 ping.
            okhttp3.Request.Builder rb = newRequest("");
            String content = "";
            byte[] bytes = content.getBytes(KotlinCharsets.UTF_8);
            int length = bytes.length;
            rb.method("PROPFIND", new PayloadChunk(null, length, bytes));
            rb.header("Depth", "0");
            int code = executeStatus(rb);
            if (isSuccessful(code) || code == 207) return true;
            // Nếu 404 thì thử tạo folder root
            if (code == 404) {
                okhttp3.Request.Builder rb2 = newRequest("");
                rb2.method("MKCOL", null);
                return isSuccessful(executeStatus(rb2));
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public InputStream openPathAt(long offset, String path) throws IOException {
        okhttp3.Request.Builder rb = newRequest(path);
        long offset2 = offset;
        // An open-ended range, e.g. offset 1000 sends "bytes=1000-".
        String rangeHeaderValue = "bytes=" + offset2 + "-";
        rb.header("Range", rangeHeaderValue);
        okhttp3.Request request = rb.build();
        okhttp3.Response response = this.client.newCall(request).execute();
        boolean successful = response.isSuccessful();
        int code = response.code();
        if (successful) {
            okhttp3.ResponseBody body = response.body();
            if (body == null) {
                Logger2.fail("empty");
                return null;
            }
            InputStream input = body.byteStream();
            // A 200 means the server ignored Range and sent the whole file, so the first offset
            // bytes are skipped locally; a 206 stream already starts at the offset.
            if (code == 200) {
                long remaining = offset2;
                // The limit is 32 MiB (33554432 bytes). Above it the response is closed and a 416
                // WebDavException is thrown, so a huge file is not streamed just to discard its
                // start.
                if (remaining > 33554432) {
                    response.close();
                    throw new WebDavException(416, "GET without Range at " + remaining);
                }
                while (remaining > 0) {
                    long skipped = input.skip(remaining);
                    // skip can return 0 before the end, so the loop stops rather than spinning;
                    // the stream may then start before the offset.
                    if (skipped <= 0) {
                        break;
                    }
                    remaining -= skipped;
                }
            }
            return input;
        }
        response.close();
        throw new WebDavException(code, "GET");
    }

    @Override
    public long getPathLength(String path) {
        // Tries HEAD's Content-Length first and falls back to the size in a Depth 0 PROPFIND; a
        // missing entry or any error gives -1.
        long len = headLength(path);
        if (len >= 0) return len;
        try {
            List props = propfind(0, path);
            KotlinPair firstOrNull = (KotlinPair) ListUtils.firstOrNull(props);
            FileStat second = firstOrNull != null ? (FileStat) firstOrNull.second : null;
            return second != null ? second.size : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String getRoot() {
        return this.root;
    }

    @Override
    public void uploadFile(String dir, String filename, File file) {
        okhttp3.Request.Builder rb = newRequest(dir + "/" + filename);
        // The match is case-sensitive, so "clip.MP4" gets application/octet-stream.
        String ct = kotlin.text.StringsKt.endsWith(filename, ".mp4", false) ? "video/mp4" : kotlin.text.StringsKt.endsWith(filename, ".ts", false) ? "video/mp2t" : kotlin.text.StringsKt.endsWith(filename, ".json", false) ? "application/json" : "application/octet-stream";
        okhttp3.MediaType contentType = okhttp3.MediaType.parse(ct);
        rb.method("PUT", new FileBody(contentType, file));
        // I/O failures reach the caller unchecked through executeStatus; a non-2xx status is
        // reported through Logger2.fail.
        int code = executeStatus(rb);
        if (isSuccessful(code)) return;
        Logger2.fail(NumberText.withPrefix(code, "PUT "));
    }

    @Override
    public boolean deleteEntry(String path) {
        try {
            // A trailing slash targets the path as a collection. A 404 counts as success, so
            // deleting something already gone returns true.
            okhttp3.Request.Builder rb = newRequest(path + "/");
            rb.method("DELETE", okhttp3.RequestBody.create(new byte[0], null));
            int code = executeStatus(rb);
            return isSuccessful(code) || code == 404;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean renameEntry(String src, String destDir) {
        try {
            okhttp3.Request.Builder rb = newRequest(src + "/");
            rb.method("MOVE", null);
            // Destination must be an absolute URL, so it goes through resolvePath; with Overwrite
            // "F", an existing target makes the server refuse and this returns false.
            String dest = resolvePath(destDir + "/");
            rb.header("Destination", dest);
            rb.header("Overwrite", "F");
            return isSuccessful(executeStatus(rb));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void writeEntry(String dir, String filename, byte[] data) {
        // Same as uploadFile, except that the body is sent from memory instead of from a file.
        okhttp3.Request.Builder rb = newRequest(dir + "/" + filename);
        String ct = kotlin.text.StringsKt.endsWith(filename, ".mp4", false) ? "video/mp4" : kotlin.text.StringsKt.endsWith(filename, ".ts", false) ? "video/mp2t" : kotlin.text.StringsKt.endsWith(filename, ".json", false) ? "application/json" : "application/octet-stream";
        okhttp3.MediaType contentType = okhttp3.MediaType.parse(ct);
        int length = data.length;
        rb.method("PUT", new PayloadChunk(contentType, length, data));
        int code = executeStatus(rb);
        if (isSuccessful(code)) return;
        Logger2.fail(NumberText.withPrefix(code, "PUT "));
    }

    /**
     * Returns null rather than an empty list when the call fails or the status is not exactly 207,
     * so callers must check for null.
     */
    public List<KotlinPair<String, FileStat>> listAll() {
        okhttp3.Request.Builder rb = newRequest("");
        Charset charset = KotlinCharsets.UTF_8;
        String content = "";
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        rb.method("PROPFIND", new PayloadChunk(null, length, bytes));
        // Depth infinity asks for the whole tree under the root in a single response.
        rb.header("Depth", "infinity");

        Object result;
        okhttp3.Response response;
        try {
            response = this.client.newCall(rb.build()).execute();
        } catch (Exception e) {
            return null;
        }
        try {
            try {
                if (response.code() != 207) {
                    response.close();
                    return null;
                }
                okhttp3.ResponseBody body = response.body();
                if (body != null) {
                    java.io.Reader reader2 = body.charStream();
                    result = KvLog.parse(reader2);
                } else {
                    result = java.util.Collections.emptyList();
                }
            } catch (Throwable th2) {
                Throwable th3 = th2;
                try {
                    throw th2;
                } finally {
                    Closeables.closeWithSuppressed(response, th3);
                }
            }
            response.close();
        } catch (Exception e) {
            return null;
        }

        String basePath = KvLog.trimSlash(baseUrl);
        ArrayList destination = new ArrayList();
        Iterator fileStatIterator = ((Iterable) result).iterator();
        while (fileStatIterator.hasNext()) {
            Object result2;
            KotlinPair pair2 = (KotlinPair) fileStatIterator.next();
            String first = (String) pair2.first;
            FileStat second = (FileStat) pair2.second;
            // Keeps only hrefs under basePath and makes them relative. With basePath "B", "B/x/y"
            // becomes "x/y"; "B" itself and hrefs outside "B/" are dropped.
            String prefix = basePath + "/";
            if (!Objects2.equal(first, basePath) && kotlin.text.StringsKt.startsWith(first, prefix, false)) {
                String substring = first.substring(prefix.length());
                result2 = new KotlinPair<>(substring, second);
            } else {
                result2 = null;
            }
            if (result2 != null) {
                destination.add(result2);
            }
        }
        result = destination;
        return (List) result;
    }

    @Override
    public void checkDirectory() throws IOException {
        // A PROPFIND error propagates as WebDavException, while an empty reply or a non-directory
        // root raises NotFolderException.
        List<KotlinPair<String, FileStat>> ps = this.propfind(0, "");
        KotlinPair<String, FileStat> pair = (KotlinPair) ListUtils.firstOrNull(ps);
        if (pair == null) throw new NotFolderException();
        if (!pair.second.directory) throw new NotFolderException();
    }

    @Override
    public boolean exists(String path) {
        try {
            // A 2xx reply (207 included) to a Depth 0 PROPFIND on the path as a collection counts
            // as existing; any error gives false.
            okhttp3.Request.Builder rb = newRequest(path.concat("/"));
            String content = "";
            byte[] bytes = content.getBytes(KotlinCharsets.UTF_8);
            int length = bytes.length;
            rb.method("PROPFIND", new PayloadChunk(null, length, bytes));
            rb.header("Depth", "0");
            int code = executeStatus(rb);
            return isSuccessful(code) || code == 207;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public List<FileStat> listEntries(String path) throws IOException {
        // The path is rebuilt from StringUtils.splitPath pieces joined with "/", and the empty
        // path means the root.
        String cleanPath = path.length() == 0 ? "" : String.join("/", StringUtils.splitPath(path, '/'));
        // A Depth 1 reply includes the folder itself, so the entry whose href equals this trimmed
        // URL is removed, leaving only the children.
        String selfPath = KvLog.trimSlash(resolvePath(cleanPath));
        List<KotlinPair<String, FileStat>> r = this.propfind(1, cleanPath);
        ArrayList out = new ArrayList();
        for (KotlinPair<String, FileStat> e : r) {
            if (!Objects2.equal(e.first, selfPath)) out.add(e);
        }
        ArrayList mapped = new ArrayList(IterableUtils.sizeOrDefault(out, 10));
        for (Object e : out) {
            mapped.add(((KotlinPair) e).second);
        }
        return mapped;
    }

    @Override
    public void createEntry(String path) {
        okhttp3.Request.Builder rb = newRequest(path.concat("/"));
        rb.method("MKCOL", null);
        int code = executeStatus(rb);
        if (isSuccessful(code) || code == 405) return; // 405 = already exists
        Logger2.fail(NumberText.withPrefix(code, "MKCOL "));
    }

    public static boolean isSuccessful(int code) {
        // Covers 200 to 299 only; for example, 207 passes and 301 fails.
        return 200 <= code && code < 300;
    }

    /**
     * Sends the request and returns only the status code. The response is always closed, and an
     * IOException is rethrown as UncheckedIOException.
     */
    public int executeStatus(okhttp3.Request.Builder rb) {
        okhttp3.Response response;
        try {
            response = this.client.newCall(rb.build()).execute();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        try {
            return response.code();
        } finally {
            Closeables.closeWithSuppressed(response, null);
        }
    }

    /**
     * Gives -1 when the status is not 2xx, when Content-Length is missing or not a number, or when
     * the request throws.
     */
    public long headLength(String path) {
        try {
            okhttp3.Request.Builder rb = newRequest(path);
            rb.method("HEAD", null);
            okhttp3.Request request = rb.build();
            okhttp3.Response response = this.client.newCall(request).execute();
            long result;
            try {
                if (response.isSuccessful()) {
                    String len = response.header("Content-Length");
                    len = len != null ? len : null;
                    if (len != null) {
                        Long parseLongOrNull = NumberParser.parseLongOrNull(len);
                        result = parseLongOrNull != null ? parseLongOrNull : -1;
                    } else {
                        result = -1;
                    }
                } else {
                    result = -1;
                }
                response.close();
                return result;
            } catch (Throwable th) {
                Throwable th2 = th;
                try {
                    throw th;
                } finally {
                    Closeables.closeWithSuppressed(response, th2);
                }
            }

        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Depth is sent as given. A 2xx response body is parsed by KvLog.parse, and an absent body
     * gives EmptyList.INSTANCE. The response is closed on every path. Other codes throw WebDavException
     * carrying the code.
     */
    public List propfind(int depth, String path) throws IOException {
        okhttp3.Request.Builder rb = newRequest(path);
        Charset charset = KotlinCharsets.UTF_8;
        String content = "";
        byte[] bytes = content.getBytes(charset);
        int length = bytes.length;
        rb.method("PROPFIND", new PayloadChunk(null, length, bytes));
        rb.header("Depth", String.valueOf(depth));
        // Unlike listAll, transport errors here propagate as IOException.
        okhttp3.Response response = this.client.newCall(rb.build()).execute();
        int code = response.code();
        if (code == 207 || isSuccessful(code)) {
            try {
                okhttp3.ResponseBody body = response.body();
                if (body != null) {
                    java.io.Reader reader2 = body.charStream();
                    return KvLog.parse(reader2);
                } else {
                    return java.util.Collections.emptyList();
                }
            } finally {
                Closeables.closeWithSuppressed(response, null);
            }
        }
        response.close();
        throw new WebDavException(code, "PROPFIND");
    }

    /**
     * Basic auth is added only when user is non-null and not blank; a null password is sent as an
     * empty string.
     */
    public okhttp3.Request.Builder newRequest(String path) {
        okhttp3.Request.Builder rb = new okhttp3.Request.Builder();
        String resolved = resolvePath(path);
        rb.url(resolved);
        String u = this.user;
        if (u != null && !StringUtils.isBlank(u)) {
            String p = this.password;
            String authHeaderValue = Auth.basicAuthHeader(u, p != null ? p : "");
            rb.header("Authorization", authHeaderValue);
        }
        return rb;
    }

    public String resolvePath(String path) {
        // Splits the path on "/", passes each segment through SwitchFunction3(28), rejoins the
        // segments with "/" and appends the result to baseUrl.
        String encoded = ListUtils.joinToString((Iterable) StringUtils.splitChars(path, new char[]{'/'}, 0, 6), "/", null, null, new SwitchFunction3(28), 30);
        return PaddingUtils.join(this.baseUrl, encoded);
    }
}
