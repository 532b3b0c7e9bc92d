package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The network sources of the media library (shares and servers that the user adds under the
 * library's net section): their list is kept in the sources_pref setting (NetSourceUtils reads it
 * with parseList and writes it with save), and the folders opened on them are cached by key.
 * DlnaProvider skips DLNA servers whose host is already one of these sources.
 */
public final class ImageUrlBuilder {
    /** The folders opened on the sources, by key; httpGet and folders name the same cache. */
    public static final ThreadSafeCache<String, MediaFolder> cache = new ThreadSafeCache<>(3);
    public static final ThreadSafeCache<String, MediaFolder> httpGet = cache;
    public static final ThreadSafeCache<String, MediaFolder> folders = cache;

    private ImageUrlBuilder() {
    }

    /**
     * The sources stored in a setting's text, in their order: a JSON array with one object per
     * source. Blank or unreadable text gives no sources.
     */
    public static List<EndpointConfig> parseList(String text) {
        ArrayList<EndpointConfig> list = new ArrayList<>();
        if (text == null || text.trim().isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                list.add(new EndpointConfig(o.optInt("kind"), optString(o, "user"), optString(o, "url"),
                        optString(o, "path"), optString(o, "query"), optString(o, "token")));
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return list;
    }

    private static String optString(JSONObject o, String key) {
        return o.isNull(key) ? null : o.optString(key, null);
    }

    /** Stores the given sources as the whole list, in their order. */
    public static void save(List<EndpointConfig> sources) {
        JSONArray array = new JSONArray();
        try {
            for (EndpointConfig source : sources) {
                JSONObject o = new JSONObject();
                o.put("kind", source.kind);
                o.put("user", source.user);
                o.put("url", source.url);
                o.put("path", source.path);
                o.put("query", source.query);
                o.put("token", source.token);
                array.put(o);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Prefs.sourcesPref.set(array.toString());
    }

    /** The stored sources. */
    public static List<EndpointConfig> endpoints() {
        return parseList(Prefs.sourcesPref.get(false));
    }

    /** The stored sources, each one library folder to scan (SwitchTask5 starts an NfoLibraryTask per source). */
    public static List<EndpointConfig> loadFolders() {
        return endpoints();
    }

    /** The stored source of the given kind, or null once it has been removed. */
    public static EndpointConfig findConfig(int kind) {
        for (EndpointConfig source : endpoints()) {
            if (source.kind == kind) {
                return source;
            }
        }
        return null;
    }

    /**
     * The address at which FileServer serves the file at path in the folder of the given source
     * kind (NfoLibraryTask's items, MediaFileHelper's images and subtitles).
     */
    public static String build(int kind, String path) {
        StringBuilder url = new StringBuilder("http://127.0.0.1:");
        try {
            url.append(FileServer.port());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        url.append('/').append(FileServer.rootSegment).append('/').append(kind);
        for (String segment : path.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            try {
                url.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return url.toString();
    }

    /** The address of a library item's file: the same as build. */
    public static String itemUrl(int kind, String path) {
        return build(kind, path);
    }
}
