/*
 * Builds what a player needs to request a channel or VOD stream: HTTP headers, a ClearKey key pair
 * and a DRM marker. buildHeaders layers headers from the matching provider's "http" settings, a
 * Referer, headers added by MediaSourceFactory, a resolved User-Agent and basic-auth credentials
 * taken from the URL. Later steps overwrite earlier ones on the same header name. createRequest
 * wraps a URL and header map in a HeaderEntry, flagging whether anything beyond the default
 * User-Agent is set. getDrmTag relies on getClearKeyData, so a channel with DRM attributes is
 * tagged only when no usable ClearKey pair can be read from it.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public final class MediaRequestUtil {
    public static final SynchronizedLazyImpl cache = new SynchronizedLazyImpl(new ValueProvider4(14));

    // Returns "keyId:key" for ClearKey channels, otherwise null
    public static String getClearKeyData(Channel channel) {
        String drmType;
        // Lowercased with Locale.ROOT so the type matches the same way under any device locale.
        String typeAttribute = channel.getAttribute("d-t");
        if (typeAttribute != null) {
            Locale locale = Locale.ROOT;
            drmType = typeAttribute.toLowerCase(locale);
        } else {
            drmType = null;
        }
        String keyAttribute = channel.getAttribute("d-k");
        if (keyAttribute == null) {
            return null;
        }
        String keys = StringUtils.trim(keyAttribute).toString();
        if (keys == null) {
            return null;
        }
        // A missing type counts as ClearKey, so a channel that has only "d-k" still yields a key
        // pair; any other type returns null.
        if (drmType == null || StringUtils.contains(drmType, "clearkey", false) || StringUtils.contains(drmType, "org.w3.clearkey", false)) {
            // Only the first comma-separated entry is used; it must hold "keyId:key" with both
            // halves accepted by parseHexKeyId, otherwise the result is null.
            String firstKey = ListUtils.first(StringUtils.split(keys, new char[]{','}, 0, 6));
            if (StringUtils.containsChar(firstKey, ':')) {
                PatternHolder2 pattern = KeyIdParser.HEX32_PATTERN;
                String keyId = KeyIdParser.parseHexKeyId(StringUtils.substringBefore(':', firstKey, firstKey));
                if (keyId != null) {
                    String key = KeyIdParser.parseHexKeyId(StringUtils.substringAfter(':', firstKey, firstKey));
                    if (key != null) {
                        return ConfigFunctions.concat3(keyId, ":", key);
                    }
                }
            }
            return null;
        }
        return null;
    }

    public static HashMap buildHeaders(Channel channel, String url, VodItem vodItem, String userAgent, String referer) {
        String httpSettings;
        ProviderRegistry providerRegistry = ProviderRegistry.instance;
        // The channel's provider is tried first, then the one referenced by the VOD item; with
        // neither, no provider settings or provider Referer are applied.
        BaseProvider handler = ProviderRegistry.findHandler(channel);
        if (handler == null) {
            handler = ProviderRegistry.findHandlerByRef(vodItem);
        }
        HashMap headers = new HashMap();
        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
        if (handler != null) {
            ProviderRegistry.ProviderEntry providerEntry = handler.settings;
            if (providerEntry == null) {
                providerEntry = null;
            }
            if (providerEntry != null) {
                ThreadSafeCache threadSafeCache = providerEntry.attributes;
                if (threadSafeCache != null) {
                    httpSettings = (String) threadSafeCache.get("http");
                } else {
                    httpSettings = null;
                }
            } else {
                httpSettings = null;
            }
        } else {
            httpSettings = null;
        }
        headers.putAll(JsonUtils.parseJsonToStringMap(httpSettings));
        // An explicit referer argument wins over the provider's own Referer.
        if (referer == null) {
            if (handler != null) {
                referer = handler.getReferer(channel);
            } else {
                referer = null;
            }
        }
        if (referer != null) {
            headers.put("Referer", referer);
        }
        SynchronizedLazyImpl sourceFactoryCache = MediaSourceFactory.lazyCache;
        MediaSourceFactory.addRequestHeaders(channel, vodItem, headers);
        String resolvedUserAgent = UserAgentBuilder.resolveUserAgent(handler, userAgent, headers, channel, "ExoPlayerLib/2.15.1");
        // User-Agent is put after prepareHeaders so the resolved value is the one left in the map.
        UserAgentBuilder.prepareHeaders(headers);
        headers.put("User-Agent", resolvedUserAgent);
        // Credentials in the URL become a basic auth header
        try {
            // A URL that fails to parse leaves the headers without Authorization.
            String userInfo = Uri.parse(url).getUserInfo();
            if (userInfo != null) {
                if (StringUtils.isBlank(userInfo)) {
                    userInfo = null;
                }
                if (userInfo != null) {
                    // Uri has already decoded percent-escapes. NO_WRAP keeps line breaks out of
                    // the header value.
                    byte[] bytes = userInfo.getBytes(KotlinCharsets.UTF_8);
                    headers.put("Authorization", "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP));
                }
            }
        } catch (Exception ignored) {
        }
        return headers;
    }

    /**
     * Examples: an empty map gives false; a map with only a User-Agent starting with the default
     * agent gives false; adding Referer gives true.
     */
    public static HeaderEntry createRequest(String url, HashMap headers) {
        boolean z;
        Iterable<String> iterable = (Iterable) headers.keySet();
        // True when a header other than User-Agent is set, or User-Agent differs from the default one
        boolean hasOtherHeader = false;
        // A key set is always a Collection, so this only skips the scan when the map is empty.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (it.hasNext()) {
                if (!"User-Agent".equals(it.next())) {
                    hasOtherHeader = true;
                    break;
                }
            }
        }
        if (hasOtherHeader) {
            z = true;
        } else {
            String userAgent = (String) headers.get("User-Agent");
            // The prefix match is case-sensitive, so a default agent in other letter case counts
            // as custom.
            z = userAgent != null && !kotlin.text.StringsKt.startsWith(userAgent, HttpUtils.buildUserAgent(HttpUtils.instance, 2), false);
        }
        return new HeaderEntry(url, headers, z);
    }

    public static String getDrmTag(Channel channel) {
        // For example, d-t="widevine" yields no ClearKey pair and returns "drm", while a valid
        // ClearKey pair returns null.
        if (getClearKeyData(channel) == null && (channel.getAttribute("d-t") != null || channel.getAttribute("d-k") != null || channel.getAttribute("d-u") != null)) {
            return "drm";
        }
        return null;
    }
}
