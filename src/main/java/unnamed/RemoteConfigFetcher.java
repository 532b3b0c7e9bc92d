/*
 * Fetches per-item metadata from a URL template stored in a channel's or media item's "lz-at-ur"
 * attribute. It fills in the time placeholder, downloads the body and Base64-decodes it when it
 * looks encoded. JSON bodies go through LocalizedParser; any other body is passed to
 * ChannelTextParser. Both paths report through an EpgRelationResolver wrapping an ExtrasApplier.
 * The ExtrasApplier can change the shared pastCache Holder, and its final value is copied back
 * onto whichever objects were given.
 */
package unnamed;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Map;
import java.util.regex.Pattern;

public final class RemoteConfigFetcher {
    public static void fetchConfigUrl(Channel channel, Integer timeMinutesUnix, VodItem mediaItem, int defaultsMask) {
        java.lang.Object fromUnix = timeMinutesUnix;
        // Each bit of defaultsMask nulls one argument: 1 clears channel, 2 clears the time, and 4
        // clears mediaItem.
        if ((defaultsMask & 1) != 0) {
            channel = null;
        }
        if ((defaultsMask & 2) != 0) {
            timeMinutesUnix = null;
            fromUnix = null;
        }
        if ((defaultsMask & 4) != 0) {
            mediaItem = null;
        }
        String remoteUrl;
        // The channel's attribute wins. The media item is consulted only when the channel is
        // absent or has no URL, and with neither the method returns without side effects.
        if (channel == null || (remoteUrl = channel.getAttribute("lz-at-ur")) == null) {
            remoteUrl = mediaItem != null ? mediaItem.getAttribute("lz-at-ur") : null;
            if (remoteUrl == null) {
                return;
            }
        }
        if (StringUtils.contains(remoteUrl, "{fromUnix}", false)) {
            // A null time is substituted as an empty string. For example, "...from={fromUnix}"
            // with 1234 becomes "...from=1234".
            remoteUrl = kotlin.text.StringsKt.replace(remoteUrl, "{fromUnix}", String.valueOf(timeMinutesUnix == null ? "" : fromUnix), false);
        }
        final Holder pastCacheRef = new Holder();
        String pastCache;
        // pastCache is held in a Holder so the response handler can update it, and the result
        // is written back to both objects at the end.
        if (channel == null || (pastCache = channel.pastCache) == null) {
            pastCache = mediaItem != null ? mediaItem.pastCache : null;
        }
        pastCacheRef.value = pastCache;
        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
        String body = AppUtils.nullIfBlank(HttpUtils.fetchString(HttpUtils.instance, remoteUrl, null, null, 62));
        if (body == null) return;
        // the response may be Base64-encoded
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9+/=\\n]+$");
        // The pattern allows only letters, digits, '+', '/', '=' and newlines. Any such body is
        // replaced by its decoded text whenever decoding succeeds and the result is not null.
        if (pattern.matcher(body).matches()) {
            try {
                byte[] decoded = Base64.decode(body, 0);
                String decodedText = AppUtils.nullIfBlank(new String(decoded, Charsets.UTF_8));
                if (decodedText != null) {
                    body = decodedText;
                }
            } catch (IllegalArgumentException e2) {
                // not Base64, the raw body is used
            } catch (Exception e) {
                // I/O failures are ignored like invalid Base64
                if (!(e instanceof IOException)) {
                    TaskUtils.logError(e, null);
                }
            }
        }
        String responseString = body;
        ExtrasApplier extractor = new ExtrasApplier(pastCacheRef, channel, mediaItem);
        EpgRelationResolver callback = new EpgRelationResolver(null, extractor, 11);
        // Only a leading '{' selects JSON. Leading whitespace sends the body to the text parser.
        boolean isJson = StringUtils.startsWithChar(responseString, '{');
        if (isJson) {
            LocalizedParser parser = new LocalizedParser(callback);
            SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
            java.lang.Object result = parser.readLocalizedMap(JsonUtils.createLenientReader(responseString));
            KotlinPair pair = (KotlinPair) result;
            if (pair != null) {
                extractor.invoke((Map) pair.first, (String) pair.second);
            }
        } else {
            new ChannelTextParser(new BufferedReader(new StringReader(responseString)), callback);
        }
        // Each object is updated only if present, and both receive the same value, even when the
        // cache was first read from the other one.
        if (channel != null) {
            channel.pastCache = (String) pastCacheRef.value;
        }
        if (mediaItem != null) {
            mediaItem.pastCache = (String) pastCacheRef.value;
        }
    }
}
