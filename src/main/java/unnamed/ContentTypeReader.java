/*
 * Turns a source location into an input stream and hands it to a parser callback, returning the
 * callback's integer result or a fixed status such as 1 when the source cannot be read. content,
 * file and ftp locations are opened directly. http and https locations can go through a disk cache
 * keyed by the stream's hash and guarded by a per-hash lock, and every other case ends in a direct
 * OkHttp request. Two static helpers peek at the start of a BufferedInputStream with mark and
 * reset: one picks a charset from a byte order mark or an XML declaration, the other tells gzip
 * (1) from xz (2) from neither (0).
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPInputStream;

import studio.daldefen.ottnavigator.BaseApplication;

public final class ContentTypeReader {
    /**
     * Source location; the text before "://" selects how loadAndParse opens it, and for http
     * sources it is also the address requested.
     */
    public final String url;

    public ContentTypeReader(String str) {
        this.url = str;
    }

    /**
     * Peeks at up to 65536 bytes and rewinds, so the caller's stream only moves forward past a
     * byte order mark when one is found. The mark limit equals the buffer size, which keeps reset
     * valid after a full read.
     */
    public static Charset detectCharset(BufferedInputStream bufferedInputStream) throws IOException {
        bufferedInputStream.mark(65536);
        byte[] bArr = new byte[65536];
        int i = 0;
        // read may return fewer bytes than asked, so the loop keeps filling until the buffer is
        // full or the stream reports no more data; i ends as the count of bytes actually held.
        while (i < 65536) {
            int read = bufferedInputStream.read(bArr, i, 65536 - i);
            if (read <= 0) {
                break;
            }
            i += read;
        }
        bufferedInputStream.reset();
        // Byte order mark: its length and the charset it announces
        KotlinPair<Integer, Charset> bom;
        // Each index is checked against i first, so input shorter than the mark yields -1 and
        // cannot match, and empty input falls through to the no-mark case.
        if ((i > 0 ? bArr[0] & 255 : -1) == 239 && (1 < i ? bArr[1] & 255 : -1) == 187 && (2 < i ? bArr[2] & 255 : -1) == 191) {
            bom = new KotlinPair<>(3, Charsets.UTF_8);
        } else if ((i > 0 ? bArr[0] & 255 : -1) == 254 && (1 < i ? bArr[1] & 255 : -1) == 255) {
            bom = new KotlinPair<>(2, Charsets.UTF_16BE);
        } else if ((i > 0 ? bArr[0] & 255 : -1) == 255 && (1 < i ? bArr[1] & 255 : -1) == 254) {
            bom = new KotlinPair<>(2, Charsets.UTF_16LE);
        } else {
            bom = new KotlinPair<>(0, null);
        }
        int bomLength = bom.first.intValue();
        Charset bomCharset = bom.second;
        if (bomCharset != null) {
            // Skipping the mark after reset leaves the stream at the first content byte, so the
            // parser does not see the mark as text.
            bufferedInputStream.skip(bomLength);
            return bomCharset;
        }
        // ISO-8859-1 maps each byte to one char, so the text keeps byte offsets and never fails to
        // decode, whatever the real encoding.
        String str = new String(bArr, 0, i, Charsets.ISO_8859_1);
        // Without an XML declaration at the very start, UTF-8 is assumed.
        if (!kotlin.text.StringsKt.startsWith(str, "<?xml", false)) {
            return Charsets.UTF_8;
        }
        // Only the declaration up to "?>" is searched, so an encoding attribute later in the
        // document is ignored; group 1 holds the declared name.
        kotlin.text.MatchResult find = PatternHolder2.find(ParserDefaults.XML_ENCODING_PATTERN, StringUtils.substringBefore(str, "?>"));
        if (find != null) {
            List<String> groups = find.getGroupValues();
            if (groups != null) {
                String str2 = groups.get(1);
                if (str2 != null) {
                    // A declared UTF-16 or UTF-32 name, in any letter case, is not used here and
                    // UTF-8 is returned instead, because the "<?xml" prefix already matched as
                    // single-byte text.
                    if (!kotlin.text.StringsKt.startsWith(str2, "utf-16", true) && !kotlin.text.StringsKt.startsWith(str2, "utf-32", true)) {
                        try {
                            // An unknown or illegal charset name throws and ends in the catch
                            // below, which falls back to UTF-8.
                            Charset charset = Charset.forName(str2);
                            Charset utf8 = Charsets.UTF_8;
                            // A declared non-UTF-8 encoding loses to UTF-8 when the data decodes as UTF-8
                            if (!Objects2.equal(charset, utf8)) {
                                CharsetDecoder newDecoder = utf8.newDecoder();
                                CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
                                // endOfInput is false, so a multibyte sequence cut off at the end
                                // of the sample is not an error, while REPORT turns any other bad
                                // byte into one. For example, a file declaring ISO-8859-1 whose
                                // sample is plain ASCII decodes cleanly and is read as UTF-8,
                                // while one holding a lone 0xE9 byte between ASCII letters keeps
                                // ISO-8859-1. A char buffer of i chars is enough because UTF-8
                                // never yields more chars than bytes.
                                if (!newDecoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction).decode(ByteBuffer.wrap(bArr, 0, i), CharBuffer.allocate(i), false).isError()) {
                                    return utf8;
                                }
                            }
                            return charset;
                        } catch (Exception unused) {
                            return Charsets.UTF_8;
                        }
                    }
                    return Charsets.UTF_8;
                }
            }
        }
        return Charsets.UTF_8;
    }

    /**
     * Returns 1 when the first bytes form a gzip header, 2 when they form an xz stream header,
     * else 0, leaving the stream where it was through mark and reset. A single read may fill less
     * than 512 bytes; the rest of the buffer stays zero and both probes treat it as data.
     */
    public static int detectCompression(BufferedInputStream bufferedInputStream) throws IOException {
        int i;
        bufferedInputStream.mark(512);
        byte[] bArr = new byte[512];
        bufferedInputStream.read(bArr);
        bufferedInputStream.reset();
        try {
            // The GZIPInputStream constructor reads and checks the header at once, so merely
            // building it is the test; an IOException means the data is not gzip.
            GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(bArr));
            try {
                gZIPInputStream.close();
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(gZIPInputStream, th);
                throw th;
            }
            gZIPInputStream.close();
            i = 1;
        } catch (IOException unused) {
            i = 0;
        }
        if (i != 0) {
            return 1;
        }
        try {
            // XZInputStream likewise parses the stream header in its constructor; an IOException
            // here means neither format matched.
            org.tukaani.xz.XZInputStream xzInputStream = new org.tukaani.xz.XZInputStream(new ByteArrayInputStream(bArr));
            try {
                xzInputStream.close();
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(xzInputStream, th);
                throw th;
            }
            xzInputStream.close();
            return 2;
        } catch (IOException unused2) {
            return 0;
        }
    }

    /**
     * Opens the source by scheme and returns the integer the callback produces from its stream.
     * content and file failures are logged and give 1, while ftp and network errors are not caught
     * per branch and leave through sneakyThrow unchanged. The streamInfo hash names the cache
     * files, its channelIds and id pick the HTTP client, and sessionState collects HTTP error
     * text; contentLoadTask may be null and runs only on a 404 for an enabled stream.
     */
    public final int loadAndParse(EpgXmlParser epgXmlParser, SessionState sessionState, StreamInfo streamInfo, ContentLoadTask contentLoadTask) {
        try {
            // Every branch passes its open stream to this callback, built on this reader and the
            // parser, and returns the Number it yields as an int; the stream is closed afterwards
            // whether or not the callback throws.
            ActionCallback2 actionCallback2 = new ActionCallback2(this, epgXmlParser);
            String substringBefore = StringUtils.substringBefore(this.url, "://");
            int hashCode = substringBefore.hashCode();
            // The scheme is switched on by hash code plus an equals check, so a string that merely
            // shares a hash falls through like any unknown scheme to the HTTP code below.
            if (hashCode != 101730) { // "ftp"
                if (hashCode != 3143036) { // "file"
                    if (hashCode == 951530617 && substringBefore.equals("content")) {
                        try {
                            Context context = BaseApplication.instance;
                            InputStream inputStream = context.getApplicationContext().getContentResolver().openInputStream(Uri.parse(this.url));
                            // A content provider may return null instead of throwing; that counts
                            // as a failed load.
                            if (inputStream == null) {
                                return 1;
                            }
                            int intValue;
                            try {
                                intValue = ((Number) actionCallback2.invoke(inputStream)).intValue();
                            } catch (Throwable th) {
                                kotlin.io.CloseableKt.closeFinally(inputStream, th);
                                throw th;
                            }
                            inputStream.close();
                            return intValue;
                        } catch (Exception e) {
                            Log.e("epg", "Error reading content URI: " + this.url, e);
                            return 1;
                        }
                    }
                } else if (substringBefore.equals("file")) {
                    try {
                        String str2 = this.url;
                        FileInputStream inputStream = new FileInputStream(new File(StringUtils.removePrefix(str2, "file://", str2)));
                        int intValue;
                        try {
                            intValue = ((Number) actionCallback2.invoke(inputStream)).intValue();
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                        return intValue;
                    } catch (Exception e2) {
                        Log.e("epg", "Error reading file URI: " + this.url, e2);
                        return 1;
                    }
                }
            } else if (substringBefore.equals("ftp")) {
                // java.net.URL handles the ftp connection and download.
                InputStream inputStream2 = new URL(this.url).openConnection().getInputStream();
                int intValue;
                try {
                    intValue = ((Number) actionCallback2.invoke(inputStream2)).intValue();
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(inputStream2, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(inputStream2, null);
                return intValue;
            }
            boolean z = Prefs.httpCacheEnabled.get(true);
            // The disk cache is used only when it is enabled, the scheme is http or https, and the
            // stream has a non-empty hash to name the files; otherwise control goes straight to
            // the direct request.
            if (z && (substringBefore.equals("http") || substringBefore.equals("https")) && streamInfo.hash.length() > 0) {
                SynchronizedLazyImpl lazyValue2 = HttpCacheStore.cacheDir;
                String str3 = this.url;
                String str4 = streamInfo.hash;
                File file = new File(HttpCacheStore.getCacheDir(), StringExt.concat(str4, ".data"));
                File file2 = new File(HttpCacheStore.getCacheDir(), StringExt.concat(str4, ".meta"));
                // Fast path: an existing data and metadata pair is checked under the hash's lock,
                // so no writer replaces the files mid-check.
                if (file.exists() && file2.exists()) {
                    ReentrantLock lockFor = HttpCacheStore.wrapper.lockFor(str4);
                    lockFor.lock();
                    try {
                        // A zero-length data file holds nothing to parse, so both files are
                        // deleted and a download is forced.
                        if (file.length() <= 0) {
                            SynchronizedLazyImpl lazyValue22 = TaskUtils.mainHandler;
                            file.delete();
                            file2.delete();
                            file = null;
                        } else {
                            HttpCacheStore.CacheMetadata fromFile;
                            try {
                                // Unreadable metadata is treated like a missing copy and leads to
                                // a download.
                                fromFile = HttpCacheStore.CacheMetadata.CacheMetadataParser.fromBytes(FileUtils.readBytes(file2));
                            } catch (Exception unused) {
                                SynchronizedLazyImpl lazyValue23 = TaskUtils.mainHandler;
                                fromFile = null;
                            }
                            if (fromFile != null) {
                                SynchronizedLazyImpl lazyValue24 = HttpCacheStore.cacheDir;
                                // A false result from revalidate keeps the cached copy and sets
                                // both timestamps to the current time plus TaskUtils.retryDelay; a
                                // true result discards it in favour of a download.
                                if (!HttpCacheStore.revalidate(str3, fromFile, file.length())) {
                                    SynchronizedLazyImpl lazyValue25 = TaskUtils.mainHandler;
                                    file.setLastModified(System.currentTimeMillis() + TaskUtils.retryDelay);
                                    file2.setLastModified(System.currentTimeMillis() + TaskUtils.retryDelay);
                                } else {
                                    SynchronizedLazyImpl lazyValue26 = TaskUtils.mainHandler;
                                    file = null;
                                }
                            } else {
                                file = null;
                            }
                        }
                    } finally {
                        lockFor.unlock();
                    }
                } else {
                    file = null;
                }
                // Slow path: file is null when no usable cached copy was found, so the time is
                // taken before waiting for the lock and compared with the stored time once inside
                // it.
                if (file == null) {
                    SynchronizedLazyImpl lazyValue27 = HttpCacheStore.cacheDir;
                    String str5 = this.url;
                    String str6 = streamInfo.hash;
                    SynchronizedLazyImpl lazyValue28 = TaskUtils.mainHandler;
                    long currentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay;
                    file = new File(HttpCacheStore.getCacheDir(), StringExt.concat(str6, ".data"));
                    File file3 = new File(HttpCacheStore.getCacheDir(), StringExt.concat(str6, ".meta"));
                    File file4 = new File(HttpCacheStore.getCacheDir(), StringExt.concat(str6, ".tmp"));
                    File file5 = new File(HttpCacheStore.getCacheDir(), StringExt.concat(str6, ".mtmp"));
                    ReentrantLock lockFor2 = HttpCacheStore.wrapper.lockFor(str6);
                    lockFor2.lock();
                    try {
                        // z2 records whether an earlier non-empty copy exists, so it can still be
                        // served if the download fails.
                        boolean z2 = file.exists() && file3.exists() && file.length() > 0;
                        Long storedAt = null;
                        if (z2) {
                            try {
                                HttpCacheStore.CacheMetadata fromFile2 = HttpCacheStore.CacheMetadata.CacheMetadataParser.fromBytes(FileUtils.readBytes(file3));
                                storedAt = fromFile2 != null ? fromFile2.storedAt : null;
                            } catch (Exception unused2) {
                                storedAt = null;
                            }
                        }
                        SynchronizedLazyImpl lazyValue29 = TaskUtils.mainHandler;
                        // Another caller may have refreshed the file while this one waited for the lock
                        if (storedAt == null || storedAt < currentTimeMillis) {
                            File file6;
                            try {
                                okhttp3.Request httpRequest2 = HttpUtils.buildRequestOrDefault(HttpUtils.instance, str5, null, null, 6);
                                okhttp3.OkHttpClient baseClient = (okhttp3.OkHttpClient) HttpUtils.defaultClient.getValue();
                                // The cache download always uses defaultClient, unlike the direct
                                // request below.
                                okhttp3.Response execute = baseClient.newCall(httpRequest2).execute();
                                try {
                                    if (!execute.isSuccessful()) {
                                        file6 = null;
                                    } else {
                                        String header = execute.header("ETag");
                                        String header2 = execute.header("Last-Modified");
                                        String header3 = execute.header("Content-Length");
                                        Long parseLong = header3 != null ? NumberParser.parseLong(header3) : null;
                                        okhttp3.ResponseBody body = execute.body();
                                        if (body == null) {
                                            file6 = null;
                                        } else {
                                            InputStream byteStream = body.byteStream();
                                            try {
                                                // The body goes to the .tmp file first, so a broken
                                                // download never overwrites the existing data file.
                                                FileOutputStream fileOutputStream = new FileOutputStream(file4);
                                                try {
                                                    Closeables.copy(byteStream, fileOutputStream);
                                                } catch (Throwable th) {
                                                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                                                    throw th;
                                                }
                                                fileOutputStream.close();
                                            } catch (Throwable th2) {
                                                kotlin.io.CloseableKt.closeFinally(byteStream, th2);
                                                throw th2;
                                            }
                                            byteStream.close();
                                            // An empty body is discarded rather than cached.
                                            if (file4.length() <= 0) {
                                                file4.delete();
                                                file6 = null;
                                            } else {
                                                // The metadata records ETag, Last-Modified, the
                                                // length from Content-Length or, when that is
                                                // absent, the bytes written, and the store time that
                                                // the check before downloading compares against.
                                                HttpCacheStore.CacheMetadata cacheMetadata = new HttpCacheStore.CacheMetadata(header, header2, parseLong != null ? parseLong.longValue() : file4.length(), System.currentTimeMillis() + TaskUtils.retryDelay);
                                                FileUtils.writeBytes(file5, cacheMetadata.toBytes());
                                                // The old data file is deleted before renaming
                                                // because File.renameTo may fail when the target
                                                // exists; if the rename still fails, both temporary
                                                // files are removed and the download counts as
                                                // failed.
                                                if (file.exists()) {
                                                    file.delete();
                                                }
                                                if (!file4.renameTo(file)) {
                                                    file4.delete();
                                                    file5.delete();
                                                    file6 = null;
                                                } else {
                                                    if (file3.exists()) {
                                                        file3.delete();
                                                    }
                                                    // If the metadata cannot be moved into place it is
                                                    // written directly, so the new data file never stays
                                                    // paired with old metadata.
                                                    if (!file5.renameTo(file3)) {
                                                        FileUtils.writeBytes(file3, cacheMetadata.toBytes());
                                                        file5.delete();
                                                    }
                                                    file6 = file;
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable th3) {
                                    kotlin.io.CloseableKt.closeFinally(execute, th3);
                                    throw th3;
                                }
                                execute.close();
                            } catch (IOException unused3) {
                                file4.delete();
                                file5.delete();
                                file6 = null;
                            }
                            if (file6 == null) {
                                // A failed download falls back to the earlier copy when one
                                // existed and is still non-empty.
                                if (z2 && file.exists() && file.length() > 0) {
                                    file6 = file;
                                } else {
                                    file6 = null;
                                }
                            }
                            file = file6;
                        }
                    } finally {
                        lockFor2.unlock();
                    }
                }
                // If opening or parsing the cached file throws, the error is logged and control
                // continues to the direct request below, so the source is fetched again; a null
                // file takes the same route.
                if (file != null) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        int intValue;
                        try {
                            intValue = ((Number) actionCallback2.invoke(fileInputStream)).intValue();
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                            throw th;
                        }
                        fileInputStream.close();
                        return intValue;
                    } catch (Exception e3) {
                        SynchronizedLazyImpl lazyValue210 = TaskUtils.mainHandler;
                        TaskUtils.logError(e3, null);
                    }
                }
            }
            okhttp3.Request buildRequestOrDefault$default = HttpUtils.buildRequestOrDefault(HttpUtils.instance, this.url, null, null, 6);
            // fallbackClient serves streams with no channelIds and an id of 10 or less; all others
            // use defaultClient.
            okhttp3.OkHttpClient value2 = (okhttp3.OkHttpClient) (streamInfo.channelIds == null && streamInfo.id <= 10 ? ParserDefaults.fallbackClient : HttpUtils.defaultClient).getValue();
            okhttp3.Response execute2 = value2.newCall(buildRequestOrDefault$default).execute();
            int i;
            try {
                if (!execute2.isSuccessful()) {
                    // A 404 on an enabled stream is logged, handed to contentLoadTask and returns
                    // 0 rather than 1, and the session entry is not marked with an HTTP problem.
                    if (execute2.code() == 404 && streamInfo.enabled) {
                        sessionState.stats.log.append(streamInfo.buildTitle() + ": " + execute2.code() + ": " + execute2.message());
                        if (contentLoadTask != null) {
                            contentLoadTask.invoke();
                        }
                        i = 0;
                    } else {
                        // Other failures are logged, marked on the session entry when there is
                        // one, and return 1.
                        sessionState.stats.log.append(streamInfo.buildTitle() + ": " + execute2.code() + ": " + execute2.message());
                        LoadItem entry = sessionState.getEntry(streamInfo);
                        if (entry != null) {
                            entry.problem = LoadProblem.HTTP;
                            // trim drops the trailing space when the status message is empty: code
                            // 500 with an empty message gives "HTTP 500", while 503 with "Service
                            // Unavailable" gives "HTTP 503 Service Unavailable".
                            entry.problemDetail = StringUtils.trim("HTTP " + execute2.code() + " " + execute2.message()).toString();
                        }
                        i = 1;
                    }
                } else {
                    okhttp3.ResponseBody body2 = execute2.body();
                    if (body2 == null) {
                        // A successful response without a body counts as a failed load.
                        i = 1;
                    } else {
                        InputStream byteStream2 = body2.byteStream();
                        try {
                            i = ((Number) actionCallback2.invoke(byteStream2)).intValue();
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(byteStream2, th);
                            throw th;
                        }
                        byteStream2.close();
                    }
                }
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(execute2, th);
                throw th;
            }
            execute2.close();
            return i;
        } catch (Throwable th) {
            // Rethrows whatever was thrown, including checked IOExceptions from the ftp and
            // network paths, without wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
