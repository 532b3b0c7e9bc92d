package unnamed;

import android.app.Activity;
import android.content.UriPermission;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * What a stored storage location is (a plain path, a folder the user picked through the system's
 * picker, or the app's own storage), its readable name, and the folder grants the app keeps.
 */
public final class SearchModel {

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
}
