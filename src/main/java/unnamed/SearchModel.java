package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * What a stored storage location is (a plain path, a folder the user picked through the system's
 * picker, or the app's own storage), its readable name, and the folder grants the app keeps.
 * It also lists the logos of a logo pack: the folder given (the logo_pack setting) or the pack
 * that the app keeps in its cache folder ("logopack", where LogoPackTask removes it).
 */
public final class SearchModel {
    /** The channel menu leaves out the channel-number entry while set (nothing sets it yet). */
    public static boolean disabled;
    /** The channel menu leaves out the channel-number entry for favourites while set (nothing sets it yet). */
    public static boolean favoritesOnly;

    /** The items that filter accepts, in their order; all of them when filter is null. */
    public static <T> List<T> applyFilters(List<T> items, kotlin.jvm.functions.Function1<? super T, Boolean> filter) {
        List<T> kept = new java.util.ArrayList<>();
        for (T item : items) {
            if (filter == null || Boolean.TRUE.equals(filter.invoke(item))) {
                kept.add(item);
            }
        }
        return kept;
    }


    /** The kinds of a stored location, in the order StorageMenu switches on. */
    public enum PathType {
        FILE,
        DOCUMENT,
        APP
    }

    private SearchModel() {
    }

    /** "app-scoped" is the app's storage, a content:// address a picked folder, else a path. */
    public static PathType pathType(String path) {
        if ("app-scoped".equals(path)) {
            return PathType.APP;
        }
        if (path.startsWith("content://")) {
            return PathType.DOCUMENT;
        }
        return PathType.FILE;
    }

    /**
     * A picked folder's name from its address: the last segment, without the storage volume in
     * front of a ':' ("primary:Movies/TV" gives "Movies/TV").
     */
    public static String displayName(Uri uri) {
        String segment = uri.getLastPathSegment();
        if (segment == null) {
            return uri.toString();
        }
        int colon = segment.indexOf(':');
        return colon >= 0 && colon < segment.length() - 1 ? segment.substring(colon + 1) : segment;
    }

    /** The folder grants the app holds besides the one at uriString. */
    public static List<UriPermission> queryHistory(Activity activity, String uriString) {
        List<UriPermission> others = new ArrayList<>();
        for (UriPermission permission : activity.getContentResolver().getPersistedUriPermissions()) {
            if (!permission.getUri().toString().equals(uriString)) {
                others.add(permission);
            }
        }
        return others;
    }

    /** The folder that holds the logos: the given pack folder, else the cached pack. */
    public static File logoFolder(String packPath, Context context) {
        if (packPath != null && !packPath.trim().isEmpty()) {
            return new File(packPath);
        }
        return new File(context.getCacheDir(), "logopack");
    }

    /** The name a logo file is matched by: its name without the extension. */
    private static String baseName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * The logos of the pack by their lower-case names, in the folder's order; empty when the
     * folder holds none.
     */
    public static LinkedHashMap<String, LogoRepository.ChannelRecord> load(String packPath, Context context) {
        LinkedHashMap<String, LogoRepository.ChannelRecord> logos = new LinkedHashMap<>();
        File[] files = logoFolder(packPath, context).listFiles();
        if (files == null) {
            return logos;
        }
        for (File file : files) {
            if (file.isFile()) {
                String key = baseName(file.getName());
                logos.put(key.toLowerCase(Locale.ROOT), new LogoRepository.ChannelRecord(file.getName(), key, file.getPath(), null));
            }
        }
        return logos;
    }

    /**
     * The logos whose names contain the query (ignoring case), for the logo picker; all of them
     * for a blank query. It looks in the cached pack: the logo_pack folder is read only in debug
     * builds (DefaultValueSupplier), which hand it to load themselves.
     */
    public static List<LogoRepository.ChannelRecord> search(Activity activity, String query) {
        String needle = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<LogoRepository.ChannelRecord> found = new ArrayList<>();
        for (java.util.Map.Entry<String, LogoRepository.ChannelRecord> entry : load(null, activity).entrySet()) {
            if (entry.getKey().contains(needle)) {
                found.add(entry.getValue());
            }
        }
        return found;
    }
}
