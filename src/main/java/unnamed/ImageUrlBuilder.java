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

    /**
     * The address at which the file server serves the root of an opened folder (SwitchedLambda 16):
     * the folder of the stored source it was opened for; null when it is none of theirs.
     */
    public static String buildUrl(MediaFolder folder) {
        for (EndpointConfig source : endpoints()) {
            if (find(source.kind) == folder) {
                return build(source.kind, "");
            }
        }
        return null;
    }

    /**
     * The folder opened on the stored source of the given kind, opened once and cached by kind (the
     * file server serves from it); null once the source has been removed.
     */
    public static MediaFolder find(int kind) {
        final EndpointConfig source = findConfig(kind);
        if (source == null) {
            return null;
        }
        return cache.getOrPut(String.valueOf(kind), () -> archiveFor(source));
    }

    /**
     * Opens the folder that a source names: a WebDAV server for an http(s) address, else an SMB
     * share, with the login and password the source stores (ActionTask6 opens the recordings'
     * network folder the same way). The source's fields follow NetShareEntry's order: user is the
     * title, then url, login (path) and password (query).
     */
    public static MediaFolder archiveFor(EndpointConfig source) {
        String url = source.url;
        String login = source.path == null || source.path.trim().isEmpty() ? null : source.path;
        if (url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8)) {
            return new WebDavStorage(url, login, source.query, (okhttp3.OkHttpClient) HttpUtils.defaultClient.getValue());
        }
        return new SmbFileSource(url, login, source.query);
    }

    /**
     * The bytes of a file named netfs://{source kind}/{path in its folder} (the same file that the
     * file server serves at /netfs/{kind}/{path}); null when the source or the file is not there.
     */
    public static byte[] fetch(String url) throws IOException {
        String rest = url.substring(url.indexOf("://") + 3);
        int slash = rest.indexOf('/');
        if (slash < 0) {
            return null;
        }
        int kind;
        try {
            kind = Integer.parseInt(rest.substring(0, slash));
        } catch (NumberFormatException e) {
            return null;
        }
        MediaFolder folder = find(kind);
        if (folder == null) {
            return null;
        }
        StringBuilder path = new StringBuilder();
        for (String segment : rest.substring(slash + 1).split("/")) {
            if (!segment.isEmpty()) {
                path.append('/').append(java.net.URLDecoder.decode(segment, "UTF-8"));
            }
        }
        if (folder.getPathLength(path.toString()) < 0L) {
            return null;
        }
        try (java.io.InputStream in = folder.openPathAt(0L, path.toString())) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The address of a library item's file: the same as build. */
    public static String itemUrl(int kind, String path) {
        return build(kind, path);
    }
}
