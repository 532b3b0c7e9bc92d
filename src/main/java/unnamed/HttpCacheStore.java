/*
 * Supports an on-disk HTTP cache. getCacheDir gives a lazily created directory. revalidate sends
 * the saved validators and decides whether a cached copy must be downloaded again. CacheMetadata
 * keeps those validators with the length and store time, and turns them into encoded bytes and
 * back so they can be saved beside the cached file.
 */
package unnamed;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HttpCacheStore {
    public static final SynchronizedLazyImpl cacheDir = new SynchronizedLazyImpl(new SwitchSupplier(4));
    public static final LockStripes wrapper = new LockStripes(8);

    public static File getCacheDir() {
        return (File) cacheDir.getValue();
    }

    /* Returns true when the cached copy has to be fetched again. */
    public static boolean revalidate(String urlString, final CacheMetadata oldMeta, final long localLength) {
        // oldMeta must not be null. Either validator may be null, and then it is not sent.
        String str = oldMeta.etag;
        String str2 = oldMeta.lastModified;
        try {
            // With neither an ETag nor a Last-Modified value the map stays empty and the request
            // is unconditional.
            LinkedHashMap map = new LinkedHashMap();
            if (str != null) {
                map.put("If-None-Match", str);
            }
            if (str2 != null) {
                map.put("If-Modified-Since", str2);
            }
            // The pair holds the status code first and the header map second.
            SerializablePair response = HttpUtils.instance.fetchHeaders(urlString, map);
            int status = ((Number) response.a).intValue();
            Map headerFields = (Map) response.b;
            // A negative status counts as a failed request, and the answer is to fetch again.
            if (status < 0) {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                return true;
            }
            // 304 Not Modified confirms the cached copy, so it is kept.
            if (status == 304) {
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                return false;
            }
            if (status == 200) {
                // The lookup uses the exact key "Content-Length" and takes only its first value.
                List list2 = (List) headerFields.get("Content-Length");
                String first = list2 != null ? (String) ListUtils.first(list2) : null;
                Long contentLength = first != null ? NumberParser.parseLong(first) : null;
                if (contentLength != null) {
                    // The copy is kept only when the server length equals the local one, e.g.
                    // 1048576 against 1048576 gives false. A missing or unparsable header falls
                    // through to true.
                    boolean sameLength = contentLength.longValue() == localLength;
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    return !sameLength;
                }
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                return true;
            }
            // Any other status, such as 404 or 500, asks for a new download.
            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
            return true;
        } catch (Exception e) {
            // Network or parsing errors also lead to a new download, so callers never see an
            // exception.
            return true;
        }
    }

    public static final class CacheMetadata {

        public final String etag;

        public final String lastModified;

        /**
         * Null when the length was unknown; it is then saved as an empty line.
         */
        public final Long contentLength;

        /**
         * Always written, even when 0.
         */
        public final long storedAt;

        public CacheMetadata(String str, String str2, Long l, long j) {
            this.etag = str;
            this.lastModified = str2;
            this.contentLength = l;
            this.storedAt = j;
        }

        /**
         * The layout is four newline-separated lines: etag, last-modified, length, stored-at.
         * Absent values become empty lines, e.g. "x\n\n10\n5", and the result is packed into one zstd frame.
         */
        public final byte[] toBytes() {
            StringBuilder sb = new StringBuilder();
            String lengthText = "";
            String str = this.etag;
            if (str == null) {
                str = "";
            }
            StringBuilder sbAppend = sb.append(str).append('\n');
            String str2 = this.lastModified;
            if (str2 == null) {
                str2 = "";
            }
            StringBuilder sbAppend2 = sbAppend.append(str2).append('\n');
            Long l = this.contentLength;
            if (l != null) {
                String strValueOf = String.valueOf(l.longValue());
                if (strValueOf != null) {
                    lengthText = strValueOf;
                }
            }
            String plaintext = sbAppend2.append(lengthText).append('\n').append(this.storedAt).toString();
            // fromBytes must use the same CryptoKey.standard to read this back.
            return Compression.encrypt(CryptoKey.standard, plaintext.getBytes(StandardCharsets.UTF_8));
        }

        public static final class CacheMetadataParser {
            public static CacheMetadata fromBytes(byte[] data) {
                try {
                    // A null result from decrypt skips parsing and ends in the null return below.
                    byte[] decrypted = Compression.decrypt(CryptoKey.standard, data);
                    if (decrypted != null) {
                        Charset charset = StandardCharsets.UTF_8;
                        List parts = StringUtils.split(new String(decrypted, charset), new char[]{'\n'}, 0, 6);
                        // Fewer than four lines means the data is not a saved record, and null is
                        // returned.
                        if (parts.size() >= 4) {
                            String str2 = (String) parts.get(0);
                            // Empty lines map back to null, undoing the empty-string substitution
                            // in toBytes; "x", "", "10", "5" gives etag "x", no last-modified,
                            // length 10, stored at 5.
                            if (str2.length() <= 0) {
                                str2 = null;
                            }
                            String str3 = (String) parts.get(1);
                            if (str3.length() <= 0) {
                                str3 = null;
                            }
                            String str4 = (String) parts.get(2);
                            if (str4.length() <= 0) {
                                str4 = null;
                            }
                            Long contentLength = str4 != null ? NumberParser.parseLong(str4) : null;
                            Long storedAtValue = NumberParser.parseLong((String) parts.get(3));
                            // If parseLong yields null for the stored time, it falls back to 0.
                            long storedAt = storedAtValue != null ? storedAtValue.longValue() : 0L;
                            return new CacheMetadata(str2, str3, contentLength, storedAt);
                        }
                    }
                } catch (Exception unused) {
                }
                // Unpacking returning null and every exception both end here, so callers get null
                // and never an exception.
                return null;
            }
        }
    }
}
