/*
 * Builds URLs for API paths and for playback positions. resolveUrl takes a time in milliseconds
 * and a channel. In the shared enabled mode it picks an image URI by minute from a range.
 * Otherwise it asks the channel's provider for an archive URL and, failing that, derives a .jpg
 * URL from the source string held by MediaSourceFactory, when that source carries a token and has
 * an archive-style path. A per-channel cache marks channels whose source gave nothing, so later
 * calls skip the parsing.
 */
package unnamed;

import android.net.Uri;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class UrlResolver {

    /**
     * Keys are channel keys; a FALSE value marks a channel whose source gave no image URL, and any
     * other value or a missing entry lets parsing go ahead.
     */
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    /** The address of the app's web API (TaskSwitch kind 26): a setting, "lazy_base"; empty until set. */
    public static final Prefs.Setting<String> baseAddress = new Prefs.Setting<>("lazy_base", "");

    /** The web API's base address, read once. */
    public static final SynchronizedLazyImpl<String> lazyBase = new SynchronizedLazyImpl<>(() -> baseAddress.getString());

    /** The web API address of a path: the base address joined with the path. */
    public static String apiUrl(String path) {
        // Slashes are trimmed on both sides and exactly one is put between; for example base
        // "a/b/" and path "/c" give "a/b/c", a null path gives "a/b/", and a null base gives "/c".
        String base = lazyBase.getValue();
        if (base == null) {
            base = "";
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String tail = path == null ? "" : path;
        while (tail.startsWith("/")) {
            tail = tail.substring(1);
        }
        return base + "/" + tail;
    }

    /**
     * The pieces of a parsed source URL that are kept to rebuild an image URL: scheme, authority,
     * first path segment and the query parameters in the order they were read.
     */
    public static final class UrlParts {

        public final String scheme;
        public final String authority;
        public final String path;
        public final LinkedHashMap query;

        public UrlParts(String schemeToken, String authorityToken, String reasonPath, LinkedHashMap querySet) {
            this.scheme = schemeToken;
            this.authority = authorityToken;
            this.path = reasonPath;
            this.query = querySet;
        }
    }

    public static String resolveUrl(long j, Channel channel) {
        boolean enabled = SharedState.enabled;
        int count = 0;
        if (enabled) {
            // The index cycles through the range once per minute: j = 125000 is 2 minutes, so with
            // a 10-entry range whose first value is 5, the URI for 7 is asked for.
            int minutes = (int) (j / 1000L) / 60;
            Iterable<Integer> intRange = WallpaperUtils.validRange;
            if (intRange instanceof Collection) {
                count = ((Collection) intRange).size();
            } else {
                Iterator iterator = intRange.iterator();
                while (iterator.hasNext()) {
                    iterator.next();
                    if (++count < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            int index = minutes % count;
            Uri uri = (Uri) WallpaperUtils.uriResolver.invoke(WallpaperUtils.validRange.first + index);
            // A null URI falls through to the final null; the provider path is not tried in this
            // mode.
            if (uri != null) {
                return uri.toString();
            }
        } else {
            ProviderRegistry providerRegistry = ProviderRegistry.instance;
            // The channel's own provider is asked first, and a non-null archive URL from it is
            // returned as it is.
            BaseProvider providerFindHandler = ProviderRegistry.findHandler(channel);
            if (providerFindHandler != null) {
                String archiveUrl = providerFindHandler.getArchiveUrl(j, channel);
                if (archiveUrl != null) {
                    return archiveUrl;
                }
            }

            Object cached = cache.get(channel.channelKey);
            if (!Objects2.areEqual(cached, Boolean.FALSE)) {
                SynchronizedLazyImpl lazyValue2 = MediaSourceFactory.lazyCache;
                String str = MediaSourceFactory.lastSourceType;
                KotlinPair pair = new KotlinPair<>(null, null);
                KotlinPair pair2 = new KotlinPair<>(Boolean.FALSE, null);
                if (str != null) {
                    Uri uri2 = Uri.parse(str);
                    // The source needs a token parameter, a scheme, an authority and at least one
                    // path segment; if any is missing, pair stays (null, null) and the method
                    // returns null without touching the cache.
                    if (uri2.getQueryParameter("token") != null) {
                        String scheme = uri2.getScheme();
                        if (scheme != null) {
                            String authority = uri2.getAuthority();
                            if (authority != null) {
                                String str2 = ListUtils.elementAt(0, uri2.getPathSegments());
                                if (str2 != null) {
                                    String str3 = ListUtils.elementAt(1, uri2.getPathSegments());
                                    String str4 = ListUtils.elementAt(2, uri2.getPathSegments());
                                    // only archive ("dvr-"/"archive-") paths, possibly behind a "tracks-" segment, have thumbnails
                                    if (str3 == null || !kotlin.text.StringsKt.startsWith(str3, "dvr-", false) && !kotlin.text.StringsKt.startsWith(str3, "archive-", false)
                                            && (!kotlin.text.StringsKt.startsWith(str3, "tracks-", false) || str4 == null
                                            || !kotlin.text.StringsKt.startsWith(str4, "dvr-", false) && !kotlin.text.StringsKt.startsWith(str4, "archive-", false))) {
                                        // Reached, for example, for the segments ch then
                                        // index.m3u8; the segments ch, tracks-v1, archive-1 take
                                        // the else branch instead.
                                        pair = pair2;
                                    } else {
                                        Set<String> queryParameterNames = uri2.getQueryParameterNames();
                                        // The capacity comes from the parameter count through
                                        // MapUtils.mapCapacity and is raised to at least 16.
                                        int iL = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(queryParameterNames, 10));
                                        if (iL < 16) {
                                            iL = 16;
                                        }
                                        LinkedHashMap linkedHashMap = new LinkedHashMap<>(iL);
                                        for (Object next : queryParameterNames) {
                                            String queryParameter = uri2.getQueryParameter((String) next);
                                            // A parameter that has no value is stored as an empty
                                            // string.
                                            if (queryParameter == null) {
                                                queryParameter = "";
                                            }
                                            linkedHashMap.put(next, queryParameter);
                                        }
                                        UrlParts c0Var = new UrlParts(scheme, authority, str2, linkedHashMap);
                                        pair = new KotlinPair<>(Boolean.TRUE, c0Var);
                                    }
                                }
                            }
                        }
                    }
                }
                Boolean bool = (Boolean) pair.first;
                UrlParts urlParts2 = (UrlParts) pair.second;
                if (bool != null) {
                    if (bool.equals(Boolean.FALSE)) {
                        // Only a channel already present in the cache is marked FALSE here; either
                        // way a FALSE result ends in null.
                        if (cache.get(channel.channelKey) != null) {
                            cache.put(channel.channelKey, Boolean.FALSE);
                            return null;
                        }
                    } else if (urlParts2 != null) {
                        PatternHolder2 pattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
                        UrlBuilder urlBuilder = ((UrlBuilder.UrlFactory) null).createUrlFlagged(6, urlParts2.scheme + "://" + urlParts2.authority);
                        UrlBuilder.appendPath(urlBuilder, urlParts2.path);
                        // The image name is (j + 1500) / 1000 in whole seconds; for example j =
                        // 60000 gives 61.jpg and j = 61499 gives 62.jpg.
                        UrlBuilder.appendPath(urlBuilder, (int) ((j + 1500L) / 1000L) + ".jpg");
                        // Every source query parameter, the token included, is copied onto the new
                        // URL, and addParam receives the value before the key.
                        for (Map.Entry entry : (Set<Map.Entry>) urlParts2.query.entrySet()) {
                            String str5 = (String) entry.getKey();
                            urlBuilder.addParam((String) entry.getValue(), str5);
                        }
                        return urlBuilder.builder.toString();
                    }
                }
            }
        }
        return null;
    }
}
