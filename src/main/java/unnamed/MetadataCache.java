/*
 * Caches parsed MovieInfo per file path and tmdb lookups per key, and persists them per profile as
 * gzipped JSON under filesDir/netfs. Persistence.load builds an instance and fills its maps from
 * disk. After that, get, put, save and isValid share the maps and the dirty flag under the
 * instance lock. Only put sets dirty, and save writes only while dirty. It writes to a ".tmp"
 * sibling and renames it over the cache file, so the old file stays in place until the rename.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.ranges.IntRange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataCache {

    public static final class Persistence {
        public static final JSONObject toJson(TmdbMetadata.ResolvedMetadata details) throws JSONException {
            // The short keys must match the ones load reads. A null list passed to put leaves its
            // key absent, and load turns an absent key back into null.
            // ResolvedMetadata.title carries the overview text (TmdbMetadata builds it from the overview).
            return new JSONObject().put("id", details.id).put("tv", details.isTv).put("ov", details.title).put("po", details.posterUrl).put("bd", details.backdropUrl).put("r", details.rating).put("y", details.year).put("a", details.actors != null ? new JSONArray((Collection) details.actors) : null).put("d", details.directors != null ? new JSONArray((Collection) details.directors) : null).put("g", details.genres != null ? new JSONArray((Collection) details.genres) : null);
        }

        /**
         * optString yields an empty string for an absent key and the text "null" for a JSON null,
         * so both become null here; for example {"po":"null"} gives null.
         */
        public static final String optNonEmptyString(String name, JSONObject o) {
            String value = o.optString(name);
            if (value.length() > 0 && !value.equals("null")) {
                return value;
            }
            return null;
        }

        /**
         * Returns null when the key is absent or not an array, otherwise the elements as strings
         * in order.
         */
        public static final ArrayList optStringList(String name, JSONObject o) throws JSONException {
            JSONArray array = o.optJSONArray(name);
            if (array != null) {
                IntRange range = MathUtils.until(0, array.length());
                ArrayList result = new ArrayList(IterableUtils.sizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) result.add(array.getString(((kotlin.collections.IntIterator) iterator).nextInt()));
                return result;
            }
            return null;
        }

        public static MetadataCache load(File filesDir, int profileId) {
            File dir = new File(filesDir, "netfs");
            // The file name is built by DispatchAction.concat from the profile id and ".json.gz",
            // so each profile has its own cache file.
            File cf = new File(dir, DispatchAction.concat(profileId, ".json.gz"));
            // The instance always points at this file, even when it is missing or unreadable, so a
            // later save can create or overwrite it.
            MetadataCache output = new MetadataCache(cf);
            HashMap<String, TmdbEntry> tmdb = output.tmdbEntries;
            HashMap<String, InfoEntry> info = output.infoEntries;
            if (cf.exists()) {
                try {
                    FileInputStream fileStream = new FileInputStream(cf);
                    GZIPInputStream stream;
                    try {
                        stream = new GZIPInputStream(fileStream);
                    } catch (Exception e) {
                        // The file stream is closed here only because the gzip stream never took
                        // ownership of it.
                        fileStream.close();
                        throw e;
                    }
                    String text;
                    try {
                        text = new String(kotlin.io.ByteStreamsKt.readBytes(stream), Charsets.UTF_8);
                    } catch (Throwable e) {
                        // Closes the stream and rethrows, so the outer catch resets the cache.
                        kotlin.io.CloseableKt.closeFinally(stream, e);
                        throw e;
                    }
                    stream.close();

                    JSONObject root = new JSONObject(text);
                    JSONArray filesArray = root.optJSONArray("files");
                    if (filesArray != null) {
                        IntRange range = MathUtils.until(0, filesArray.length());
                        // Each element is a three-item array [path, length, lastModified], the
                        // layout that save writes.
                        ArrayList<FileEntry> list = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
                        Iterator iterator = range.iterator();
                        while (iterator.hasNext()) {
                            JSONArray entry = filesArray.getJSONArray(((kotlin.collections.IntIterator) iterator).nextInt());
                            String path = entry.getString(0);
                            long length = entry.getLong(1);
                            long lastModified = entry.getLong(2);
                            list.add(new FileEntry(path, length, lastModified));
                        }
                        output.files = list;
                    }

                    JSONObject nfo = root.optJSONObject("nfo");
                    if (nfo != null) {
                        Iterator<String> keys = nfo.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject jsonObject = nfo.getJSONObject(key);
                            // The key is the "k" stamp (length:lastModified) that get compares
                            // against; "n" holds the MovieInfo JSON.
                            String entryKey = jsonObject.getString("k");
                            MovieInfo movieInfo = MovieInfo.Parser.fromJson(jsonObject.getJSONObject("n"));
                            info.put(key, new InfoEntry(entryKey, movieInfo));
                        }
                    }

                    JSONObject tmdbObject = root.optJSONObject("tmdb");
                    if (tmdbObject != null) {
                        Iterator<String> keys = tmdbObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONObject jsonObject = tmdbObject.getJSONObject(key);
                            // The "at" time is required; a missing value throws and the whole
                            // cache is discarded.
                            long timestamp = jsonObject.getLong("at");
                            JSONObject detailsObject = jsonObject.optJSONObject("f");
                            TmdbMetadata.ResolvedMetadata details;
                            if (detailsObject != null) {
                                details = new TmdbMetadata.ResolvedMetadata(detailsObject.getString("id"), detailsObject.optBoolean("tv"), optNonEmptyString("ov", detailsObject), optNonEmptyString("po", detailsObject), optNonEmptyString("bd", detailsObject), detailsObject.optDouble("r", 0.0d), detailsObject.optInt("y"), optStringList("a", detailsObject), optStringList("d", detailsObject), optStringList("g", detailsObject));
                            } else {
                                // An entry without "f" keeps a null details, which isValid lets
                                // expire.
                                details = null;
                            }
                            tmdb.put(key, new TmdbEntry(timestamp, details));
                        }
                    }
                    return output;
                } catch (Exception e) {
                    // An unreadable cache file is discarded
                    output.files = null;
                    // Everything read so far is dropped, so a partly parsed file never yields a
                    // mixed cache; dirty stays false.
                    info.clear();
                    tmdb.clear();
                    return output;
                }
            }
            return output;
        }
    }

    public static final class InfoEntry {

        /**
         * Stamp "length:lastModified" of the file when its info was stored.
         */
        public final String key;

        public final MovieInfo info;

        public InfoEntry(String key, MovieInfo info) {
            this.key = key;
            this.info = info;
        }
    }

    public static final class TmdbEntry {

        /**
         * Milliseconds since the epoch, compared with System.currentTimeMillis by isValid.
         */
        public final long timestamp;

        public final TmdbMetadata.ResolvedMetadata details;

        public TmdbEntry(long timestamp, TmdbMetadata.ResolvedMetadata details) {
            this.timestamp = timestamp;
            this.details = details;
        }
    }

    /**
     * Null means no file list was loaded or set; save then omits the "files" key.
     */
    public List<FileEntry> files;

    /**
     * Set by put. Cleared only after a save reaches the rename step without an exception.
     */
    public boolean dirty;

    public final File cacheFile;

    /**
     * Keyed by file path.
     */
    public final HashMap<String, InfoEntry> infoEntries;

    public final HashMap<String, TmdbEntry> tmdbEntries;

    public MetadataCache(File cacheFile) {
        this.cacheFile = cacheFile;
        this.infoEntries = new HashMap<>();
        this.tmdbEntries = new HashMap<>();
    }

    public final synchronized MovieInfo get(FileEntry file) {
        InfoEntry cached = this.infoEntries.get(file.path);
        if (cached != null) {
            // Cached info only counts while the file's length and modification time are unchanged
            boolean matches = cached.key.equals(file.length + ":" + file.lastModified);
            // For example, a stamp of "1048576:1700000000000" stops matching once either value
            // changes; get then returns null, but the stale entry stays until put replaces it.
            cached = matches ? cached : null;
        }
        return cached != null ? cached.info : null;

    }

    public final synchronized void put(FileEntry file, MovieInfo info) {
        // Replaces any earlier entry for the same path and stamps it with the file's current
        // length and modification time.
        this.infoEntries.put(file.path, new InfoEntry(file.length + ":" + file.lastModified, info));
        this.dirty = true;
    }

    public final synchronized void save() {
        // Nothing has changed since the last successful save or load, so the file is left alone.
        if (!this.dirty) {
            return;
        }

        JSONObject root;
        File dest;
        GZIPOutputStream gzipOutputStream;
        try {
            root = new JSONObject();
            List<FileEntry> filesVal = this.files;
            if (filesVal != null) {
                JSONArray ja = new JSONArray();

                for (FileEntry fe : filesVal) {
                    JSONArray entry = (new JSONArray()).put(fe.path).put(fe.length).put(fe.lastModified);
                    ja.put(entry);
                }
                root.put("files", ja);
            }

            JSONObject nfo = new JSONObject();
            for (Map.Entry<String, InfoEntry> entry : this.infoEntries.entrySet()) {
                String key = entry.getKey();
                InfoEntry infoEntry = entry.getValue();
                JSONObject obj = (new JSONObject()).put("k", infoEntry.key).put("n", infoEntry.info.toJson());
                nfo.put(key, obj);
            }
            // "nfo" and "tmdb" are always written, possibly empty, matching load's optional reads.
            root.put("nfo", nfo);

            JSONObject tmdb = new JSONObject();
            for (Map.Entry<String, TmdbEntry> entry : this.tmdbEntries.entrySet()) {
                String key = entry.getKey();
                TmdbEntry me = entry.getValue();
                JSONObject obj = new JSONObject().put("at", me.timestamp);
                TmdbMetadata.ResolvedMetadata resolved = me.details;
                if (resolved != null) {
                    obj.put("f", Persistence.toJson(resolved));
                }
                tmdb.put(key, obj);
            }
            root.put("tmdb", tmdb);

            // Ensure the parent directory exists
            File parentDir = this.cacheFile.getParentFile();
            // mkdirs creates the netfs directory on the first save for a profile.
            if (parentDir != null) {
                parentDir.mkdirs();
            }

            // Write the JSON data to a temporary file
            String cacheDir = this.cacheFile.getPath();
            dest = new File(cacheDir + ".tmp");
            gzipOutputStream = new GZIPOutputStream(new FileOutputStream(dest));
        } catch (Exception e) {
            // Left dirty so a later call retries
            return;
        }
        try {
            // The whole document is encoded as UTF-8, which load decodes with the same charset.
            gzipOutputStream.write(root.toString().getBytes(Charsets.UTF_8));
        } catch (Throwable e) {
            try {
                kotlin.io.CloseableKt.closeFinally(gzipOutputStream, e);
                throw e;
            } catch (Exception ex) {
                // A failed write returns before the rename, so the old cache file and the dirty
                // flag are left as they were.
                return;
            }
        }
        try {
            gzipOutputStream.close();
            // Replace the cache file with the temporary one
            if (!dest.renameTo(cacheFile)) {
                cacheFile.delete();
                dest.renameTo(cacheFile);
            }
            dirty = false;
        } catch (Exception e) {
            // Left dirty so a later call retries
        }
    }

    public final synchronized boolean isValid(String key) {
        TmdbEntry entry = this.tmdbEntries.get(key);
        // Entries without details expire after 30 days
        return entry != null && (entry.details != null || (System.currentTimeMillis() - entry.timestamp) < (30 * 24 * 60 * 60 * 1000L));
    }

}
