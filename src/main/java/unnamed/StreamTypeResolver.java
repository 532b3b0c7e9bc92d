/*
 * Chooses a stream type string by trying sources in a fixed order and returning the first answer:
 * an explicit spec on the channel or VOD item, the URI scheme, the path ending, the last segment's
 * extension, the provider's value for the channel, the spec in preferences, and finally "hls".
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Locale;

public final class StreamTypeResolver {
    public static String detectStreamType(Uri uri, BaseProvider baseProvider, Channel channel, VodItem vodItem) {
        // The channel's sfl attribute wins; the VOD item's is read only when the channel has none.
        String item = channel == null ? null : channel.getAttribute("sfl");
        if (item == null) {
            item = vodItem != null ? vodItem.getAttribute("sfl") : null;
        }
        String parsed = SourceTypeSpec.Parser.parse(item);
        if (parsed != null) {
            SourceTypeSpec spec = new SourceTypeSpec(parsed);
            // A spec of "?" counts as unset and falls through to the URI checks.
            if (parsed.equals("?")) {
                spec = null;
            }
            String type = spec == null ? null : spec.type;
            if (type != null) {
                return type;
            }
        }
        String scheme = uri.getScheme();
        if (scheme != null) {
            // Matched lower-cased, so RTSP and rtsp agree; rtmp is played as "ts", and other
            // schemes fall through to the path.
            switch (scheme.toLowerCase(Locale.ROOT)) {
                case "rtp":
                    return "rtp";
                case "rtmp":
                    return "ts";
                case "udp":
                    return "udp";
                case "rtsp":
                    return "rtsp";
            }
        }
        String path = uri.getPath();
        if (path != null) {
            String lowerPath = path.toLowerCase(Locale.ROOT);
            if (kotlin.text.StringsKt.endsWith(lowerPath, ".mpd", false) || kotlin.text.StringsKt.endsWith(lowerPath, ".mpd/manifest", false)) {
                return "mpd";
            }
            if (kotlin.text.StringsKt.endsWith(lowerPath, ".m3u8", false)) {
                return "hls";
            }
            // Smooth Streaming style paths: a format marker in the path switches to "mpd" or
            // "hls", otherwise "ss".
            if (kotlin.text.StringsKt.endsWith(lowerPath, ".ism", false) || kotlin.text.StringsKt.endsWith(lowerPath, ".isml", false) || kotlin.text.StringsKt.endsWith(lowerPath, ".ism/manifest", false) || kotlin.text.StringsKt.endsWith(lowerPath, ".isml/manifest", false)) {
                if (StringUtils.contains(lowerPath, "format=mpd-time-csf", false)) {
                    return "mpd";
                }
                return StringUtils.contains(lowerPath, "format=m3u8-csf", false) ? "hls" : "ss";
            }
            if (kotlin.text.StringsKt.startsWith(lowerPath, "/ace/getstream", false)) {
                return "ts";
            }
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment != null) {
            String segment = lastPathSegment.toLowerCase(Locale.ROOT);
            // An extension held in lazyCache, or a segment equal to "mpegts", gives "ts".
            String extension = StringUtils.extensionOf('.', segment, segment);
            if (((HashSet) MediaSourceFactory.lazyCache.getValue()).contains(extension)) {
                return "ts";
            }
            if (Objects2.equal(extension, "mpd")) {
                return "mpd";
            }
            if (segment.equals("mpegts")) {
                return "ts";
            }
        }
        // The provider's value for the channel decides only when it is exactly "hls" or "ts".
        String itemUrl = baseProvider == null ? null : baseProvider.getItemUrl(channel);
        if (Objects2.equal(itemUrl, "hls")) {
            return "hls";
        }
        if (Objects2.equal(itemUrl, "ts")) {
            return "ts";
        }
        String defaultSpec = SourceTypeSpec.Parser.parse(Prefs.streamTypeSpec.getValue(true));
        SourceTypeSpec sourceTypeSpec = defaultSpec != null ? new SourceTypeSpec(defaultSpec) : null;
        String defaultType = sourceTypeSpec == null ? null : sourceTypeSpec.type;
        // The preference spec follows the same "?" rule before "hls" becomes the last default.
        if (defaultType != null && defaultType.equals("?")) {
            sourceTypeSpec = null;
        }
        String result = null;
        if (sourceTypeSpec != null) {
            result = sourceTypeSpec.type;
        }
        if (result != null) {
            return result;
        }
        return "hls";
    }
}
