/*
 * Builds an ExoPlayer MediaSource for a stream address, either from an explicit source type or by
 * detection, and returns null for types it cannot play. Request headers are layered from the
 * provider's settings, channel and item attributes, the referer and the URL's user info. They feed
 * lazily created HTTP data source factories that share one bandwidth listener. A DRM scheme is
 * picked from attributes and served either by locally loaded key data or by an HTTP license server
 * through LicenseCallback, which can splice the key request into a body template and rewrite the
 * response. Static fields and ClearKeyCbcsDecryptor's shared fields are reset on every build
 * before being set again, so the last build's values are the ones left visible.
 */
package unnamed;

import android.content.Context;
import android.media.MediaDrm;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonToken;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

import java.io.EOFException;
import java.net.CookieHandler;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaSourceFactory {
    /**
     * Fallback frame rate for resolveRate; it is used only when it is above 1.0.
     */
    public static volatile double defaultRate;
    /** The bandwidth that BandwidthListener measured last, in bits per second; null until measured. */
    public static volatile Integer cachedVersion;
    /** The address of the last HTTP transfer that a player opened. */
    public static volatile String lastSourceType;
    public static volatile int stateCode;
    public static volatile Integer stateValue;
    public static volatile String stateText;
    /**
     * Display name of the chosen DRM scheme, set only when MediaDrm reports that the scheme is not
     * supported; null after any build whose scheme is supported or which uses no DRM.
     */
    public static volatile String drmSchemeName;
    /**
     * Key of url plus two options from the last build; a changed key empties pendingTags. Unlike
     * its neighbours it is not volatile.
     */
    public static String lastConfigKey;
    public static final SynchronizedLazyImpl lazyCache;
    /**
     * 16-byte key ids taken from locally loaded ClearKey key data; emptied at the start of each
     * DRM setup.
     */
    public static volatile Set<UUID> keyIds;
    /**
     * Emptied whenever lastConfigKey changes; otherwise kept across builds.
     */
    public static volatile Set<String> pendingTags;

    static {
        LazyInitializer initializer = new LazyInitializer(25);
        lazyCache = new SynchronizedLazyImpl<>(initializer);
        keyIds = Collections.emptySet();
        pendingTags = Collections.emptySet();
    }

    /**
     * A missing info counts as rate 0. The test is written !(rate >= 23) so NaN also takes the
     * fallback branch. Examples: frameRate 15 with defaultRate 25 gives 25; 15 with defaultRate 0
     * gives 15; -1 with defaultRate 0 gives 0; 30 is always returned as is.
     */
    public static double resolveRate(ExoFormat info) {
        double rate = info != null ? info.frameRate : 0.0;
        if (!(rate >= 23.0)) {
            double fallback = defaultRate;
            if (fallback > 1.0) {
                return fallback;
            }
            if (rate < 0.0) {
                return 0.0;
            }
        }
        return rate;
    }

    /**
     * Returns null for rtsp and for any unrecognised type, and otherwise a source whose data and
     * DRM setup follow the channel k, or the item when k lacks an attribute. A sourceType of "?"
     * forces detection. Bits 0x10 to 0x80 of defaults discard userAgentParam, refererParam,
     * itemParam and holderParam, in that order. Any Throwable leaves unchanged through rethrow.
     */
    public static com.google.android.exoplayer2.source.MediaSource createMediaSource(Context context, String url, String sourceType, Channel k, String userAgentParam, String refererParam, VodItem itemParam, PlayerEngine holderParam, int defaults) {
        try {
            // bits 0x10..0x80 of the mask fall back to null for the optional parameters
            String userAgent = (defaults & 0x10) != 0 ? null : userAgentParam;
            String referer = (defaults & 0x20) != 0 ? null : refererParam;
            VodItem item = (defaults & 0x40) != 0 ? null : itemParam;
            PlayerEngine holder = (defaults & 0x80) != 0 ? null : holderParam;
            // Throughout, a channel attribute wins and the item's value fills in only when the
            // channel is null or lacks the attribute.
            String primaryOption = k == null ? null : k.getAttribute("");
            if (primaryOption == null) {
                primaryOption = item != null ? item.getAttribute("") : null;
            }
            String secondaryOption = k == null ? null : k.getAttribute("");
            if (secondaryOption == null) {
                secondaryOption = item != null ? item.getAttribute("") : null;
            }
            // Null parts appear as the text "null", so a missing option still yields a stable key,
            // for example "u null null".
            String concat = url + " " + primaryOption + " " + secondaryOption;
            // A rebuild with the same url and options keeps pendingTags; any change empties them.
            if (!concat.equals(MediaSourceFactory.lastConfigKey)) {
                MediaSourceFactory.lastConfigKey = concat;
                MediaSourceFactory.pendingTags = Collections.emptySet();
            }
            // A null url is parsed as an empty string, so later code always has a Uri.
            Uri parse = Uri.parse(url == null ? "" : url);
            try {
                CookieHandler cookieHandler = CookieHandler.getDefault();
                SynchronizedLazyImpl cookieLazy = HttpUtils.jsonClient;
                // The default is replaced only when it differs, so repeated builds don't reinstall
                // the same handler.
                if (!Objects2.areEqual(cookieHandler, cookieLazy.getValue())) {
                    CookieHandler.setDefault((CookieHandler) cookieLazy.getValue());
                }
            } catch (Exception ignored) {
                // installing the shared cookie handler is optional
            }
            BaseProvider found = ProviderRegistry.findHandler(k);
            // The item's provider is looked up only when the channel has none.
            BaseProvider serverPlaylist = found == null ? ProviderRegistry.findHandlerByRef(item) : found;
            // A spec whose type is null also falls through to detection below.
            SourceTypeSpec spec = new SourceTypeSpec(sourceType);
            if (sourceType.equals("?")) {
                spec = null;
            }
            String host = spec != null ? spec.type : null;
            if (host == null) {
                host = StreamTypeResolver.detectStreamType(parse, serverPlaylist, k, item);
            }
            HashMap hashMap = new HashMap();
            String str9 = null;
            if (serverPlaylist != null) {
                // The provider's "http" attribute holds the extra request headers.
                ProviderRegistry.ProviderEntry epgProgramme = serverPlaylist.settings;
                ProviderRegistry.ProviderEntry epgProgramme2 = epgProgramme != null ? epgProgramme : null;
                if (epgProgramme2 != null) {
                    str9 = epgProgramme2.attributes.get("http");
                }
            }
            // hashMap is the base header set: provider headers, then the Referer. The stream
            // headers and the manifest headers are both copied from it.
            hashMap.putAll(JsonUtils.parseJsonToStringMap(str9));
            String effectiveReferer;
            // An explicit referer takes precedence; the provider is asked for one only when no
            // referer was given.
            if (referer == null) {
                effectiveReferer = serverPlaylist != null ? serverPlaylist.getReferer(k) : null;
            } else {
                effectiveReferer = referer;
            }
            if (effectiveReferer != null) {
                hashMap.put("Referer", effectiveReferer);
            }
            // Credentials in the URL become a Basic header; for example user info "user:pass"
            // gives "Basic dXNlcjpwYXNz". NO_WRAP keeps the value on one line, as a header needs,
            // and empty user info adds nothing.
            String userInfo = parse.getUserInfo();
            String authorization = null;
            if (userInfo != null) {
                String credentials = (userInfo.isEmpty() ? null : userInfo);
                if (credentials != null) {
                    Charset b2 = Charsets.UTF_8;
                    byte[] encode = Base64.encode(credentials.getBytes(b2), Base64.NO_WRAP);
                    authorization = "Basic ".concat(new String(encode, b2));
                }
            }
            // Stream headers get the http-h and Origin attributes on top of the base set, and the
            // user agent is built from that set before Authorization is added.
            HashMap hashMap2 = new HashMap(hashMap);
            addRequestHeaders(k, item, hashMap2);
            String a3 = UserAgentBuilder.build(serverPlaylist, userAgent, hashMap2, k, "ExoPlayerLib/2.15.1");
            // Put last, so a URL's credentials override any Authorization header that came from
            // attributes.
            if (authorization != null) {
                hashMap2.put("Authorization", authorization);
            }
            String str10 = k == null ? null : k.getAttribute("http-hm");
            if (str10 == null) {
                str10 = item != null ? item.getAttribute("http-hm") : null;
            }
            HashMap hashMap3;
            // Manifest headers exist only when http-hm is set: base headers plus those parameters
            // plus Authorization, without the http-h and Origin additions of the stream set.
            if (str10 != null) {
                hashMap3 = new HashMap(hashMap);
                parseHeaderParams(str10, hashMap3);
                if (authorization != null) {
                    hashMap3.put("Authorization", authorization);
                }
            } else {
                hashMap3 = null;
            }
            // the bandwidth meter, made on the first transfer; segments, then manifests, which use
            // their own headers when the channel names some
            SynchronizedLazyImpl lazy = new SynchronizedLazyImpl<>(() -> new BandwidthListener(new SynchronizedLazyImpl<>(new ValueSupplier(1))));
            // Both factories use the same listener lazy, so manifest and segment transfers report
            // to one bandwidth meter. When there are no manifest headers, lazy3 reuses the stream
            // factory itself.
            SynchronizedLazyImpl lazy2 = new SynchronizedLazyImpl<>(() -> createDataSourceFactory(context, lazy, hashMap2, a3));
            SynchronizedLazyImpl lazy3 = new SynchronizedLazyImpl<>(() -> hashMap3 == null ? lazy2.getValue()
                    : createDataSourceFactory(context, lazy, hashMap3, UserAgentBuilder.build(serverPlaylist, userAgent, hashMap3, k, "ExoPlayerLib/2.15.1")));
            String mode = PrefKeys.extractorMode.get(true);
            // Extractor flags from the preference: "compat" gives 0, "max" gives 9 and any other
            // value gives 1. They are used as both the HLS and the TS extractor flags.
            int i = Objects2.areEqual(mode, "compat") ? 0 : Objects2.areEqual(mode, "max") ? 9 : 1;
            if ((k == null || k.getAttribute("") == null) && item != null) {
                item.getAttribute("");
            }
            String drmKeyOption = k == null ? null : k.getAttribute("");
            if (drmKeyOption == null) {
                drmKeyOption = item != null ? item.getAttribute("") : null;
            }
            String licenseOption = k == null ? null : k.getAttribute("");
            if (licenseOption == null) {
                licenseOption = item != null ? item.getAttribute("") : null;
            }
            String keyIdOption = k == null ? null : k.getAttribute("");
            if (keyIdOption == null) {
                keyIdOption = item != null ? item.getAttribute("") : null;
            }
            // Locking on the class keeps the pair consistent for readers, so key data left by the
            // previous build can't leak into this one.
            synchronized (ClearKeyCbcsDecryptor.class) {
                ClearKeyCbcsDecryptor.pendingLicense.set(null);
                ClearKeyCbcsDecryptor.sessionKeys = null;
            }
            drmSchemeName = null;
            keyIds = Collections.emptySet();
            UUID uuid = getDrmUuid(k, item);
            DrmSessionManager drmSessionManager;
            if (uuid == null) {
                drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                boolean z;
                // If the query throws, the scheme is treated as supported and no name is recorded.
                try {
                    z = MediaDrm.isCryptoSchemeSupported(uuid);
                } catch (Exception unused) {
                    z = true;
                }
                drmSchemeName = z ? null
                        : uuid.equals(DrmSchemes.PLAYREADY) ? "PlayReady"
                        : uuid.equals(DrmSchemes.WIDEVINE) ? "Widevine" : uuid.equals(DrmSchemes.CLEARKEY) ? "ClearKey" : String.valueOf(uuid);
                // Key data that loads locally selects the local-callback path; otherwise keys come
                // from an HTTP license request.
                byte[] h = DrmUtil.loadKeyData(drmKeyOption, licenseOption);
                if (h != null) {
                    synchronized (ClearKeyCbcsDecryptor.class) {
                        ClearKeyCbcsDecryptor.pendingLicense.set(h);
                        ClearKeyCbcsDecryptor.sessionKeys = null;
                    }
                    // For ClearKey, each entry of the "keys" array gives one string. It is decoded
                    // as URL-safe Base64, falling back to standard Base64 when that fails, and
                    // kept only if it is exactly 16 bytes. Any JSON or decoding error leaves the
                    // set empty.
                    if (uuid.equals(DrmSchemes.CLEARKEY)) {
                        Set set;
                        try {
                            String str11 = new String(h, Charsets.UTF_8);
                            JSONArray optJSONArray = new JSONObject(str11).optJSONArray("keys");
                            HashSet hashSet = new HashSet();
                            int length = optJSONArray != null ? optJSONArray.length() : 0;
                            for (int i2 = 0; i2 < length; i2++) {
                                String optString = null;
                                if (optJSONArray != null) {
                                    JSONObject object = optJSONArray.optJSONObject(i2);
                                    optString = object != null ? object.optString("") : null;
                                }
                                if (optString == null) {
                                    optString = "";
                                }
                                // Entries that are missing or empty are skipped instead of being
                                // decoded.
                                if (optString.length() != 0) {
                                    byte[] decode2;
                                    try {
                                        decode2 = Base64.decode(optString, Base64.URL_SAFE);
                                    } catch (IllegalArgumentException e) {
                                        decode2 = Base64.decode(optString, Base64.DEFAULT);
                                    }
                                    if (decode2.length == 16) {
                                        ByteBuffer wrap = ByteBuffer.wrap(decode2);
                                        // The first eight bytes form the most significant half, so
                                        // bytes 00 01 … 0f give UUID
                                        // 00010203-0405-0607-0809-0a0b0c0d0e0f.
                                        long high = wrap.getLong();
                                        long low = wrap.getLong();
                                        hashSet.add(new UUID(high, low));
                                    }
                                }
                            }
                            set = hashSet;
                        } catch (Exception unused) {
                            set = Collections.emptySet();
                        }
                        MediaSourceFactory.keyIds = set;
                    }
                    HashMap hashMap4 = new HashMap();
                    DefaultLoadErrorHandlingPolicy kb = new DefaultLoadErrorHandlingPolicy();
                    int[] iArr = new int[0];
                    // Every key request is answered with the same local bytes, without any network
                    // call.
                    LocalMediaDrmCallback keyCallback = new LocalMediaDrmCallback(h);
                    // An empty int array means clear tracks get no DRM session, and clear samples
                    // may play before keys arrive.
                    DefaultDrmSessionManager na = new DefaultDrmSessionManager.Builder()
                            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .setKeyRequestParameters(hashMap4).setMultiSession(true).setUseDrmSessionsForClearContent(iArr)
                            .setPlayClearSamplesWithoutKeys(true).setLoadErrorHandlingPolicy(kb).build(keyCallback);
                    if (uuid.equals(DrmSchemes.CLEARKEY)) {
                        // ClearKey sessions are wrapped with key requests built from the ids
                        // parsed above; this path passes true, while the HTTP path passes false
                        // and no ids.
                        List list = DrmUtil.keyRequests(drmKeyOption, keyIdOption, MediaSourceFactory.keyIds);
                        drmSessionManager = new MultiKeyDrmSession(na, list, true);
                    } else {
                        drmSessionManager = na;
                    }
                } else {
                    // license option: url, then optional body, response spec and header parameters
                    List list = TextUtils2.split(licenseOption == null ? "http://localhost/" : licenseOption, new char[]{}, 0, 6);
                    LinkedHashMap map3 = new LinkedHashMap();
                    int size = list.size();
                    String body = null;
                    String response = null;
                    for (int i2 = 1; i2 < size; i2++) {
                        String part = TextUtils2.trim((String) list.get(i2)).toString();
                        String bodyCandidate;
                        if (i2 == 2) {
                            // A body that starts with '%' is percent-decoded when decoding
                            // succeeds. It is kept as a body only if it contains the payload
                            // placeholder; otherwise the part is read as header parameters.
                            if (!TextUtils2.startsWith(part, '%') || (bodyCandidate = HttpRequestConfig.Codec.percentDecode(part)) == null) {
                                bodyCandidate = part;
                            }
                            if (!TextUtils2.contains(bodyCandidate, "", false)) {
                                bodyCandidate = null;
                            }
                        } else {
                            bodyCandidate = null;
                        }
                        if (bodyCandidate != null) {
                            // An empty body becomes null, so no body template is used.
                            if (bodyCandidate.equals("")) {
                                bodyCandidate = null;
                            }
                            body = bodyCandidate;
                        } else if (i2 == 3 && HttpRequestConfig.responsePattern.matcher(part).matches()) {
                            if (Objects2.areEqual(part, "")) {
                                part = null;
                            }
                            response = part;
                        } else {
                            // Each name=value entry becomes a header; entries without '=' are
                            // dropped.
                            for (String entry : TextUtils2.split(part, new char[]{}, 0, 6)) {
                                if (TextUtils2.contains(entry, '=')) {
                                    String name = TextUtils2.trim(TextUtils2.substringBefore('=', entry, entry)).toString();
                                    String value = TextUtils2.trim(TextUtils2.substringAfter('=', entry, entry)).toString();
                                    // A value containing '%' is decoded only if every character is
                                    // an ASCII letter, a digit or one of the accepted punctuation
                                    // characters. The first other character stops the scan and
                                    // keeps the raw text, and a failed decode also keeps it.
                                    if (TextUtils2.contains(value, '%')) {
                                        int i3 = 0;
                                        while (true) {
                                            if (i3 >= value.length()) {
                                                String decoded = HttpRequestConfig.Codec.percentDecode(value);
                                                if (decoded != null) {
                                                    value = decoded;
                                                }
                                                break;
                                            }
                                            char charAt = value.charAt(i3);
                                            if (('a' > charAt || charAt >= '{') && (('A' > charAt || charAt >= '[')
                                                    && (('0' > charAt || charAt >= ':') && !TextUtils2.contains("", charAt)))) {
                                                break;
                                            }
                                            i3++;
                                        }
                                    }
                                    map3.put(name, value);
                                }
                            }
                        }
                    }
                    HttpRequestConfig pfVar = new HttpRequestConfig((String) list.get(0), body, response, map3);
                    // License headers: the explicit referer (never the provider's), the http-h and
                    // Origin attributes, then the license option's parameters, which override
                    // earlier ones.
                    HashMap hashMap5 = new HashMap();
                    if (referer != null) {
                        hashMap5.put("Referer", referer);
                    }
                    addRequestHeaders(k, item, hashMap5);
                    hashMap5.putAll(map3);
                    String str15;
                    // A Content-Type is guessed only for a body with no Content-Type parameter (in
                    // any case) and no Codec prefix: JSON for text starting with '{' or '[', a
                    // form type when formPattern matches, and otherwise none.
                    if (body != null) {
                        boolean hasContentType = false;
                        for (Object key : map3.keySet()) {
                            if (StringExt.equalsIgnoreCase((String) key, "Content-Type")) {
                                hasContentType = true;
                                break;
                            }
                        }
                        if (hasContentType) {
                            str15 = null;
                        } else if (!HttpRequestConfig.Codec.hasPrefix(body)) {
                            if (TextUtils2.startsWith(body, '{') || TextUtils2.startsWith(body, '[')) {
                                str15 = "application/json";
                            } else if (HttpRequestConfig.formPattern.matcher(body).find()) {
                                str15 = "application/x-www-form-urlencoded";
                            } else {
                                str15 = null;
                            }
                        } else {
                            str15 = null;
                        }
                    } else {
                        str15 = null;
                    }
                    if (str15 != null) {
                        hashMap5.put("Content-Type", str15);
                    }
                    // Keys are collected first so the map is not modified while it is iterated.
                    // Every User-Agent variant is removed, and the last one removed supplies the
                    // license user agent, falling back to the stream user agent.
                    ArrayList arrayList = new ArrayList();
                    for (Object key : hashMap5.keySet()) {
                        if (StringExt.equalsIgnoreCase((String) key, "User-Agent")) {
                            arrayList.add(key);
                        }
                    }
                    Object removed = null;
                    for (Object key : arrayList) {
                        removed = hashMap5.remove((String) key);
                    }
                    String licenseUserAgent = (String) removed;
                    if (licenseUserAgent == null) {
                        licenseUserAgent = a3;
                    }
                    DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                    // The parsed URL is the callback's default license URL; header values are
                    // attached to each key request.
                    HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(pfVar.url, dataSourceFactory);
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap5.entrySet()) {
                        String str17 = (String) entry.getKey();
                        String str18 = (String) entry.getValue();
                        // Any casing of Content-Type is sent under one spelling.
                        if (StringExt.equalsIgnoreCase(str17, "Content-Type")) {
                            str17 = "Content-Type";
                        }
                        // These calls throw NullPointerException on a null header name or value
                        // before it reaches the callback.
                        str17.getClass();
                        str18.getClass();
                        drmCallback.setKeyRequestProperty(str17, str18);
                    }
                    // The factory is held by reference, so setting the user agent after the
                    // callback exists still applies to its requests.
                    dataSourceFactory.setUserAgent(licenseUserAgent);
                    LicenseCallback licenseCallback = new LicenseCallback(drmCallback, pfVar);
                    boolean equals = uuid.equals(DrmSchemes.CLEARKEY);
                    if (equals) {
                        // For ClearKey the decryptor starts with an empty key map rather than
                        // null; LicenseCallback adds keys to it as responses arrive.
                        synchronized (ClearKeyCbcsDecryptor.class) {
                            ClearKeyCbcsDecryptor.pendingLicense.set(null);
                            ClearKeyCbcsDecryptor.sessionKeys = Collections.EMPTY_MAP;
                        }
                    }
                    HashMap hashMap6 = new HashMap();
                    DefaultLoadErrorHandlingPolicy kb2 = new DefaultLoadErrorHandlingPolicy();
                    int[] iArr = new int[0];
                    // Multi-session is enabled only for ClearKey, which is also the only case
                    // wrapped in MultiKeyDrmSession.
                    DefaultDrmSessionManager na = new DefaultDrmSessionManager.Builder()
                            .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .setKeyRequestParameters(hashMap6).setMultiSession(equals).setUseDrmSessionsForClearContent(iArr)
                            .setPlayClearSamplesWithoutKeys(true).setLoadErrorHandlingPolicy(kb2).build(licenseCallback);
                    drmSessionManager = na;
                    if (equals) {
                        List list2 = DrmUtil.keyRequests(drmKeyOption, keyIdOption, Collections.emptySet());
                        drmSessionManager = new MultiKeyDrmSession(na, list2, false);
                    }
                }
            }
            if (holder != null) {
                // Only the hls and ts branches overwrite this, so dash and ss sources leave
                // "unknown".
                holder.sourceType = "unknown";
            }
            UUID drmUuid = getDrmUuid(k, item);
            String str19 = k == null ? null : k.getAttribute("");
            if (str19 == null) {
                str19 = item != null ? item.getAttribute("") : null;
            }
            String str20 = k == null ? null : k.getAttribute("");
            if (str20 == null) {
                str20 = item != null ? item.getAttribute("") : null;
            }
            // The first key id and the id list come from the first option, or from the second
            // option when the first yields none.
            String str21 = DrmUtil.firstKeyId(str19);
            if (str21 == null) {
                str21 = DrmUtil.firstKeyId(str20);
            }
            Collection collection = (Collection) DrmUtil.keyIdList(str19);
            List list = (List) (collection.isEmpty() ? DrmUtil.keyIdList(str20) : collection);
            com.google.android.exoplayer2.source.MediaSource source;
            MediaItem mediaItem = MediaItem.fromUri(parse);
            final DrmSessionManager itemDrm = drmSessionManager;
            // The provider ignores the MediaItem and always hands out the manager built above.
            DrmSessionManagerProvider drmProvider = unused -> itemDrm;
            if (host.equals("hls")) {
                if (holder != null) {
                    holder.sourceType = "hls";
                }
                // The second argument makes the factory expose CEA-608 captions even when the
                // playlist doesn't declare them.
                DefaultHlsExtractorFactory extractorFactory = new DefaultHlsExtractorFactory(i, true);
                UUID clearKey = DrmSchemes.CLEARKEY;
                // The key id reaches the conditional factories only for ClearKey; any other scheme
                // passes null.
                if (!Objects2.areEqual(drmUuid, clearKey)) {
                    str21 = null;
                }
                // playlists come through the manifest headers, segments through the stream headers
                final DataSource.Factory playlistSources = new ConditionalFactory((DataSource.Factory) lazy3.getValue(), str21);
                final DataSource.Factory segmentSources = new ConditionalFactory((DataSource.Factory) lazy2.getValue(), str21);
                // Only manifest loads use the playlist factory; segments, keys and other data
                // types use the stream factory.
                HlsDataSourceFactory dataSources = dataType -> dataType == C.DATA_TYPE_MANIFEST
                        ? playlistSources.createDataSource() : segmentSources.createDataSource();
                Collection keyIdCollection;
                // Ids that UUID.fromString rejects are dropped silently.
                if (Objects2.areEqual(drmUuid, clearKey)) {
                    ArrayList arrayList2 = new ArrayList();
                    for (String str22 : (Iterable<String>) list) {
                        UUID parsed;
                        try {
                            parsed = UUID.fromString(str22);
                        } catch (Throwable ignored) {
                            parsed = null;
                        }
                        if (parsed != null) {
                            arrayList2.add(parsed);
                        }
                    }
                    keyIdCollection = arrayList2;
                } else {
                    keyIdCollection = Collections.emptyList();
                }
                Map keys;
                // Builds a map from key id to key bytes from JSON key data. Entries are kept only
                // when both fields decode to 16 bytes; array order is preserved and a repeated id
                // keeps its last key.
                if (Objects2.areEqual(drmUuid, DrmSchemes.CLEARKEY)) {
                    String str24 = k == null ? null : k.getAttribute("");
                    if (str24 == null) {
                        str24 = item != null ? item.getAttribute("") : null;
                    }
                    keys = Collections.emptyMap();
                    byte[] keyData = DrmUtil.loadKeyData(str24, null);
                    if (keyData != null) {
                        String str25 = new String(keyData, Charsets.UTF_8);
                        // Only text starting with '{' is parsed; other key data leaves the map
                        // empty.
                        if (TextUtils2.startsWith(str25, '{')) {
                            try {
                                JSONArray optJSONArray2 = new JSONObject(str25).optJSONArray("keys");
                                if (optJSONArray2 != null) {
                                    Map keyMap = new LinkedHashMap();
                                    int length3 = optJSONArray2.length();
                                    for (int i3 = 0; i3 < length3; i3++) {
                                        JSONObject optJSONObject = optJSONArray2.optJSONObject(i3);
                                        if (optJSONObject == null) {
                                            continue;
                                        }
                                        byte[] keyId = DrmUtil.decodeKey(optJSONObject.optString(""));
                                        if (keyId == null) {
                                            continue;
                                        }
                                        byte[] keyValue = DrmUtil.decodeKey(optJSONObject.optString(""));
                                        if (keyValue == null || (keyId.length != 16 || keyValue.length != 16)) {
                                            continue;
                                        }
                                        ByteBuffer wrap2 = ByteBuffer.wrap(keyId);
                                        long high = wrap2.getLong();
                                        long low = wrap2.getLong();
                                        keyMap.put(new UUID(high, low), keyValue);
                                    }
                                    keys = keyMap;
                                }
                            } catch (Exception unused) {
                                // malformed key data leaves the key map empty
                            }
                        }
                    }
                } else {
                    keys = Collections.emptyMap();
                }
                HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSources)
                        .setDrmSessionManagerProvider(drmProvider)
                        .setExtractorFactory(extractorFactory)
                        .setPlaylistParserFactory(new KeyedPlaylistParserFactory((UUID[]) keyIdCollection.toArray(new UUID[0]), keys));
                source = factory.createMediaSource(mediaItem);
            } else if (host.equals("ts")) {
                if (holder != null) {
                    holder.sourceType = "ts";
                }
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                // Constant-bitrate seeking is enabled only when the provider asks for it.
                if (serverPlaylist != null && serverPlaylist.constantBitrateSeeking()) {
                    extractorsFactory.setConstantBitrateSeekingEnabled(true);
                }
                extractorsFactory.setTsExtractorFlags(i);
                // Loading pauses for a continue check every 1048576 bytes (1 MiB).
                source = new ProgressiveMediaSource.Factory((DataSource.Factory) lazy2.getValue(), extractorsFactory)
                        .setDrmSessionManagerProvider(drmProvider)
                        .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                        .setContinueLoadingCheckIntervalBytes(1048576)
                        .createMediaSource(mediaItem);
            } else if (host.equals("mpd")) {
                DataSource.Factory segments = (DataSource.Factory) lazy2.getValue();
                DataSource.Factory manifests = (DataSource.Factory) lazy3.getValue();
                // Segments use the stream headers and the manifest uses the manifest headers. The
                // custom manifest parser is installed only when the manager is a
                // MultiKeyDrmSession, that is, for ClearKey.
                DashMediaSource.Factory factory2 = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(segments), manifests)
                        .setDrmSessionManagerProvider(drmProvider);
                if (drmSessionManager instanceof MultiKeyDrmSession) {
                    factory2.setManifestParser(new DrmAwareManifestParser((MultiKeyDrmSession) drmSessionManager));
                }
                source = factory2.createMediaSource(mediaItem);
            } else if (host.equals("ss")) {
                // Key ids reach the SmoothStreaming parser only for ClearKey.
                List list2 = !Objects2.areEqual(drmUuid, DrmSchemes.CLEARKEY) ? Collections.emptyList() : list;
                DataSource.Factory segments = (DataSource.Factory) lazy2.getValue();
                DataSource.Factory manifests = (DataSource.Factory) lazy3.getValue();
                source = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(segments), manifests)
                        .setDrmSessionManagerProvider(drmProvider)
                        .setManifestParser(new KeyedSsParser(list2))
                        .createMediaSource(mediaItem);
            } else if (host.equals("rtsp")) {
                // ExoPlayer's RTSP module (exoplayer-rtsp) is not among the served libraries:
                // rtsp streams are reported like an unknown type and the caller falls back
                android.util.Log.i("MediaSourceFactory", Strings2.concat("sourceType ", SourceTypeSpec.describe(sourceType), " ", SourceTypeSpec.describe(host)));
                return null;
            } else {
                if (!host.equals("udp") && !host.equals("rtp")) {
                    android.util.Log.i("MediaSourceFactory", Strings2.concat("sourceType ", SourceTypeSpec.describe(sourceType), " ", SourceTypeSpec.describe(host)));
                    return null;
                }
                // udp and rtp multicast carry MPEG-TS; the TS extractor resyncs on sync bytes past rtp headers
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                if (serverPlaylist != null && serverPlaylist.constantBitrateSeeking()) {
                    extractorsFactory.setConstantBitrateSeekingEnabled(true);
                }
                extractorsFactory.setTsExtractorFlags(i);
                // UDP sources are built with the default constructor, so they carry no headers,
                // user agent or bandwidth listener.
                DataSource.Factory udpSources = UdpDataSource::new;
                // Only udp keeps the chosen DRM manager; rtp always plays without DRM.
                DrmSessionManagerProvider udpDrm = host.equals("udp") ? drmProvider : unused -> DrmSessionManager.DRM_UNSUPPORTED;
                source = new ProgressiveMediaSource.Factory(udpSources, extractorsFactory)
                        .setDrmSessionManagerProvider(udpDrm)
                        .setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy())
                        .setContinueLoadingCheckIntervalBytes(1048576)
                        .createMediaSource(mediaItem);
            }
            return source;
        } catch (Throwable thrown) {
            // Rethrown unchanged, so checked exceptions escape without being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Every User-Agent variant is removed from a copy of the headers, because the agent is set
     * through setUserAgent and the caller's map is left untouched. The DefaultDataSource wrapper
     * routes http addresses to this factory and lets other schemes use their own sources.
     */
    public static final DefaultDataSource.Factory createDataSourceFactory(Context context, SynchronizedLazyImpl lazy, Map headers, String userAgent) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        factory.setUserAgent(userAgent);
        HashMap requestHeaders = new HashMap(headers);
        ArrayList userAgentKeys = new ArrayList();
        for (Object key : requestHeaders.keySet()) {
            if (StringExt.equalsIgnoreCase((String) key, "User-Agent")) {
                userAgentKeys.add(key);
            }
        }
        for (Object key : userAgentKeys) {
            requestHeaders.remove((String) key);
        }
        factory.setDefaultRequestProperties(requestHeaders);
        // the transfer listener (the bandwidth meter) is made only when a transfer starts
        factory.setTransferListener(new DeferredListener(lazy));
        return new DefaultDataSource.Factory(context, factory);
    }

    /**
     * Header parameters from http-h are merged first, overwriting existing names. The "orig" value
     * is then added as Origin only when no key equals Origin in any case, so an explicit Origin
     * header wins.
     */
    public static void addRequestHeaders(Channel k, VodItem item, HashMap hashMap) {
        String a2 = k == null ? null : k.getAttribute("http-h");
        if (a2 == null) {
            a2 = item != null ? item.getAttribute("http-h") : null;
        }
        if (a2 != null) {
            parseHeaderParams(a2, hashMap);
        }
        String a3 = k == null ? null : k.getAttribute("orig");
        if (a3 == null) {
            a3 = item != null ? item.getAttribute("orig") : null;
        }
        if (a3 != null) {
            for (Object key : hashMap.keySet()) {
                if (StringExt.equalsIgnoreCase((String) key, "Origin")) {
                    return;
                }
            }
            hashMap.put("Origin", a3);
        }
    }

    /**
     * Text starting with '{' is read as one JSON object. String values become headers and null
     * values are skipped; empty input or any non-object value adds nothing. Other text is split
     * into entries, and only those containing '=' are split into name and value. Errors from a
     * malformed object are rethrown.
     */
    public static void parseHeaderParams(String str, HashMap hashMap) {
        try {
            if (TextUtils2.startsWith(str, '{')) {
                JsonReader reader = JsonUtils.createLenientReader(str);
                JsonToken token;
                try {
                    token = reader.peek();
                } catch (EOFException e) {
                    return;
                }
                if (token != JsonToken.BEGIN_OBJECT) {
                    reader.skipValue();
                    return;
                }
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        continue;
                    }
                    hashMap.put(name, reader.nextString());
                }
                reader.endObject();
                return;
            }
            for (String str2 : TextUtils2.split(str, new char[]{}, 0, 6)) {
                if (TextUtils2.contains(str2, '=')) {
                    List list = TextUtils2.split(str2, new char[]{}, 2, 2);
                    hashMap.put((String) list.get(0), (String) list.get(1));
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns null only when none of the three attributes is set. The first attribute names the
     * scheme by substring, checked in the order widevine, clearkey, playready. Without it, the
     * second attribute alone (the third absent) is inspected as key data. Every case not matched
     * falls to DrmSchemes.WIDEVINE.
     */
    public static UUID getDrmUuid(Channel k, VodItem item) {
        String a2 = k == null ? null : k.getAttribute("");
        if (a2 == null) {
            a2 = item != null ? item.getAttribute("") : null;
        }
        String a3 = k == null ? null : k.getAttribute("");
        if (a3 == null) {
            a3 = item != null ? item.getAttribute("") : null;
        }
        String a4 = k == null ? null : k.getAttribute("");
        if (a4 == null) {
            a4 = item != null ? item.getAttribute("") : null;
        }
        if (a2 == null && a3 == null && a4 == null) {
            return null;
        }
        int i = 0;
        if (a2 == null) {
            if (a4 == null && a3 != null) {
                String trimmed = TextUtils2.trim(a3).toString();
                // Text in braces that contains all three markers is taken as a ClearKey JSON key
                // set.
                if (TextUtils2.startsWith(trimmed, '{') && TextUtils2.endsWith(trimmed, '}')) {
                    boolean containsAll = true;
                    for (String marker : Arrays.asList(new String[]{"", "", ""})) {
                        if (!TextUtils2.contains(trimmed, marker, false)) {
                            containsAll = false;
                            break;
                        }
                    }
                    if (containsAll) {
                        return DrmSchemes.CLEARKEY;
                    }
                }
                // Text that doesn't match keyPattern is scanned for comma-separated id:key pairs.
                // The first pair whose two halves both parse as hex selects ClearKey, and with no
                // such pair Widevine is chosen.
                if (!DrmUtil.matchesKeyPattern(trimmed)) {
                    // comma separated "keyId:key" pairs
                    for (String pair : (Iterable<String>) TextUtils2.split(trimmed, new char[]{','}, 0, 6)) {
                        if (TextUtils2.contains(pair, ':')) {
                            if (DrmUtil.parseHex(TextUtils2.substringBefore(':', pair, pair)) != null && DrmUtil.parseHex(TextUtils2.substringAfter(':', pair, pair)) != null) {
                                return DrmSchemes.CLEARKEY;
                            }
                        }
                    }
                    return DrmSchemes.WIDEVINE;
                }
                java.util.regex.Matcher matches = DrmUtil.keyPattern.matcher(trimmed);
                while (matches.find()) {
                    i++;
                }
                // Matches must come in pairs: 2 or 4 matches select ClearKey, while 1 or 3 select
                // Widevine.
                if (i < 2 || i % 2 != 0) {
                    return DrmSchemes.WIDEVINE;
                }
                return DrmSchemes.CLEARKEY;
            }
            // Reached when the third attribute is set or the second is absent.
            return DrmSchemes.WIDEVINE;
        }
        if (TextUtils2.contains(a2, "widevine", false)) {
            return DrmSchemes.WIDEVINE;
        }
        if (TextUtils2.contains(a2, "clearkey", false)) {
            return DrmSchemes.CLEARKEY;
        }
        if (TextUtils2.contains(a2, "playready", false)) {
            return DrmSchemes.PLAYREADY;
        }
        // An unrecognised scheme name with key data alone is still treated as ClearKey.
        if (a4 == null && a3 != null) {
            return DrmSchemes.CLEARKEY;
        }
        return DrmSchemes.WIDEVINE;
    }

    /**
     * Provider headers plus the channel's http-h and Origin additions; no item, referer, user
     * agent or URL credentials are included.
     */
    public static HashMap buildHeaders(Channel k) {
        HashMap hashMap = new HashMap();
        BaseProvider serverPlaylist = ProviderRegistry.findHandler(k);
        String str = null;
        if (serverPlaylist != null) {
            ProviderRegistry.ProviderEntry epgProgramme = serverPlaylist.settings;
            if (epgProgramme != null) {
                str = epgProgramme.attributes.get("http");
            }
        }
        hashMap.putAll(JsonUtils.parseJsonToStringMap(str));
        addRequestHeaders(k, null, hashMap);
        return hashMap;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown unchanged without a
     * throws clause. The RuntimeException return type only lets callers write "throw rethrow(t)",
     * since the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Provisioning goes straight to the HTTP callback. Key requests may have their payload
     * inserted into a body template and their response transformed, and ClearKey responses are
     * also handed to ClearKeyCbcsDecryptor.
     */
    public static final class LicenseCallback implements MediaDrmCallback {

        public final HttpMediaDrmCallback delegate;

        public final HttpRequestConfig requestConfig;

        public LicenseCallback(HttpMediaDrmCallback delegate, HttpRequestConfig requestConfig) {
            this.delegate = delegate;
            this.requestConfig = requestConfig;
        }

        @Override
        public final byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws MediaDrmCallbackException {
            return this.delegate.executeProvisionRequest(uuid, request);
        }

        @Override
        public final byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws MediaDrmCallbackException {
            try {
                HttpRequestConfig config = this.requestConfig;
                String req = config.response;
                String str = config.body;
                HttpMediaDrmCallback callback = this.delegate;
                if (str == null && req == null) {
                    byte[] b = callback.executeKeyRequest(uuid, request);
                    if (Objects2.areEqual(uuid, DrmSchemes.CLEARKEY)) {
                        ClearKeyCbcsDecryptor.addKeys(b);
                    }
                    return b;
                }
                byte[] a2 = request.getData();
                if (str != null) {
                    // an optional leading flag re-encodes the whole body once the payload is inserted
                    Character ch;
                    // A Codec prefix character is removed from the template and remembered, so it
                    // can be applied to the whole body after insertion.
                    if (HttpRequestConfig.Codec.hasPrefix(str)) {
                        ch = Character.valueOf(str.charAt(0));
                    } else {
                        ch = null;
                    }
                    if (ch != null) {
                        str = str.substring(1);
                    }
                    // When the placeholder is missing, the request payload is sent unchanged.
                    int index = TextUtils2.indexOf(str, "", 0, false, 6);
                    if (index >= 0) {
                        // The character just before the placeholder picks the payload encoding. It
                        // is cut from the prefix only when it belongs to the marker set; a
                        // placeholder at position 0 has no marker.
                        char marker = index > 0 ? str.charAt(index - 1) : ' ';
                        int end = TextUtils2.contains("", marker) ? index - 1 : index;
                        if (marker != 'B') {
                            if (marker != 'D') {
                                // 'b' reads the payload as ISO-8859-1 and writes it as UTF-8, so
                                // byte 0xE9 becomes the two bytes C3 A9.
                                if (marker == 'b') {
                                    int length = a2.length;
                                    a2 = new String(a2, 0, length, Charsets.ISO_8859_1).getBytes(Charsets.UTF_8);
                                }
                            } else {
                                // payload as comma separated unsigned byte values
                                StringBuilder sb = new StringBuilder();
                                sb.append((CharSequence) "");
                                int count = 0;
                                // Bytes are written as unsigned decimals, so bytes 0x01 and 0xFF
                                // give "1,255".
                                for (byte value : a2) {
                                    count++;
                                    if (count > 1) {
                                        sb.append((CharSequence) ",");
                                    }
                                    sb.append((CharSequence) String.valueOf(value & 0xff));
                                }
                                sb.append((CharSequence) "");
                                a2 = sb.toString().getBytes(Charsets.UTF_8);
                            }
                        } else {
                            // 'B' runs the payload, read as ISO-8859-1, through Codec.encode.
                            int length = a2.length;
                            a2 = HttpRequestConfig.Codec.encode(new String(a2, 0, length, Charsets.ISO_8859_1)).getBytes(Charsets.UTF_8);
                        }
                        // The body becomes prefix + payload + suffix, with stripPattern matches
                        // removed from both text parts. The suffix starts five characters past the
                        // match.
                        String prefix = str.substring(0, end);
                        java.util.regex.Pattern strip = HttpRequestConfig.stripPattern;
                        String prefixText = strip.matcher(prefix).replaceAll("");
                        Charset charset = Charsets.UTF_8;
                        byte[] prefixBytes = prefixText.getBytes(charset);
                        int prefixLength = prefixBytes.length;
                        int payloadLength = a2.length;
                        byte[] joined = Arrays.copyOf(prefixBytes, prefixLength + payloadLength);
                        System.arraycopy(a2, 0, joined, prefixLength, payloadLength);
                        index += 5;
                        String suffix = str.substring(index);
                        byte[] suffixBytes = strip.matcher(suffix).replaceAll("").getBytes(charset);
                        int joinedLength = joined.length;
                        int suffixLength = suffixBytes.length;
                        a2 = Arrays.copyOf(joined, joinedLength + suffixLength);
                        System.arraycopy(suffixBytes, 0, a2, joinedLength, suffixLength);
                        // The remembered prefix flag is applied to the whole joined body: 'b'
                        // re-encodes it from ISO-8859-1 to UTF-8, and 'B' runs it through
                        // Codec.encode.
                        if (ch == null || ch.charValue() != 'b') {
                            if (ch != null && ch.charValue() == 'B') {
                                int length4 = a2.length;
                                a2 = HttpRequestConfig.Codec.encode(new String(a2, 0, length4, Charsets.ISO_8859_1)).getBytes(charset);
                            }
                        } else {
                            int length4 = a2.length;
                            a2 = new String(a2, 0, length4, Charsets.ISO_8859_1).getBytes(charset);
                        }
                    }
                }
                String licenseServerUrl = request.getLicenseServerUrl();
                int requestType = request.getRequestType();
                // Only the data is replaced; the license URL and request type of the original
                // request are kept.
                byte[] allBytes = callback.executeKeyRequest(uuid, new ExoMediaDrm.KeyRequest(a2, licenseServerUrl, requestType));
                // A failed or null transform keeps the server's raw bytes.
                if (req != null) {
                    byte[] transformed;
                    try {
                        transformed = HttpRequestConfig.transformResponse(req, allBytes);
                    } catch (Exception unused) {
                        transformed = null;
                    }
                    if (transformed != null) {
                        allBytes = transformed;
                    }
                }
                // Records the keys from the returned ClearKey bytes with the shared decryptor,
                // whose key map the build set up for ClearKey.
                if (Objects2.areEqual(uuid, DrmSchemes.CLEARKEY)) {
                    ClearKeyCbcsDecryptor.addKeys(allBytes);
                }
                return allBytes;
            } catch (Throwable thrown) {
                // Exceptions, including MediaDrmCallbackException, pass through unchanged.
                throw rethrow(thrown);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
