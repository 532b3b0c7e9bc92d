package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.util.Util;

import java.util.Locale;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * Builds the source builder that a DashPlayer hands its prepare to, and the parts of a track's
 * label in the track picker.
 */
public final class TrackFormatter {

    private TrackFormatter() {
    }

    /**
     * A DASH manifest gets the manifest loader, any other stream the plain stream loader. Bit 0x4
     * of defaults leaves the user agent to the channel's provider, the channel or the engine's own.
     */
    public static DashPlayer.PlayerListener createSourceListener(Context context, String url, String userAgentParam,
                                                                 Channel channel, PlayerEngine holder, int defaults) {
        String userAgent = (defaults & 0x4) != 0 ? null : userAgentParam;
        String type = StreamTypeResolver.detectStreamType(Uri.parse(url == null ? "" : url),
                ProviderRegistry.findHandler(channel), channel, null);
        return createSourceListener(context, url, userAgent, channel, holder, type);
    }

    /** The loader for the given source type; the holder, when given, learns the type. */
    public static DashPlayer.PlayerListener createSourceListener(Context context, String url, String userAgent,
                                                                 Channel channel, PlayerEngine holder, String type) {
        String agent = UserAgentBuilder.build(ProviderRegistry.findHandler(channel), userAgent, null, channel,
                Util.getUserAgent(context, context.getPackageName()));
        if (holder != null) {
            holder.sourceType = type;
        }
        if ("mpd".equals(type)) {
            return new DashSourceLoader(agent, url, context);
        }
        return new StreamLoaderCallback(context, Uri.parse(url == null ? "" : url), agent);
    }

    /** The bitrate in Mbps, or null when unknown. */
    public static String bitrateLabel(TrackFormat format) {
        return format.bitrate == -1 ? null
                : BaseApplication.context.getString(R.string.exo_track_bitrate, format.bitrate / 1E06F);
    }

    /** The language's display name, or null when none or undetermined. */
    public static String languageLabel(TrackFormat format) {
        String language = format.language;
        if (language == null || language.isEmpty() || "und".equals(language)) {
            return null;
        }
        return Locale.forLanguageTag(language).getDisplayName();
    }

    /** The codec part of the MIME type ("mp4a-latm" for "audio/mp4a-latm"), or null. */
    public static String codecLabel(TrackFormat format) {
        String mimeType = format.mimeType;
        if (mimeType == null) {
            return null;
        }
        int slash = mimeType.indexOf('/');
        return slash < 0 || slash == mimeType.length() - 1 ? null : mimeType.substring(slash + 1);
    }
}
