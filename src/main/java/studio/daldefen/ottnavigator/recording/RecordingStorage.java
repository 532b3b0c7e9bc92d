/*
 * Locates recording data through Storage objects cached per storage path, where each recording
 * occupies an entry named by its key. Files inside an entry follow fixed names: numbered video
 * parts, numbered audio parts, a per-track idx file and info.json. Lookups of the active storage
 * directory, mounted external folders with free space, and human-readable labels for local,
 * document, network and web locations are also provided. refresh empties the cache, after which
 * getStore builds new Storage objects as paths are requested.
 */
package studio.daldefen.ottnavigator.recording;

import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import studio.daldefen.ottnavigator.BaseApplication;
import unnamed.ArrayUtils;
import unnamed.Charsets;
import unnamed.CollectionUtils;
import unnamed.DocumentResolver;
import unnamed.EmptyList;
import unnamed.MultiValueMap;
import unnamed.Objects2;
import unnamed.Prefs;
import unnamed.Storage;
import unnamed.ActionTask6;
import unnamed.StringExt;
import unnamed.StringTake;
import unnamed.Strings2;

public final class RecordingStorage {

    /**
     * Maps a storage path to its Storage object, created on first request by getStore and kept
     * until refresh.
     */
    public static final MultiValueMap<String, Storage> fileCache = new MultiValueMap<>(3);

    public static final RecordingStorage instance = new RecordingStorage();

    /** Drops the cached stores, so that new recording credentials take effect on the next use. */
    public final void refresh() {
        fileCache.clear();
    }

    public static final class StorageInfo {

        public final String path;
        public final long freeBytes;

        public StorageInfo(String path, long freeBytes) {
            this.path = path;
            this.freeBytes = freeBytes;
        }
    }

    /**
     * Removes a recording's whole entry; missing path or key does nothing and failures are
     * swallowed.
     */
    public static void delete(Recording recording) {
        String sp = recording.storagePath;
        if (sp == null) return;
        String key = recording.key;
        if (key == null) return;
        try {
            getStore(sp).deleteEntry(key);
        } catch (Exception e) {
            // ошибки удаления игнорируются
        }
    }

    public static void writeInfo(Recording recording) {
        String sp = recording.storagePath;
        if (sp == null) return;
        String key = recording.key;
        if (key == null) return;
        try {
            // Stores the recording's JSON form, indented by 2 spaces, as info.json in its entry.
            getStore(sp).writeEntry(key, "info.json", recording.toJson().toString(2).getBytes(Charsets.UTF_8));
        } catch (Exception e) {
            // ошибки записи игнорируются
        }
    }

    public static boolean exists(Recording recording) {
        String sp = recording.storagePath;
        if (sp == null) return false;
        String key = recording.key;
        if (key == null) return false;
        Storage storage = getStore(sp);
        // Playlist recordings are checked by their video idx file, others by their first part, for
        // example "part01.ts".
        String fname = recording.usePlaylist ? getIndexName("v") : partFileName(1, recording.videoExtension);
        return storage.getEntrySize(key, fname) >= 0;
    }

    public static String buildFileName(Recording recording) {
        String datePart = new SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.US)
            .format(new Date(recording.startTimeMillis));
        String channelName = recording.channelName;
        String title = recording.title;
        String namePart = Objects2.equals(channelName, title) ? datePart + " " + title : datePart + " " + title + " - " + channelName;
        // Replaces path-reserved characters and control characters with '_', so a title "A/B"
        // becomes "A_B"; the time uses "HH-mm" to avoid a colon.
        String safe = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]").matcher(namePart).replaceAll("_");
        // Trims whitespace and caps the name at 120 characters.
        return StringTake.take(120, StringExt.trim(safe).toString());
    }

    public static boolean isStorageAvailable() {
        return getStoragePath() != null;
    }

    /**
     * Collects "Recordings" under every app-specific external folder that reports itself mounted
     * and can be queried for free space; any outer failure gives an empty list.
     */
    public static List listStorages() {
        try {
            File[] dirs = BaseApplication.instance.getExternalFilesDirs(null);
            List<StorageInfo> result = new ArrayList<>();
            for (File dir : ArrayUtils.asList(dirs)) {
                String state = "mounted";
                // If the state query throws, the folder is still treated as mounted.
                try { state = Environment.getExternalStorageState(dir); } catch (Exception ignored) {}
                if (!Objects2.equals(state, "mounted")) continue;
                StatFs statFs;
                try {
                    statFs = new StatFs(dir.getAbsolutePath());
                } catch (Exception ignored) {
                    continue;
                }
                result.add(new StorageInfo(
                    new File(dir, "Recordings").getAbsolutePath(),
                    statFs.getAvailableBytes()
                ));
            }
            return result;
        } catch (Exception e) {
            return EmptyList.INSTANCE;
        }
    }

    public static boolean isHttpUrl(String path) {
        return Strings2.startsWith(path, "http://", true) || Strings2.startsWith(path, "https://", true);
    }

    public static String getDisplayName(String path, String name, String type) {
        if (Strings2.startsWith(path, "content://", false)) {
            DocumentResolver docFile = DocumentResolver.resolve(BaseApplication.instance, Uri.parse(path));
            String displayPath = docFile.getDisplayPath();
            return displayPath != null ? displayPath : path;
        }
        if (Strings2.startsWith(path, "smb://", true) || isHttpUrl(path)) {
            return StringExt.trimEnd(StringExt.substringAfter(path, "://", path), '/');
        }
        List storages = listStorages();
        StorageInfo first = (StorageInfo) CollectionUtils.firstOrNull(storages);
        String firstPath = first != null ? first.path : null;
        // The first storage is labelled by the given name; others are shown as the type followed
        // by the segment after "/storage/", such as "type (ABCD-1234)".
        if (Objects2.equals(firstPath, path)) return name;
        String storageId = StringExt.substringAfter(path, "/storage/", path);
        storageId = StringExt.substringBeforeChar('/', storageId, storageId);
        return type + " (" + storageId + ")";
    }

    public static String getIndexName(String ext) {
        return ext + ".idx";
    }

    /**
     * Two-digit, zero-padded numbering: part 3 with "ts" gives "part03.ts".
     */
    public static String partFileName(int part, String ext) {
        return String.format(Locale.US, "part%02d.%s", part, ext);
    }

    /**
     * Video tracks use the part names, so video segments live in the same files served as parts;
     * other tracks use "audioNN.ext".
     */
    public static String segmentFileName(int part, String type, String ext) {
        return Objects2.equals(type, "v") ? partFileName(part, ext) : String.format(Locale.US, "audio%02d.%s", part, ext);
    }

    /**
     * A null or blank preference means no storage is configured.
     */
    public static String getStoragePath() {
        String path = Prefs.storageDir.getString(true);
        if (path != null && !StringExt.isBlank(path)) return path;
        return null;
    }

    public static Storage getStore(String path) {
        return fileCache.getOrPut(path, new ActionTask6(14, path));
    }
}
