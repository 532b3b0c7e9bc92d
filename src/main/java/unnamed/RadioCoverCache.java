/*
 * Finds cover art for a track given as a query string. getCoverUrl splits the query into artist
 * and title and reuses a fresh cached answer when there is one. Otherwise it searches MusicBrainz
 * recordings, picks a release group and confirms with a HEAD request that its front-250 image
 * exists on the Cover Art Archive. Answers, misses included, go into memoryCache and are rewritten
 * to radio_covers.txt. processQueue drains pendingQuery, caches the bitmap and its palette, and
 * posts a player refresh to the main handler, while openRateLimitedConnection spaces every request
 * at least 1100 ms apart.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LruCache;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.BaseApplication;

public final class RadioCoverCache {

    /**
     * Maps a cache key to a CacheEntry, and every access synchronizes on the map itself. A value
     * of "" records a lookup that found no cover.
     */
    public static final HashMap<String, CacheEntry> memoryCache = new HashMap<>();
    /**
     * LruCache uses a default entry size of 1, so at most 8 bitmaps stay cached.
     */
    public static final LruCache<String, Bitmap> bitmapCache = new LruCache<>(8);
    public static long lastRequestTime;
    /**
     * Single query waiting for processQueue, which reads it and then clears it on each pass of its
     * loop.
     */
    public static volatile String pendingQuery;
    /**
     * True while a drain is running and cleared in processQueue's finally block. The tail of
     * processQueue checks it before scheduling another drain.
     */
    public static volatile boolean draining;

    // region nested types

    public static final class CacheEntry {
        public final String value;
        /**
         * Epoch milliseconds plus TaskUtils.retryDelay, taken when the entry is stored.
         */
        public final long timestamp;
        public CacheEntry(String value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }
    }

    // endregion

    // region MusicBrainz API + prefetch queue

    public static String findCoverUrl(String artist, String title) throws IOException, InterruptedException, JSONException {
        // Backslashes are escaped before quotes, because the reverse order would double the
        // backslash put in front of each quote. For example, title a"b becomes recording:"a\"b".
        String str = StringConcat.concat("recording:\"", StringExt.replace(StringExt.replace(title, "\\", "\\\\", false), "\"", "\\\"", false), "\" AND artist:\"", StringExt.replace(StringExt.replace(artist, "\\", "\\\\", false), "\"", "\\\"", false), "\"");
        String encode = URLEncoder.encode(str, "UTF-8");
        String urlStr = "https://musicbrainz.org/ws/2/recording/?fmt=json&limit=10&query=" + encode;
        HttpURLConnection conn = openRateLimitedConnection(urlStr, "GET");
        String jsonStr = null;
        try {
            int code = conn.getResponseCode();
            // A 503 becomes an exception, so getCoverUrl returns null without caching a miss and
            // the track is tried again on a later call.
            if (code == 503) {
                throw new IOException("rate limited");
            }
            // Any other non-2xx status leaves jsonStr null, which is treated as no cover.
            if (200 <= code && code < 300) {
                InputStream stream = conn.getInputStream();
                Charset charset = Charsets.UTF_8;
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
                try {
                    jsonStr = MiscUtils.readToString(reader);
                } catch (Throwable t) {
                    kotlin.io.CloseableKt.closeFinally(reader, t);
                    throw t;
                }
                reader.close();
            }
        } finally {
            conn.disconnect();
        }
        if (jsonStr == null) return null;
        JSONArray recordings = new JSONObject(jsonStr).optJSONArray("recordings");
        if (recordings == null) return null;
        int bestScore = Integer.MAX_VALUE;
        String bestGroupId = null;
        int count = recordings.length();
        for (int i = 0; i < count; i++) {
            JSONObject rec = recordings.getJSONObject(i);
            // Only matches with a MusicBrainz score of at least 85 are considered.
            if (rec.optInt("score", 0) < 85) continue;
            JSONArray releases = rec.optJSONArray("releases");
            if (releases == null) continue;
            int releaseCount = releases.length();
            for (int j = 0; j < releaseCount; j++) {
                JSONObject rel = releases.getJSONObject(j);
                JSONObject rg = rel.optJSONObject("release-group");
                if (rg == null) continue;
                String rgId = rg.optString("id");
                if (rgId.length() <= 0) rgId = null;
                if (rgId == null) continue;

                String primaryType = rg.optString("primary-type");
                JSONArray secondaryTypes = rg.optJSONArray("secondary-types");
                int secondaryCount = secondaryTypes != null ? secondaryTypes.length() : 0;

                // The year is the first four characters of the release date. A missing or
                // unparseable date ranks as 9999, after any real year.
                Integer maybeInt = NumberParser.parseIntOrNull(10, StringTake.take(4, rel.optString("date")));
                int year = maybeInt != null ? maybeInt : 9999;

                int typeRank;
                if (primaryType.equals("Album")) {
                    typeRank = 0;
                } else {
                    typeRank = primaryType.equals("Single") ? 1 : 2;
                }
                // Lower scores win: type outweighs the secondary-type count, which outweighs the
                // year. An Album from 1999 with no secondary types scores 1999, an Album
                // compilation from 1985 with one secondary type scores 11985, and a Single from
                // 1990 scores 101990. Because the test is strict <, the first of several equal
                // scores is kept.
                int score = secondaryCount * 10_000 + typeRank * 100_000 + year;
                if (score < bestScore) {
                    bestScore = score;
                    bestGroupId = rgId;
                }
            }
        }
        if (bestGroupId == null) return null;

        String coverUrl = PaddingUtils.concat("https://coverartarchive.org/release-group/", bestGroupId, "/front-250");
        HttpURLConnection coverConn = openRateLimitedConnection(coverUrl, "HEAD");
        boolean exists = false;
        try {
            int coverCode = coverConn.getResponseCode();
            // Any 2xx or 3xx status counts as the image existing.
            exists = (200 <= coverCode && coverCode < 400);
        } finally {
            coverConn.disconnect();
        }
        return exists ? coverUrl : null;
    }

    public static HttpURLConnection openRateLimitedConnection(String urlStr, String method) throws IOException, InterruptedException {
        // Despite its name, this is the time still left to wait. If the last request was at 1000
        // and it is now 1500, the call sleeps 600 ms, so requests start at least 1100 ms apart.
        long sinceLast = lastRequestTime + 1100L - System.currentTimeMillis();
        if (sinceLast > 0) Thread.sleep(sinceLast);
        // The time is recorded after the sleep, so the next call measures from when this request
        // actually started.
        lastRequestTime = System.currentTimeMillis();

        HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(8000);
        conn.setReadTimeout(8000);
        conn.setInstanceFollowRedirects(true);
        HttpUtils.instance.getClass();
        conn.setRequestProperty("User-Agent", "OTTNavigator/" + HttpUtils.appVersion + " ( https://product.example )");
        conn.setRequestProperty("Accept", "application/json");
        return conn;
    }

    public static String getCoverUrl(String queryString, String cacheKey) {
        // The disk file is loaded only on first use. initialized is set before loading, so a
        // failed or partial load is never retried.
        if (!initialized) {
            initialized = true;
            try {
                File f = getCacheFile();
                if (f.exists()) {
                    // Each line of the file is handed to ActionDispatcher2(21), and any read error
                    // is ignored.
                    MiscUtils.forEachLine(
                            new BufferedReader(
                                    new InputStreamReader(new FileInputStream(f), Charsets.UTF_8)
                            ),
                            new ActionDispatcher2(21)::invoke
                    );
                }
            } catch (Exception unused) {
            }
        }

        CacheEntry cached;
        synchronized (memoryCache) {
            cached = memoryCache.get(cacheKey);
        }
        if (cached != null &&
                System.currentTimeMillis() + TaskUtils.retryDelay - cached.timestamp < 30L * 24 * 60 * 60 * 1000) {
            // An empty cached value is a remembered miss, so it returns null without any network
            // request.
            return cached.value.length() != 0 ? cached.value : null;
        }

        KotlinPair<String, String> parts = TrackKeys.splitArtistTitle(queryString);
        if (parts == null) return null;
        String artist = parts.first;
        String title = parts.second;

        String result;
        try {
            result = findCoverUrl(artist, title);
        } catch (Exception e) {
            // Lookup failures, including the 503 case, return null without caching anything, so
            // the next call tries again.
            return null;
        }

        synchronized (memoryCache) {
            memoryCache.put(cacheKey, new CacheEntry(result != null ? result : "", System.currentTimeMillis() + TaskUtils.retryDelay));
            // Past 1200 entries, the oldest by timestamp are removed until 600 remain. For
            // example, at 1201 entries 601 are removed.
            if (memoryCache.size() > 1200) {
                int toRemove = memoryCache.size() - 600;
                Iterable<Map.Entry<String, CacheEntry>> oldest = (Iterable) ListUtils.take((Iterable) ListUtils.sortedWith((Iterable) memoryCache.entrySet(), (Comparator) (left, right) -> BitOps.compareLong(((CacheEntry) ((Map.Entry) left).getValue()).timestamp, ((CacheEntry) ((Map.Entry) right).getValue()).timestamp)), toRemove);
                ArrayList<String> keysToRemove = new ArrayList<>(IterableUtils.sizeOrDefault(oldest, 10));
                for (Map.Entry<String, CacheEntry> entry : oldest) {
                    keysToRemove.add(entry.getKey());
                }
                for (String key : keysToRemove) {
                    memoryCache.remove(key);
                }
            }
            Object unused = UnitObject.instance;
        }

        try {
            List<String> lines;
            synchronized (memoryCache) {
                // The snapshot is sorted with NewestCoverFirst, capped at 600 entries and built
                // while holding the lock. The file is written only after the lock is released.
                Iterable<Map.Entry<String, CacheEntry>> newest = (Iterable) ListUtils.take((Iterable) ListUtils.sortedWith((Iterable) memoryCache.entrySet(), new NewestCoverFirst(3)), 600);
                lines = new ArrayList<>(IterableUtils.sizeOrDefault(newest, 10));
                for (Map.Entry<String, CacheEntry> entry : newest) {
                    // Each entry becomes one tab-separated line: key, timestamp, then value (empty
                    // for a miss).
                    String line = entry.getKey() + "\t" + entry.getValue().timestamp + "\t" + entry.getValue().value;
                    lines.add(line);
                }
            }
            String content = ListUtils.joinToString(lines, "\n", null, null, null, 62);
            File tmp = new File(getCacheFile().getPath() + ".tmp");
            // The full text goes to a .tmp file first and is then renamed over radio_covers.txt,
            // so the previous file is replaced only after the write finishes. Any disk error is
            // ignored.
            FileUtils.writeText(tmp, content);
            tmp.renameTo(getCacheFile());
        } catch (Exception unused) { }

        return result;
    }

    public static boolean initialized;

    public static File getCacheFile() {
        Context app = BaseApplication.instance;
        return new File(app.getFilesDir(), "radio_covers.txt");
    }

    public static void processQueue() {
        try {
            while (true) {
                // Reading and then clearing the slot takes the current query, and a query stored
                // in the meantime is picked up on the next pass.
                final String query = pendingQuery;
                if (query == null) break;
                pendingQuery = null;

                final String cacheKey = TrackKeys.toCacheKey(query);
                // Queries that give no cache key, no cover URL or no bitmap are skipped, and the
                // loop moves on.
                if (cacheKey == null) continue;

                String coverUrl = getCoverUrl(query, cacheKey);
                if (coverUrl == null) continue;

                Bitmap bitmap = PaletteCache.loadBitmap(250, coverUrl);
                if (bitmap == null) continue;

                String paletteKey = "cover:" + cacheKey;
                PaletteCache.ColorPair palette = PaletteCache.extractPalette(bitmap);
                // When a palette is extracted it is stored under "cover:" plus the cache key, and
                // the bitmap goes into bitmapCache under the plain key.
                if (palette != null) PaletteCache.paletteCache.put(paletteKey, palette);

                bitmapCache.put(cacheKey, bitmap);

                // delay is always -1, so the refresh is posted to run as soon as possible.
                long delay = -1L;
                Runnable refresh = new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            int[] iArr = PlayerManager.stateOrdinals;
                            String q = query;
                            // The refresh applies only if query still equals
                            // PlayerManager.lastUrl, so a result for an older query changes
                            // nothing.
                            if (!Objects2.equal(q, PlayerManager.lastUrl)) {
                                return;
                            }
                            // getCachedBitmap recomputes the key from the query, so this finds the
                            // bitmap stored above unless the LRU has evicted it since.
                            Bitmap cached = getCachedBitmap(q);
                            if (cached != null) {
                                PlayerManager.coverBitmap = cached;
                            }
                            PlayerManager.refreshState();
                        } catch (Exception e) {
                            TaskUtils.logError(e, null);
                        }
                    }
                };
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(refresh);
                    continue;
                }
                TaskUtils.mainHandler.getValue().postDelayed(refresh, delay);
            }
        } catch (Exception unused) {
        } finally {
            // Any exception ends the drain silently, and draining is cleared however the loop
            // exits.
            draining = false;
        }

        // A query that arrived after the loop's last check would otherwise wait. If no drain is
        // running, a DeferredValueTask is scheduled through TaskUtils.schedule2.
        if (pendingQuery != null && !draining) {
            draining = true;
            TaskUtils.schedule2(new DeferredValueTask(24));
        }
    }

    public static Bitmap getCachedBitmap(String artist) {
        String key;
        // Takes the same query text that processQueue received and maps it to the cache key. A
        // null text or a null key gives null.
        return (artist != null && (key = TrackKeys.toCacheKey(artist)) != null) ? (Bitmap) ((android.util.LruCache) bitmapCache).get(key) : null;
    }

    // endregion
}
